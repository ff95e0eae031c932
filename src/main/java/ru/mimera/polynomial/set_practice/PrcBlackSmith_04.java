/*
 * Builds a worked, step-by-step expansion of a random product a0·x(a1·x + a2·y)(a3·x + a4·y + a5)
 * into a sum of monomials, as display strings. Six nonzero integer coefficients are drawn first.
 * Each later stage derives a new coefficient row from the previous row kept in work_set and
 * renders it into data_list, so the stages must run in order. The returned list holds eight stage
 * strings followed by a ninth that joins them.
 */
package ru.mimera.polynomial.set_practice;

import java.util.ArrayList;
import java.util.Random;

public class PrcBlackSmith_04 {

    /**
     * Output strings, one per expansion stage, plus the joined text at the end; recreated on each
     * generator call.
     */
    ArrayList<String> data_list;
    /**
     * Coefficient rows in stage order: index 0 holds the six drawn values, 1 the row after
     * distributing the outer term, 2 the six raw products, 3 the row after combining like terms.
     */
    ArrayList<ArrayList<Integer>> work_set;
    /**
     * Row currently being rendered; a fresh list is made before each new stage, so rows already
     * stored in work_set keep their values.
     */
    ArrayList<Integer> work_list;
    String stCollect, st_note;
    /**
     * The six drawn coefficients a0..a5 of a0·x(a1·x + a2·y)(a3·x + a4·y + a5).
     */
    int args[] = new int[6];
    int fly_a;
    final int UP_BORD = 10;
    final int DOWN_BORD = 5;
    Random random;

    public PrcBlackSmith_04() { }

