/*
 * Builds a random algebra exercise that expands a0x(a1x + a2y)(a3x + a4y + a5) step by step and
 * returns each step as text. Integer coefficient lists in work_set hold the numbers at each stage.
 * Each stage's coefficients are computed from the previous entry. Each displayed line is stored as
 * a list of string tokens in data_set. After eight lines are built, they are joined with newlines
 * into one extra entry. Every call rebuilds all working fields before use, so calls do not depend
 * on an earlier call's state.
 */
package ru.mimera.polynomial.set_theory.theory_04;

import java.util.ArrayList;
import java.util.Random;

/**
 * The only entry point is BlackSmithGenerator; the constructor sets nothing, so the fields stay
 * null until that method runs.
 */
public class TaskBlackSmith_04
{
    /**
     * Tokens of the line being built. Once a line is added to data_set, the field is pointed at a
     * fresh list, so the stored line is not touched again.
     */
    ArrayList<String>           data_list;
    /**
     * Ends up with nine entries: eight token lines in the order they are built, then a
     * single-element list holding the joined text.
     */
    ArrayList<ArrayList<String>> data_set;

    /**
     * Coefficients of the current stage, read while rendering that stage's lines.
     */
    ArrayList<Integer>          work_list;
    /**
     * Stages in order: the six starting coefficients, the five after the first product, the six
     * raw products, and the five after combining.
     */
    ArrayList<ArrayList<Integer>> work_set;

    int fly_a;

    Random random;

    String st_note;

    /**
     * With UP_BORD 10 and DOWN_BORD 5, nextInt(10) - 5 spans -5 to 4.
     */
    final int UP_BORD = 10;
    final int DOWN_BORD = 5;

    /**
     * Leaves every field unset; BlackSmithGenerator creates what it needs.
     */
    public TaskBlackSmith_04()
    {
    }

    /**
     * Builds eight display lines with a fixed number of tokens each (13, 14, 12, 17, 17, 11, 11,
     * 9), because the join at the end reads every token by index. Adding or removing a token in
     * any line means updating that join. Values stay small: stage products reach at most 125 in
     * size and the combined x²y sum at most 250, so int never overflows. Example: a = [2, -1, 3,
     * 1, -2, 4] gives line one "2x( -x + 3y ) ( x - 2y + 4 )".
     */
    public ArrayList<ArrayList<String>> BlackSmithGenerator()
    {
        // New lists on every call, so the list returned earlier is not reused or modified.
        work_set = new ArrayList<>();
        data_set = new ArrayList<>();

        work_list = new ArrayList<>();

        random = new Random();

        // six random non-zero coefficients in [-5, 4]
        for(int i=0; i<6; i++)
        {
            // Zero is redrawn so that no term disappears from the expression and every product
            // stays non-zero, except the combined x²y sum.
            do
            {
                fly_a = random.nextInt(UP_BORD)-DOWN_BORD;
            }while(fly_a==0);
            work_list.add(fly_a);
        }

        // The first list in work_set is the six starting coefficients that the later stages read.
        work_set.add(work_list);

        data_list = new ArrayList<>();

        // A leading coefficient keeps its own sign: -1 prints as "-", 1 prints nothing, and others
        // print the number, so -3 gives "-3x".
        if(work_list.get(0)<0)
        {
            data_list.add((Math.abs(work_list.get(0))==1?"-":work_list.get(0))+"x");
        }else
        {
            data_list.add((work_list.get(0)==1?"":work_list.get(0))+"x");
        }

        // Tokens 1 to 12 of the first line. For inner terms, the sign is a separate " + " or " - "
        // token and the term uses the absolute value, with 1 left out.
        data_list.add("( ");

        if(work_list.get(1)<0)
        {
            data_list.add((Math.abs(work_list.get(1))==1?"-":work_list.get(1))+"x");
        }else
        {
            data_list.add((work_list.get(1)==1?"":work_list.get(1))+"x");
        }

        data_list.add((work_list.get(2)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(2))==1?"":Math.abs(work_list.get(2)))+"y");
        data_list.add(" ) ");
        data_list.add("( ");

        if(work_list.get(3)<0)
        {
            data_list.add((Math.abs(work_list.get(3))==1?"-":work_list.get(3))+"x");
        }else
        {
            data_list.add((work_list.get(3)==1?"":work_list.get(3))+"x");
        }

