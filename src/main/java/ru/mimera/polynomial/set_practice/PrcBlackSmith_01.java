/*
 * Generates one random exercise on opening brackets: it picks sign multipliers and coefficients
 * for a*(m*x+n*y+l)+k*(p*x+q*y+r), then writes the solution as four text steps. The steps are the
 * bracketed form, the opened brackets, like terms gathered, and the combined result.
 * BlackSmithGenerator does all the work in one pass. Each stage stores its numbers in sets and
 * reads the previous stage's list from there, so the stages must run in order.
 */
package ru.mimera.polynomial.set_practice;

import java.util.ArrayList;
import java.util.Random;

public class PrcBlackSmith_01 {
    Random random;
    String line, note;
    ArrayList<Integer> current;
    /**
     * Index 0 holds the eight raw values a, m, n, l, k, p, q, r; index 1 holds the six products;
     * index 2 holds the three summed coefficients.
     */
    ArrayList<ArrayList<Integer>> sets;
    ArrayList<String> results;
    int sample;
    int[] slots = new int[6];
    /**
     * nextInt(UP_BORD) - DOWN_BORD yields values from -45 to 44 inclusive.
     */
    final int UP_BORD = 90, DOWN_BORD = 45;
    public PrcBlackSmith_01(){

    }
    /**
     * Each call replaces random, sets, results and current, so nothing from an earlier call
     * carries over into the returned list.
     */
    public ArrayList<String> BlackSmithGenerator(){
        random = new Random(); sets = new ArrayList<>(); results = new ArrayList<>(); current = new ArrayList<>();
        do {
            // nextInt(3) - 1 gives -1, 0 or 1; rejecting 0 leaves a sign multiplier of exactly 1
            // or -1.
            sample = random.nextInt(3) - 1;
        } while (sample == 0);
        current.add(sample);
        do {
            sample = random.nextInt(UP_BORD) - DOWN_BORD;
        } while (sample == 0);
        current.add(sample);
        do {
            sample = random.nextInt(UP_BORD) - DOWN_BORD;
        } while (sample == 0);
        current.add(sample);
        do {
            sample = random.nextInt(UP_BORD) - DOWN_BORD;
        } while (sample == 0);
        current.add(sample);
        do {
            sample = random.nextInt(3) - 1;
        } while (sample == 0);
        current.add(sample);
        do {
            sample = random.nextInt(UP_BORD) - DOWN_BORD;
        } while (sample == 0 || Math.abs(sample) == Math.abs(current.get(1)));
        current.add(sample);
        do {
            sample = random.nextInt(UP_BORD) - DOWN_BORD;
        } while (sample == 0 || Math.abs(sample) == Math.abs(current.get(2)));
        current.add(sample);
        do {
            sample = random.nextInt(UP_BORD) - DOWN_BORD;
        } while (sample == 0 || Math.abs(sample) == Math.abs(current.get(3)));
        current.add(sample);
        sets.add(current);
        line = ""; //a*(m*x+n*y+l)+k*(p*x+q*y+r)
        // Example: a=-1, m=3, n=-2, l=5, k=1, p=-4, q=7, r=6 renders as "- ( 3x - 2y + 5 ) + ( -4x
        // + 7y + 6)".
        line = line + (current.get(0) < 0 ? "- " : "");
        line = line + "( ";
        // A coefficient of ±1 prints only its sign. A negative x coefficient keeps its own minus
        // sign because no operator is written before it.
        line = line + (current.get(1) < 0 ? (Math.abs(current.get(1)) == 1 ? "-" : current.get(1)) + "x" : (Math.abs(current.get(1)) == 1 ? "" : current.get(1)) + "x");
        line = line + (current.get(2) < 0 ? " - " : " + ");
        line = line + (Math.abs(current.get(2)) == 1 ? "" : Math.abs(current.get(2))) + "y";
        line = line + (current.get(3) < 0 ? " - " : " + ");
        line = line + Math.abs(current.get(3));
        line = line + " )";
        line = line + (current.get(4) < 0 ? " - " : " + ");
        line = line + "( ";
        line = line + (current.get(5) < 0 ? (Math.abs(current.get(5)) == 1 ? "-" : current.get(5)) + "x" : (Math.abs(current.get(5)) == 1 ? "" : current.get(5)) + "x");
        line = line + (current.get(6) < 0 ? " - " : " + ");
        line = line + (Math.abs(current.get(6)) == 1 ? "" : Math.abs(current.get(6))) + "y";
        line = line + (current.get(7) < 0 ? " - " : " + ");
        line = line + Math.abs(current.get(7));
        line = line + ")";
        results.add(line);
        line = "";
        //a*m*x + a*n*y + a*l + k*p*x + k*q*y + k*r
        current = new ArrayList<>();
        // The products distribute each sign multiplier. In the example they are -3, 2, -5, -4, 7,
        // 6, which gives "-3x + 2y - 5 - 4x + 7y + 6".
        current.add(sets.get(0).get(0) * sets.get(0).get(1));
        current.add(sets.get(0).get(0) * sets.get(0).get(2));
        current.add(sets.get(0).get(0) * sets.get(0).get(3));
        current.add(sets.get(0).get(4) * sets.get(0).get(5));
        current.add(sets.get(0).get(4) * sets.get(0).get(6));
        current.add(sets.get(0).get(4) * sets.get(0).get(7));
        sets.add(current);
        line = "";
        // All six products are nonzero, so the test < 1 behaves like < 0 here.
        line = line + (current.get(0) < 1 ? (Math.abs(current.get(0)) == 1 ? "-" : (current.get(0))) + "x" : (Math.abs(current.get(0)) == 1 ? "" : current.get(0)) + "x");
        line = line + (current.get(1) < 0 ? " - " : " + ");
        line = line + (Math.abs(current.get(1)) == 1 ? "" : Math.abs(current.get(1))) + "y";
        line = line + (current.get(2) < 0 ? " - " : " + ");
        line = line + Math.abs(current.get(2));
        line = line + (current.get(3) < 0 ? " - " : " + ");
        line = line + (Math.abs(current.get(3)) == 1 ? "" : Math.abs(current.get(3))) + "x";
        line = line + (current.get(4) < 0 ? " - " : " + ");
        line = line + (Math.abs(current.get(4)) == 1 ? "" : Math.abs(current.get(4))) + "y";
        line = line + (current.get(5) < 0 ? " - " : " + ");
        line = line + Math.abs(current.get(5));
        results.add(line);
        line = "";
        // The same six products are reordered into x terms, y terms and then constants: "-3x - 4x
        // + 2y + 7y - 5 + 6".
        line = line + (current.get(0) < 1 ? (Math.abs(current.get(0)) == 1 ? "-" : (current.get(0))) + "x" : (Math.abs(current.get(0)) == 1 ? "" : current.get(0)) + "x");
        line = line + (current.get(3) < 0 ? " - " : " + ");
        line = line + (Math.abs(current.get(3)) == 1 ? "" : Math.abs(current.get(3))) + "x";
        line = line + (current.get(1) < 0 ? " - " : " + ");
        line = line + (Math.abs(current.get(1)) == 1 ? "" : Math.abs(current.get(1))) + "y";
        line = line + (current.get(4) < 0 ? " - " : " + ");
        line = line + (Math.abs(current.get(4)) == 1 ? "" : Math.abs(current.get(4))) + "y";
        line = line + (current.get(2) < 0 ? " - " : " + ");
        line = line + Math.abs(current.get(2));
        line = line + (current.get(5) < 0 ? " - " : " + ");
        line = line + Math.abs(current.get(5));
        results.add(line);
        //(a*m + k*p)*x + (a*n + k*q)*y + (a*l + k*r)
        current = new ArrayList<>();
        // The sums of the matching products are -7, 9 and 1 in the example, rendered as "-7x + 9y
        // + 1".
        current.add(sets.get(1).get(0) + sets.get(1).get(3));
        current.add(sets.get(1).get(1) + sets.get(1).get(4));
        current.add(sets.get(1).get(2) + sets.get(1).get(5));
        sets.add(current);
        line = "";
        // A zero coefficient prints a bare 0 without the variable.
        line = line + (current.get(0) < 0 ? (Math.abs(current.get(0)) == 1 ? "-" : (current.get(0))) + "x" : (current.get(0) == 0 ? current.get(0) : (Math.abs(current.get(0)) == 1 ? "" : current.get(0)) + "x"));
        line = line + (current.get(1) < 0 ? " - " : " + ");
        line = line + (current.get(1) == 0 ? current.get(1) : (Math.abs(current.get(1)) == 1 ? "" : Math.abs(current.get(1))) + "y");
        line = line + (current.get(2) < 0 ? " - " : " + ");
        line = line + Math.abs(current.get(2));
        results.add(line);
        // The joined text is added after the four steps, so the returned list has five entries,
        // and index 4 holds all steps separated by newlines.
        note = results.get(0) + "\n" +
                results.get(1) + "\n" +
                results.get(2) + "\n" +
                results.get(3);
        results.add(note);
        return results;
    }
}