    /**
     * Each call reinitialises the shared fields and returns a fresh nine-element list, ordered
     * from the factored form to the combined result.
     */
    public ArrayList<String> BlackSmithGenerator() {

        work_set = new ArrayList<ArrayList<Integer>>();
        data_list = new ArrayList<String>();
        work_list = new ArrayList<Integer>();
        random = new Random();



        // nextInt(10) - 5 yields -5..4, and the loop redraws zero so every coefficient is nonzero
        // and each factor keeps all its terms; for example, a raw draw of 5 gives 0 and is
        // redrawn.
        do { args[0] = random.nextInt(10) - 5; } while (args[0] == 0);
        work_list.add(args[0]);

        do { args[1] = random.nextInt(10) - 5; } while (args[1] == 0);
        work_list.add(args[1]);

        do { args[2] = random.nextInt(10) - 5; } while (args[2] == 0);
        work_list.add(args[2]);

        do { args[3] = random.nextInt(10) - 5; } while (args[3] == 0);
        work_list.add(args[3]);

        // keeps the combined x²y coefficient of the final expansion from cancelling out
        do { args[4] = random.nextInt(10) - 5; } while ((args[4] == 0) || (Math.abs(args[0]*args[2]*args[3]) == Math.abs(args[0]*args[1]*args[4])));
        // The absolute comparison also rejects equal products, so the two x²y parts never simply
        // double. At most two values of a4 are rejected, out of nine nonzero candidates, so a
        // valid draw always exists.
        work_list.add(args[4]);

        do { args[5] = random.nextInt(10) - 5; } while (args[5] == 0);
        work_list.add(args[5]);

        // Row 0; later stages read these coefficients back through work_set.get(0).
        work_set.add(work_list);

        // With a0=2, a1=-1, a2=3, a3=1, a4=-2, a5=4, this stage reads 2x( -x + 3y )( x - 2y + 4 );
        // the later stages of this example are traced below.
        stCollect = "";
        // Leading-term rule: a coefficient of 1 prints as bare x, -1 as -x, and any other value as
        // its signed number, so 2 gives 2x and -3 gives -3x.
        stCollect += work_list.get(0) < 0 ? (Math.abs(work_list.get(0)) == 1 ? "-"  : work_list.get(0)) +"x" :  (work_list.get(0) == 1 ? "" : work_list.get(0) )+"x" ;
        stCollect += "( ";
        stCollect += work_list.get(1) < 0 ? (Math.abs(work_list.get(1)) == 1 ? "-"  : work_list.get(1)) +"x" :  (work_list.get(1) == 1 ? "" : work_list.get(1) )+"x" ;
        // Inner terms print the sign as a spaced operator and the absolute value after it,
        // dropping a magnitude of 1; a2 = -1 gives " - y".
        stCollect += work_list.get(2) < 0 ? " - " : " + ";
        stCollect += (Math.abs(work_list.get(2)) == 1 ? ""  : Math.abs( work_list.get(2) )) + "y" ;
        stCollect += " )";
        stCollect += "( ";
        stCollect += work_list.get(3) < 0 ? (Math.abs(work_list.get(3)) == 1 ? "-"  : work_list.get(3)) +"x" :  (work_list.get(3) == 1 ? "" : work_list.get(3) )+"x" ;
        stCollect += work_list.get(4) < 0 ? " - " : " + ";
        stCollect += (Math.abs(work_list.get(4)) == 1 ? ""  : Math.abs( work_list.get(4) )) + "y" ;
        stCollect += work_list.get(5) < 0 ? " - " : " + " ;
        // The constant keeps its absolute value even when it is 1, since there is no variable to
        // carry it.
        stCollect += String.valueOf(Math.abs(work_list.get(5)));
        stCollect += " )";

        data_list.add(stCollect);


        stCollect = "";


        stCollect += "( ";
        stCollect += work_list.get(0) < 0 ? (Math.abs(work_list.get(0)) == 1 ? "-"  : work_list.get(0)) +"x" :  (work_list.get(0) == 1 ? "" : work_list.get(0) )+"x" ;
        // This stage writes the outer monomial distributed over the first factor as side-by-side
        // products, wrapping a negative second factor in parentheses; the example gives ( 2x(-x) +
        // 2x3y )( x - 2y + 4 ).
        stCollect += work_list.get(1) < 0 ? (Math.abs(work_list.get(1)) == 1 ? "(-"  : "("+ work_list.get(1)) + "x)" : (work_list.get(1) == 1 ? "" : work_list.get(1) ) + "x" ;
        stCollect += work_list.get(0) < 0 ? " - " : " + ";
        stCollect += (Math.abs(work_list.get(0)) == 1 ? ""  : Math.abs( work_list.get(0) )) + "x" ;
        stCollect += work_list.get(2) < 0 ? (Math.abs(work_list.get(2)) == 1 ? "(-"  : "("+ work_list.get(2)) + "y)" : (work_list.get(2) == 1 ? "" : work_list.get(2) ) + "y" ;
        stCollect += " )";
        stCollect += "( ";
        stCollect += work_list.get(3) < 0 ? (Math.abs(work_list.get(3)) == 1 ? "-"  : work_list.get(3)) +"x" :  (work_list.get(3) == 1 ? "" : work_list.get(3) ) + "x";
        stCollect += work_list.get(4) < 0 ? " - " : " + ";
        stCollect += (Math.abs(work_list.get(4)) == 1 ? ""  : Math.abs( work_list.get(4) )) + "y" ;
        stCollect += work_list.get(5) < 0 ? " - " : " + " ;
        stCollect += String.valueOf(Math.abs(work_list.get(5)));
        stCollect += " )";

        data_list.add(stCollect);

        work_list = new ArrayList<Integer>();

        // Row 1 multiplies the outer coefficient into the first factor, giving the x² and xy
        // coefficients, and copies the second factor unchanged; the example gives [-2, 6, 1, -2,
        // 4].
        work_list.add(work_set.get(0).get(0) * work_set.get(0).get(1));
        work_list.add(work_set.get(0).get(0) * work_set.get(0).get(2));
        work_list.add(work_set.get(0).get(3));
        work_list.add(work_set.get(0).get(4));
        work_list.add(work_set.get(0).get(5));

        work_set.add(work_list);

        // For the example this renders ( -2x² + 6xy )( x - 2y + 4 ).
        stCollect = "";

        stCollect += "( ";
        stCollect += work_list.get(0) < 0 ? (Math.abs(work_list.get(0)) == 1 ? "-"  : work_list.get(0)) +"x\u00B2" :  (work_list.get(0) == 1 ? "" : work_list.get(0) )+"x\u00B2" ;
        stCollect += work_list.get(1) < 0 ? " - " : " + ";
        stCollect += (Math.abs(work_list.get(1)) == 1 ? ""  : Math.abs( work_list.get(1) )) + "xy" ;
        stCollect += " )";

        stCollect += "( ";
        stCollect += work_list.get(2) < 0 ? (Math.abs(work_list.get(2)) == 1 ? "-"  : work_list.get(2)) +"x" :  (work_list.get(2) == 1 ? "" : work_list.get(2) )+"x" ;
        stCollect += work_list.get(3) < 0 ? " - " : " + ";
        stCollect += (Math.abs(work_list.get(3)) == 1 ? ""  : Math.abs( work_list.get(3) )) + "y" ;
        stCollect += work_list.get(4) < 0 ? " - " : " + " ;
        stCollect += String.valueOf(Math.abs(work_list.get(4)));
        stCollect += " )";
        data_list.add(stCollect);

        stCollect = "";
        // This stage distributes each of the two monomials over the second factor, repeating that
        // factor after both.
        stCollect += work_list.get(0) < 0 ? (Math.abs(work_list.get(0)) == 1 ? "-"  : work_list.get(0)) +"x\u00B2" :  (work_list.get(0) == 1 ? "" : work_list.get(0) ) +"x\u00B2" ;
        stCollect += "( ";
        stCollect += work_list.get(2) < 0 ? (Math.abs(work_list.get(2)) == 1 ? "-"  : work_list.get(2)) +"x" :  (work_list.get(2) == 1 ? "" : work_list.get(2) )+"x" ;
        stCollect += work_list.get(3) < 0 ? " - " : " + ";
        stCollect += (Math.abs(work_list.get(3)) == 1 ? ""  : Math.abs( work_list.get(3) )) + "y" ;
        stCollect += work_list.get(4) < 0 ? " - " : " + " ;
        stCollect += String.valueOf(Math.abs(work_list.get(4)));
        stCollect += " )";

        stCollect += work_list.get(1) < 0 ? " - " : " + " ;
        stCollect += (Math.abs(work_list.get(1)) == 1 ? ""  : Math.abs( work_list.get(1) )) + "xy" ;

        stCollect += "( ";
        stCollect += work_list.get(2) < 0 ? (Math.abs(work_list.get(2)) == 1 ? "-"  : work_list.get(2)) +"x" :  (work_list.get(2) == 1 ? "" : work_list.get(2)) + "x" ;
        stCollect += work_list.get(3) < 0 ? " - " : " + ";
        stCollect += (Math.abs(work_list.get(3)) == 1 ? ""  : Math.abs( work_list.get(3) )) + "y" ;
        stCollect += work_list.get(4) < 0 ? " - " : " + " ;
        stCollect += String.valueOf(Math.abs(work_list.get(4)));
        stCollect += " )";
        data_list.add(stCollect);


        stCollect = "";

        // This stage writes all six products unreduced. Each product after the first shows the
        // monomial's sign as the operator and its absolute value, then the factor's signed value,
        // in parentheses when negative; the example yields -2x²x - 2x²(-2y) - 2x²4 + 6xyx +
        // 6xy(-2y) + 6xy4.
        stCollect += work_list.get(0) < 0 ? (Math.abs(work_list.get(0)) == 1 ? "-"  : work_list.get(0)) +"x\u00B2" :  (work_list.get(0) == 1 ? "" : work_list.get(0) ) +"x\u00B2" ;

        stCollect += work_list.get(2) < 0 ? (Math.abs(work_list.get(2)) == 1 ? "(-"  : "("+ work_list.get(2)) + "x)" : (work_list.get(2) == 1 ? "" : work_list.get(2) ) + "x" ;

        stCollect += work_list.get(0) < 0 ? " - " : " + ";
        stCollect += (Math.abs(work_list.get(0)) == 1 ? ""  : Math.abs( work_list.get(0) )) + "x\u00B2" ;
        stCollect += work_list.get(3) < 0 ? (Math.abs(work_list.get(3)) == 1 ? "(-" : "("+ work_list.get(3)) + "y)" : (work_list.get(3) == 1 ? "" : work_list.get(3) )+"y" ;

        stCollect += work_list.get(0) < 0 ? " - " : " + ";
        stCollect += (Math.abs(work_list.get(0)) == 1 ? ""  : Math.abs( work_list.get(0) )) + "x\u00B2" ;

        // The constant factor is printed with its own sign rather than split into an operator and
        // a magnitude, and a value of 1 is still written.
        stCollect += work_list.get(4) < 0 ? "("+ work_list.get(4)+")" : String.valueOf(work_list.get(4))  ;

        stCollect += work_list.get(1) < 0 ? " - " : " + " ;
        stCollect += (Math.abs(work_list.get(1)) == 1 ? ""  : Math.abs( work_list.get(1) )) + "xy" ;

        stCollect += work_list.get(2) < 0 ? (Math.abs(work_list.get(2)) == 1 ? "(-"  : "("+ work_list.get(2)) + "x)" : (work_list.get(2) == 1 ? "" : work_list.get(2) )+"x" ;

        stCollect += work_list.get(1) < 0 ? " - " : " + " ;
        stCollect += (Math.abs(work_list.get(1)) == 1 ? ""  : Math.abs( work_list.get(1) )) + "xy" ;

        stCollect += work_list.get(3) < 0 ? (Math.abs(work_list.get(3)) == 1 ? "(-"  : "("+ work_list.get(3)) + "y)" : (work_list.get(3) == 1 ? "" : work_list.get(3) )+"y" ;

        stCollect += work_list.get(1) < 0 ? " - " : " + " ;
        stCollect += (Math.abs(work_list.get(1)) == 1 ? ""  : Math.abs( work_list.get(1) )) + "xy" ;

        stCollect += work_list.get(4) < 0 ? "("+ work_list.get(4)+")" : String.valueOf(work_list.get(4))  ;

        data_list.add(stCollect);

        work_list = new ArrayList<Integer>();

        // Row 2 multiplies both monomial coefficients by each of a3, a4 and a5, giving
        // coefficients for x³, x²y, x², x²y, xy² and xy in that order. The example gives [-2, 4,
        // -8, 6, -12, 24]. Magnitudes stay at most 125, far from int overflow.
        work_list.add(work_set.get(1).get(0) * work_set.get(1).get(2));
        work_list.add(work_set.get(1).get(0) * work_set.get(1).get(3));
        work_list.add(work_set.get(1).get(0) * work_set.get(1).get(4));
        work_list.add(work_set.get(1).get(1) * work_set.get(1).get(2));
        work_list.add(work_set.get(1).get(1) * work_set.get(1).get(3));
        work_list.add(work_set.get(1).get(1) * work_set.get(1).get(4));

        work_set.add(work_list);

        stCollect = "";

        // This stage prints row 2 in product order as one polynomial; the example gives -2x³ +
        // 4x²y - 8x² + 6x²y - 12xy² + 24xy.
        stCollect += work_list.get(0) < 0 ? (Math.abs(work_list.get(0)) == 1 ? "-"  : work_list.get(0)) +"x\u00B3" :  (work_list.get(0) == 1 ? "" : work_list.get(0) ) +"x\u00B3" ;
        stCollect += work_list.get(1) < 0 ? " - " : " + " ;
        stCollect += (Math.abs(work_list.get(1)) == 1 ? ""  : Math.abs( work_list.get(1) )) + "x\u00B2y" ;
        stCollect += work_list.get(2) < 0 ? " - " : " + " ;
        stCollect += (Math.abs(work_list.get(2)) == 1 ? ""  : Math.abs( work_list.get(2) )) + "x\u00B2" ;
        stCollect += work_list.get(3) < 0 ? " - " : " + " ;
        stCollect += (Math.abs(work_list.get(3)) == 1 ? ""  : Math.abs( work_list.get(3) )) + "x\u00B2y" ;
        stCollect += work_list.get(4) < 0 ? " - " : " + " ;
        stCollect += (Math.abs(work_list.get(4)) == 1 ? ""  : Math.abs( work_list.get(4) )) + "xy\u00B2" ;
        stCollect += work_list.get(5) < 0 ? " - " : " + " ;
        stCollect += (Math.abs(work_list.get(5)) == 1 ? ""  : Math.abs( work_list.get(5) )) + "xy" ;
        data_list.add(stCollect);


        stCollect = "";

        // These are the same six terms with the x² term moved ahead of the two x²y terms, so like
        // terms sit side by side before they are combined.
        stCollect += work_list.get(0) < 0 ? (Math.abs(work_list.get(0)) == 1 ? "-"  : work_list.get(0)) +"x\u00B3" :  (work_list.get(0) == 1 ? "" : work_list.get(0) ) +"x\u00B3" ;
        stCollect += work_list.get(2) < 0 ? " - " : " + " ;
        stCollect += (Math.abs(work_list.get(2)) == 1 ? ""  : Math.abs( work_list.get(2) )) + "x\u00B2" ;
        stCollect += work_list.get(1) < 0 ? " - " : " + " ;
        stCollect += (Math.abs(work_list.get(1)) == 1 ? ""  : Math.abs( work_list.get(1) )) + "x\u00B2y" ;
        stCollect += work_list.get(3) < 0 ? " - " : " + " ;
        stCollect += (Math.abs(work_list.get(3)) == 1 ? ""  : Math.abs( work_list.get(3) )) + "x\u00B2y" ;
        stCollect += work_list.get(4) < 0 ? " - " : " + " ;
        stCollect += (Math.abs(work_list.get(4)) == 1 ? ""  : Math.abs( work_list.get(4) )) + "xy\u00B2" ;
        stCollect += work_list.get(5) < 0 ? " - " : " + " ;
        stCollect += (Math.abs(work_list.get(5)) == 1 ? ""  : Math.abs( work_list.get(5) )) + "xy" ;
        data_list.add(stCollect);

        work_list = new ArrayList<Integer>();

        work_list.add(work_set.get(2).get(0));
        work_list.add(work_set.get(2).get(2));
        // Row 3 sums the two x²y coefficients, which the a4 draw keeps nonzero. The example gives
        // [-2, -8, 10, -12, 24], printed as -2x³ - 8x² + 10x²y - 12xy² + 24xy.
        work_list.add(work_set.get(2).get(1) + work_set.get(2).get(3));
        work_list.add(work_set.get(2).get(4));
        work_list.add(work_set.get(2).get(5));

        work_set.add(work_list);


        stCollect = "";

        stCollect += work_list.get(0) < 0 ? (Math.abs(work_list.get(0)) == 1 ? "-"  : work_list.get(0)) +"x\u00B3" :  (work_list.get(0) == 1 ? "" : work_list.get(0) ) +"x\u00B3" ;
        stCollect += work_list.get(1) < 0 ? " - " : " + " ;
        stCollect += (Math.abs(work_list.get(1)) == 1 ? ""  : Math.abs( work_list.get(1) )) + "x\u00B2" ;
        stCollect += work_list.get(2) < 0 ? " - " : " + " ;
        stCollect += (Math.abs(work_list.get(2)) == 1 ? ""  : Math.abs( work_list.get(2) )) + "x\u00B2y" ;
        // The xy² term is written only when its coefficient is negative or positive; a zero
        // coefficient would leave the term out.
        if (work_list.get(3) < 0) {
            stCollect += work_list.get(3) < 0 ? " - " : " + " ;
            stCollect += (Math.abs(work_list.get(3)) == 1 ? ""  : Math.abs( work_list.get(3) )) + "xy\u00B2" ;
        }
        if (work_list.get(3) > 0) {
            stCollect += work_list.get(3) < 0 ? " - " : " + " ;
            stCollect += (Math.abs(work_list.get(3)) == 1 ? ""  : Math.abs( work_list.get(3) )) + "xy\u00B2" ;
        }
        stCollect += work_list.get(4) < 0 ? " - " : " + " ;
        stCollect += (Math.abs(work_list.get(4)) == 1 ? ""  : Math.abs( work_list.get(4) )) + "xy" ;
        data_list.add(stCollect);

        // Joins the eight stage strings one per line and appends the result as the ninth element,
        // so callers can take either a single step or the whole derivation.
        st_note = data_list.get(0) +"\n"
                + data_list.get(1) +"\n"
                + data_list.get(2) +"\n"
                + data_list.get(3) +"\n"
                + data_list.get(4) +"\n"
                + data_list.get(5) +"\n"
                + data_list.get(6) +"\n"
                + data_list.get(7) ;

        data_list.add(st_note);

        return data_list;
    }

}