        data_list.add((work_list.get(4)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(4))==1?"":Math.abs(work_list.get(4)))+"y");
        data_list.add((work_list.get(5)<0)?" - ":" + ");
        // The constant term always prints its absolute value, so a5 = -1 shows as " - 1", not a
        // bare sign.
        data_list.add(String.valueOf(Math.abs(work_list.get(5))));
        data_list.add(" )");

        data_set.add(data_list);

        // Second line: a0x distributed over the first bracket, with each factor written out, e.g.
        // "( 2x(-x) + 2x3y )( x - 2y + 4 )".
        data_list = new ArrayList<>();
        data_list.add("( ");

        if(work_list.get(0)<0)
        {
            data_list.add((Math.abs(work_list.get(0))==1?"-":work_list.get(0))+"x");
        }else
        {
            data_list.add((work_list.get(0)==1?"":work_list.get(0))+"x");
        }

        // A negative second factor is wrapped in parentheses so two signs never sit side by side.
        // -1 becomes "(-x)" and -4 becomes "(-4x)".
        if(work_list.get(1)<0)
        {
            data_list.add((Math.abs(work_list.get(1))==1?"(-":"("+String.valueOf(work_list.get(1)))+"x)");
        }else
        {
            data_list.add((work_list.get(1)==1?"":work_list.get(1))+"x");
        }
        // The second product repeats a0x. Its sign moves into the joining token, and only |a0| is
        // printed.
        data_list.add((work_list.get(0)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(0))==1?"":Math.abs(work_list.get(0)))+"x");

        if(work_list.get(2)<0)
        {
            data_list.add((Math.abs(work_list.get(2))==1?"(-":"("+String.valueOf(work_list.get(2)))+"y)");
        }else
        {
            data_list.add((work_list.get(2)==1?"":work_list.get(2))+"y");
        }

        data_list.add(" )");

        data_list.add("( ");

        if(work_list.get(3)<0)
        {
            data_list.add((Math.abs(work_list.get(3))==1?"-":work_list.get(3))+"x");
        }else
        {
            data_list.add((work_list.get(3)==1?"":work_list.get(3))+"x");
        }

        data_list.add((work_list.get(4)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(4))==1?"":Math.abs(work_list.get(4)))+"y");
        data_list.add((work_list.get(5)<0)?" - ":" + ");
        data_list.add(String.valueOf(Math.abs(work_list.get(5))));
        data_list.add(" )");

        data_set.add(data_list);

        // Second stage: the monomial times the first bracket gives b = [a0·a1, a0·a2, a3, a4, a5].
        // With the example, b = [-2, 6, 1, -2, 4].
        work_list = new ArrayList<>();

        work_list.add(work_set.get(0).get(1)*work_set.get(0).get(0));
        work_list.add(work_set.get(0).get(2)*work_set.get(0).get(0));
        work_list.add(work_set.get(0).get(3));
        work_list.add(work_set.get(0).get(4));
        work_list.add(work_set.get(0).get(5));

        work_set.add(work_list);

        // Third line shows the two-factor product, e.g. "(-2x² + 6xy)(x - 2y + 4)".
        data_list = new ArrayList<>();
        data_list.add("(");

        if(work_list.get(0)<0)
        {
            data_list.add((Math.abs(work_list.get(0))==1?"-":work_list.get(0))+"x\u00B2");
        }else
        {
            data_list.add((work_list.get(0)==1?"":work_list.get(0))+"x\u00B2");
        }

        data_list.add((work_list.get(1)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(1))==1?"":Math.abs(work_list.get(1)))+"xy");
        data_list.add(")");

        data_list.add("(");
        if(work_list.get(2)<0)
        {
            data_list.add((Math.abs(work_list.get(2))==1?"-":work_list.get(2))+"x");
        }else
        {
            data_list.add((work_list.get(2)==1?"":work_list.get(2))+"x");
        }

        data_list.add((work_list.get(3)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(3))==1?"":Math.abs(work_list.get(3)))+"y");

        data_list.add((work_list.get(4)<0)?" - ":" + ");
        data_list.add(String.valueOf(Math.abs(work_list.get(4))));

        data_list.add(")");

        data_set.add(data_list);

        // Fourth line: each term of the first bracket multiplied by the whole trinomial, with the
        // bracket written twice.
        data_list = new ArrayList<>();

        if(work_list.get(0)<0)
        {
            data_list.add((Math.abs(work_list.get(0))==1?"-":work_list.get(0))+"x\u00B2");
        }else
        {
            data_list.add((work_list.get(0)==1?"":work_list.get(0))+"x\u00B2");
        }

        data_list.add("(");
        if(work_list.get(2)<0)
        {
            data_list.add((Math.abs(work_list.get(2))==1?"-":work_list.get(2))+"x");
        }else
        {
            data_list.add((work_list.get(2)==1?"":work_list.get(2))+"x");
        }
        data_list.add((work_list.get(3)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(3))==1?"":Math.abs(work_list.get(3)))+"y");
        data_list.add((work_list.get(4)<0)?" - ":" + ");
        data_list.add(String.valueOf(Math.abs(work_list.get(4))));
        data_list.add(")");

        // The sign of b1 joins the two halves; its absolute value follows with "xy".
        data_list.add((work_list.get(1)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(1))==1?"":Math.abs(work_list.get(1)))+"xy");

        data_list.add("(");

        if(work_list.get(2)<0)
        {
            data_list.add((Math.abs(work_list.get(2))==1?"-":work_list.get(2))+"x");
        }else
        {
            data_list.add((work_list.get(2)==1?"":work_list.get(2))+"x");
        }

        data_list.add((work_list.get(3)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(3))==1?"":Math.abs(work_list.get(3)))+"y");

        data_list.add((work_list.get(4)<0)?" - ":" + ");
        data_list.add(String.valueOf(Math.abs(work_list.get(4))));
        data_list.add(")");

        data_set.add(data_list);

        // Fifth line writes all six products factor by factor. In the example it reads "-2x²x -
        // 2x²(-2y) - 2x²4 + 6xyx + 6xy(-2y) + 6xy4".
        data_list = new ArrayList<>();

        if(work_list.get(0)<0)
        {
            data_list.add((Math.abs(work_list.get(0))==1?"-":work_list.get(0))+"x\u00B2");
        }else
        {
            data_list.add((work_list.get(0)==1?"":work_list.get(0))+"x\u00B2");
        }

        if(work_list.get(2)<0)
        {
            data_list.add((Math.abs(work_list.get(2))==1?"(-":"("+String.valueOf(work_list.get(2)))+"x)");
        }else
        {
            data_list.add((work_list.get(2)==1?"":work_list.get(2))+"x");
        }

        // Each repeated b0x² factor takes its sign from b0 in the joining token, while the second
        // factor keeps its own sign inside parentheses.
        data_list.add((work_list.get(0)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(0))==1?"":Math.abs(work_list.get(0)))+"x\u00B2");

        if(work_list.get(3)<0)
        {
            data_list.add((Math.abs(work_list.get(3))==1?"(-":"("+String.valueOf(work_list.get(3)))+"y)");
        }else
        {
            data_list.add((work_list.get(3)==1?"":work_list.get(3))+"y");
        }

        data_list.add((work_list.get(0)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(0))==1?"":Math.abs(work_list.get(0)))+"x\u00B2");

        // Negative constants are wrapped in parentheses; unlike x and y terms, a value of 1 or -1
        // is still printed as a digit.
        if(work_list.get(4)<0)
        {
            data_list.add("("+String.valueOf(work_list.get(4))+")");
        }else
        {
            data_list.add(String.valueOf(work_list.get(4)));
        }

        // The same pattern repeats for b1xy times each term of the trinomial.
        data_list.add((work_list.get(1)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(1))==1?"":Math.abs(work_list.get(1)))+"xy");

        if(work_list.get(2)<0)
        {
            data_list.add((Math.abs(work_list.get(2))==1?"(-":"("+String.valueOf(work_list.get(2)))+"x)");
        }else
        {
            data_list.add((work_list.get(2)==1?"":work_list.get(2))+"x");
        }

        data_list.add((work_list.get(1)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(1))==1?"":Math.abs(work_list.get(1)))+"xy");

        if(work_list.get(3)<0)
        {
            data_list.add((Math.abs(work_list.get(3))==1?"(-":"("+String.valueOf(work_list.get(3)))+"y)");
        }else
        {
            data_list.add((work_list.get(3)==1?"":work_list.get(3))+"y");
        }

        data_list.add((work_list.get(1)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(1))==1?"":Math.abs(work_list.get(1)))+"xy");

        if(work_list.get(4)<0)
        {
            data_list.add("("+String.valueOf(work_list.get(4))+")");
        }else
        {
            data_list.add(String.valueOf(work_list.get(4)));
        }

        data_set.add(data_list);

        // Third stage: the six raw product coefficients c. Indices 0 to 2 come from b0x² times x,
        // y and the constant, and 3 to 5 from b1xy times the same.
        work_list = new ArrayList<>();

        // In the example, c = [-2, 4, -8, 6, -12, 24].
        work_list.add(work_set.get(1).get(0)*work_set.get(1).get(2));
        work_list.add(work_set.get(1).get(0)*work_set.get(1).get(3));
        work_list.add(work_set.get(1).get(0)*work_set.get(1).get(4));
        // Index 3 is an x²y term, like index 1; the two are combined later.
        work_list.add(work_set.get(1).get(1)*work_set.get(1).get(2));
        work_list.add(work_set.get(1).get(1)*work_set.get(1).get(3));
        work_list.add(work_set.get(1).get(1)*work_set.get(1).get(4));

        work_set.add(work_list);

        // Sixth line lists the products in the order they were produced, e.g. "-2x³ + 4x²y - 8x² +
        // 6x²y - 12xy² + 24xy".
        data_list = new ArrayList<>();

        if(work_list.get(0)<0)
        {
            data_list.add((Math.abs(work_list.get(0))==1?"-":work_list.get(0))+"x\u00B3");
        }else
        {
            data_list.add((work_list.get(0)==1?"":work_list.get(0))+"x\u00B3");
        }

        data_list.add((work_list.get(1)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(1))==1?"":Math.abs(work_list.get(1)))+"x\u00B2y");

        data_list.add((work_list.get(2)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(2))==1?"":Math.abs(work_list.get(2)))+"x\u00B2");

        data_list.add((work_list.get(3)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(3))==1?"":Math.abs(work_list.get(3)))+"x\u00B2y");

        data_list.add((work_list.get(4)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(4))==1?"":Math.abs(work_list.get(4)))+"xy\u00B2");

        data_list.add((work_list.get(5)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(5))==1?"":Math.abs(work_list.get(5)))+"xy");

        data_set.add(data_list);

        // Seventh line reorders so the x² term comes second and the two x²y terms sit next to each
        // other before combining.
        data_list = new ArrayList<>();

        if(work_list.get(0)<0)
        {
            data_list.add((Math.abs(work_list.get(0))==1?"-":work_list.get(0))+"x\u00B3");
        }else
        {
            data_list.add((work_list.get(0)==1?"":work_list.get(0))+"x\u00B3");
        }

        data_list.add((work_list.get(2)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(2))==1?"":Math.abs(work_list.get(2)))+"x\u00B2");

        data_list.add((work_list.get(1)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(1))==1?"":Math.abs(work_list.get(1)))+"x\u00B2y");

        data_list.add((work_list.get(3)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(3))==1?"":Math.abs(work_list.get(3)))+"x\u00B2y");

        data_list.add((work_list.get(4)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(4))==1?"":Math.abs(work_list.get(4)))+"xy\u00B2");

        data_list.add((work_list.get(5)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(5))==1?"":Math.abs(work_list.get(5)))+"xy");

        data_set.add(data_list);

        // combine the like x²y terms
        work_list = new ArrayList<>();

        // Fourth stage: [c0, c2, c1 + c3, c4, c5]. The sum is zero exactly when a1 = -a2, because
        // c1 + c3 = (a0·a1 + a0·a2)·a4 and a0 and a4 are non-zero.
        work_list.add(work_set.get(2).get(0));
        work_list.add(work_set.get(2).get(2));
        work_list.add(work_set.get(2).get(1)+work_set.get(2).get(3));
        work_list.add(work_set.get(2).get(4));
        work_list.add(work_set.get(2).get(5));

        work_set.add(work_list);

        // Final line; the example gives "-2x³ - 8x² + 10x²y - 12xy² + 24xy".
        data_list = new ArrayList<>();

        if(work_list.get(0)<0)
        {
            data_list.add((Math.abs(work_list.get(0))==1?"-":work_list.get(0))+"x\u00B3");
        }else
        {
            data_list.add((work_list.get(0)==1?"":work_list.get(0))+"x\u00B3");
        }

        data_list.add((work_list.get(1)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(1))==1?"":Math.abs(work_list.get(1)))+"x\u00B2");

        // A zero x²y sum leaves both of its tokens empty, so the term drops out of the line.
        data_list.add(work_list.get(2)==0?"":(work_list.get(2)<0)?" - ":" + ");
        data_list.add(work_list.get(2)==0?"":(Math.abs(work_list.get(2))==1?"":Math.abs(work_list.get(2)))+"x\u00B2y");

        // Only the x²y sum can be zero, so the other terms need no empty-token guard.
        data_list.add((work_list.get(3)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(3))==1?"":Math.abs(work_list.get(3)))+"xy\u00B2");

        data_list.add((work_list.get(4)<0)?" - ":" + ");
        data_list.add((Math.abs(work_list.get(4))==1?"":Math.abs(work_list.get(4)))+"xy");

        data_set.add(data_list);

        // New list to hold the single joined string.
        data_list = new ArrayList<>();

        // Joins every token of the eight lines, in order, with a newline between lines. The
        // indices match the fixed token counts, so this only works while each line keeps exactly
        // that many tokens.
        st_note = data_set.get(0).get(0)+
                data_set.get(0).get(1)+
                data_set.get(0).get(2)+
                data_set.get(0).get(3)+
                data_set.get(0).get(4)+
                data_set.get(0).get(5)+
                data_set.get(0).get(6)+
                data_set.get(0).get(7)+
                data_set.get(0).get(8)+
                data_set.get(0).get(9)+
                data_set.get(0).get(10)+
                data_set.get(0).get(11)+
                data_set.get(0).get(12)+
                "\n"+
                data_set.get(1).get(0)+
                data_set.get(1).get(1)+
                data_set.get(1).get(2)+
                data_set.get(1).get(3)+
                data_set.get(1).get(4)+
                data_set.get(1).get(5)+
                data_set.get(1).get(6)+
                data_set.get(1).get(7)+
                data_set.get(1).get(8)+
                data_set.get(1).get(9)+
                data_set.get(1).get(10)+
                data_set.get(1).get(11)+
                data_set.get(1).get(12)+
                data_set.get(1).get(13)+
                "\n"+
                data_set.get(2).get(0)+
                data_set.get(2).get(1)+
                data_set.get(2).get(2)+
                data_set.get(2).get(3)+
                data_set.get(2).get(4)+
                data_set.get(2).get(5)+
                data_set.get(2).get(6)+
                data_set.get(2).get(7)+
                data_set.get(2).get(8)+
                data_set.get(2).get(9)+
                data_set.get(2).get(10)+
                data_set.get(2).get(11)+
                "\n"+
                data_set.get(3).get(0)+
                data_set.get(3).get(1)+
                data_set.get(3).get(2)+
                data_set.get(3).get(3)+
                data_set.get(3).get(4)+
                data_set.get(3).get(5)+
                data_set.get(3).get(6)+
                data_set.get(3).get(7)+
                data_set.get(3).get(8)+
                data_set.get(3).get(9)+
                data_set.get(3).get(10)+
                data_set.get(3).get(11)+
                data_set.get(3).get(12)+
                data_set.get(3).get(13)+
                data_set.get(3).get(14)+
                data_set.get(3).get(15)+
                data_set.get(3).get(16)+
                "\n"+
                data_set.get(4).get(0)+
                data_set.get(4).get(1)+
                data_set.get(4).get(2)+
                data_set.get(4).get(3)+
                data_set.get(4).get(4)+
                data_set.get(4).get(5)+
                data_set.get(4).get(6)+
                data_set.get(4).get(7)+
                data_set.get(4).get(8)+
                data_set.get(4).get(9)+
                data_set.get(4).get(10)+
                data_set.get(4).get(11)+
                data_set.get(4).get(12)+
                data_set.get(4).get(13)+
                data_set.get(4).get(14)+
                data_set.get(4).get(15)+
                data_set.get(4).get(16)+
                "\n"+
                data_set.get(5).get(0)+
                data_set.get(5).get(1)+
                data_set.get(5).get(2)+
                data_set.get(5).get(3)+
                data_set.get(5).get(4)+
                data_set.get(5).get(5)+
                data_set.get(5).get(6)+
                data_set.get(5).get(7)+
                data_set.get(5).get(8)+
                data_set.get(5).get(9)+
                data_set.get(5).get(10)+
                "\n"+
                data_set.get(6).get(0)+
                data_set.get(6).get(1)+
                data_set.get(6).get(2)+
                data_set.get(6).get(3)+
                data_set.get(6).get(4)+
                data_set.get(6).get(5)+
                data_set.get(6).get(6)+
                data_set.get(6).get(7)+
                data_set.get(6).get(8)+
                data_set.get(6).get(9)+
                data_set.get(6).get(10)+
                "\n"+
                data_set.get(7).get(0)+
                data_set.get(7).get(1)+
                data_set.get(7).get(2)+
                data_set.get(7).get(3)+
                data_set.get(7).get(4)+
                data_set.get(7).get(5)+
                data_set.get(7).get(6)+
                data_set.get(7).get(7)+
                data_set.get(7).get(8);

        data_list.add(st_note);
        // The joined text becomes the ninth and last entry, after the eight token lists.
        data_set.add(data_list);

        // Callers get both the token lists, for step-by-step display, and the full text in the
        // last entry.
        return  data_set;
    }

}
