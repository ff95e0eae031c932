/*
 * Generates one random exercise on multiplying a binomial (ax ± by) by a trinomial (cx ± dy ± e),
 * and builds its step-by-step solution as text. BlackSmithGenerator draws five nonzero
 * coefficients. It keeps the numbers for each stage in work_set and the matching formatted tokens
 * in data_set, and each stage reads the previous stage's numbers. The stages are the task, the
 * term-by-term products, the multiplied monomials, and the result with the two xy terms added
 * together. The tokens are then reassembled into a multi-line note that becomes a fifth list, and
 * each call resets every working field first.
 */
package ru.mimera.polynomial.set_theory.theory_03;

import java.util.ArrayList;
import java.util.Random;

public class TaskBlackSmith_03
{
    /**
     * Each draw computes nextInt(UP_BORD) - DOWN_BORD, giving -9..8. With zero rejected, every
     * coefficient has absolute value at most 9, so products stay within 81 and the xy sum within
     * 162.
     */
    final int UP_BORD = 18;
    final int DOWN_BORD = 9;

    /**
     * Result lists: 0 holds the task tokens (12), 1 the written-out products (17), 2 the monomials
     * (11), 3 the collected terms (9), 4 a single element holding the whole note. The final
     * assembly reads these lists by fixed index, so the token counts must not change.
     */
    ArrayList<ArrayList<String>> data_set;
    ArrayList<String> data_list;
    /**
     * Numeric stages: 0 holds a, b, c, d, e; 1 holds the six products; 2 holds the five collected
     * coefficients.
     */
    ArrayList<ArrayList<Integer>> work_set;
    ArrayList<Integer> work_list;
    Random random;
    /**
     * Scratch value for the coefficient currently being drawn.
     */
    int fly_a;
    String st_note;

    /**
     * Конструктор пустой
     */
    public TaskBlackSmith_03( )
    {
    }

    /**
     * Every field is reassigned to a new list before use, so lists returned by an earlier call are
     * not modified by a later one.
     */
    public ArrayList<ArrayList<String>> BlackSmithGenerator(  )
    {
        work_set = new ArrayList<ArrayList<Integer>>(  );
        data_set = new ArrayList<ArrayList<String>>(  );
        work_list = new ArrayList<Integer>(  );
        data_list = new ArrayList<String>(  );
        random = new Random(  );

        // Draws the five coefficients in the order a, b, c, d, e for (ax ± by)(cx ± dy ± e). Zero
        // is redrawn so that no term vanishes and nothing is printed as 0x.
        for ( int i = 0; i < 5; i++ )
        {
            do
            {
                fly_a = random.nextInt( UP_BORD ) - DOWN_BORD;
            }
            while ( fly_a == 0 );

            work_list.add( fly_a );
        }

        work_set.add( work_list );

        // формируем переменную задания
        data_list.add( "( " );
        // The leading coefficient keeps its sign inside its token: -1 gives "-x", 1 gives "x", and
        // any other value is written as is, e.g. -4 gives "-4x".
        if ( work_list.get( 0 ) < 0 )
            data_list.add( (Math.abs( work_list.get( 0 ) ) == 1 ? "-" :
                    work_list.get( 0 )) + "x" );
        else
            data_list.add( (work_list.get( 0 ) == 1 ? "" :
                    work_list.get( 0 )) + "x" );

        // Terms after the first split sign and magnitude into two tokens: b = -1 gives " - " and
        // "y", b = 7 gives " + " and "7y".
        data_list.add( (work_list.get( 1 ) < 0 ? " - " : " + ") );

        data_list.add( (Math.abs( work_list.get( 1 ) ) == 1 ? "" :
                Math.abs( work_list.get( 1 ) )) + "y" );
        // In this list, tokens 5 to 11 are the second bracket. The note assembly reuses that run
        // after each first-bracket term.
        data_list.add( ") " );

        data_list.add( "( " );
        if ( work_list.get( 2 ) < 0 )
            data_list.add( (Math.abs( work_list.get( 2 ) ) == 1 ? "-" :
                    work_list.get( 2 )) + "x" );
        else
            data_list.add( (work_list.get( 2 ) == 1 ? "" :
                    work_list.get( 2 )) + "x" );

        data_list.add( (work_list.get( 3 ) < 0 ? " - " : " + ") );
        data_list.add( (Math.abs( work_list.get( 3 ) ) == 1 ? "" :
                Math.abs( work_list.get( 3 ) )) + "y" );

        data_list.add( (work_list.get( 4 ) < 0 ? " - " : " + ") );
        // The constant is printed as its magnitude even when it is 1, so e = -1 gives " - 1".
        data_list.add( String.valueOf( Math.abs( work_list.get( 4 ) ) ) );
        data_list.add( ") " );

        data_set.add( data_list );

        data_list = new ArrayList<String>(  );

        // формируем переменную решения

        data_list = new ArrayList<String>(  );

        //промежуточное решение
        if ( work_list.get( 0 ) < 0 )
            data_list.add( (Math.abs( work_list.get( 0 ) ) == 1 ? "-" :
                    work_list.get( 0 )) + "x" );
        else
            data_list.add( (work_list.get( 0 ) == 1 ? "" :
                    work_list.get( 0 )) + "x" );

        // A second factor is parenthesised when negative: c = -1 gives "(-x)", c = -5 gives
        // "(-5x)". A positive one is written bare, so a = 3, c = 2 gives "3x2x".
        if ( work_list.get( 2 ) < 0 )
            data_list.add( ((Math.abs( work_list.get( 2 ) ) == 1 ? "(-" :
                    ("(" + work_list.get( 2 ))) + "x)") );
        else
            data_list.add( (work_list.get( 2 ) == 1 ? "" :
                    work_list.get( 2 )) + "x" );

        // Each later product repeats the a-term, with a's sign token before it and |a| inside it,
        // then the next factor. For example, a = -3, d = 5 gives " - 3x5y".
        data_list.add( (work_list.get( 0 ) < 0 ? " - " : " + ") );
        data_list.add( (Math.abs( work_list.get( 0 ) ) == 1 ? "" :
                Math.abs( work_list.get( 0 ) )) + "x" );

        if ( work_list.get( 3 ) < 0 )
            data_list.add( ((Math.abs( work_list.get( 3 ) ) == 1 ? "(-" :
                    ("(" + work_list.get( 3 ))) + "y)") );
        else
            data_list.add( (work_list.get( 3 ) == 1 ? "" :
                    work_list.get( 3 )) + "y" );

        data_list.add( (work_list.get( 0 ) < 0 ? " - " : " + ") );
        data_list.add( (Math.abs( work_list.get( 0 ) ) == 1 ? "" :
                Math.abs( work_list.get( 0 ) )) + "x" );

        // The constant factor is wrapped in parentheses when negative, e.g. "(-4)", and written
        // bare otherwise. A magnitude of 1 is still printed.
        if ( work_list.get( 4 ) < 0 )
            data_list.add( ("(" + work_list.get( 4 ) + ")") );
        else
            data_list.add( String.valueOf( work_list.get( 4 ) ) );

        // The same pattern follows for the b-term multiplied by c, d and e, completing six
        // products in 17 tokens.
        data_list.add( (work_list.get( 1 ) < 0 ? " - " : " + ") );
        data_list.add( (Math.abs( work_list.get( 1 ) ) == 1 ? "" :
                Math.abs( work_list.get( 1 ) )) + "y" );

        if ( work_list.get( 2 ) < 0 )
            data_list.add( ((Math.abs( work_list.get( 2 ) ) == 1 ? "(-" :
                    ("(" + work_list.get( 2 ))) + "x)") );
        else
            data_list.add( (work_list.get( 2 ) == 1 ? "" :
                    work_list.get( 2 )) + "x" );

        data_list.add( (work_list.get( 1 ) < 0 ? " - " : " + ") );
        data_list.add( (Math.abs( work_list.get( 1 ) ) == 1 ? "" :
                Math.abs( work_list.get( 1 ) )) + "y" );

        if ( work_list.get( 3 ) < 0 )
            data_list.add( ((Math.abs( work_list.get( 3 ) ) == 1 ? "(-" :
                    ("(" + work_list.get( 3 ))) + "y)") );
        else
            data_list.add( (work_list.get( 3 ) == 1 ? "" :
                    work_list.get( 3 )) + "y" );

        data_list.add( (work_list.get( 1 ) < 0 ? " - " : " + ") );
        data_list.add( (Math.abs( work_list.get( 1 ) ) == 1 ? "" :
                Math.abs( work_list.get( 1 ) )) + "y" );

        if ( work_list.get( 4 ) < 0 )
            data_list.add( ("(" + work_list.get( 4 ) + ")") );
        else
            data_list.add( String.valueOf( work_list.get( 4 ) ) );

        data_set.add( data_list );
        // Fresh lists are needed here because the stage-0 lists are still referenced from work_set
        // and data_set and must not be overwritten.
        work_list = new ArrayList<Integer>(  );
        data_list = new ArrayList<String>(  );

        // решение

        work_list.add( work_set.get( 0 ).get( 0 ) * work_set.get( 0 ).get( 2 ) );
        // The six products follow expansion order: ac (x²), ad (xy), ae (x), bc (xy), bd (y²), be
        // (y). With a=2, b=-3, c=4, d=1, e=-5 this gives 8, 2, -10, -12, -3, 15.
        work_list.add( work_set.get( 0 ).get( 0 ) * work_set.get( 0 ).get( 3 ) );
        work_list.add( work_set.get( 0 ).get( 0 ) * work_set.get( 0 ).get( 4 ) );
        work_list.add( work_set.get( 0 ).get( 1 ) * work_set.get( 0 ).get( 2 ) );
        work_list.add( work_set.get( 0 ).get( 1 ) * work_set.get( 0 ).get( 3 ) );
        work_list.add( work_set.get( 0 ).get( 1 ) * work_set.get( 0 ).get( 4 ) );

        work_set.add( work_list );

        // 1й узел решения

        if ( work_list.get( 0 ) < 0 )
            data_list.add( (Math.abs( work_list.get( 0 ) ) == 1 ? "-" :
                    work_list.get( 0 )) + "x\u00B2" );
        else
            data_list.add( (work_list.get( 0 ) == 1 ? "" :
                    work_list.get( 0 )) + "x\u00B2" );

        // No product can be zero because all factors are nonzero. Each term is a sign token plus a
        // magnitude, with a magnitude of 1 omitted.
        data_list.add( (work_list.get( 1 ) < 0 ? " - " : " + ") );
        data_list.add( (Math.abs( work_list.get( 1 ) ) == 1 ? "" :
                Math.abs( work_list.get( 1 ) )) + "xy" );
        data_list.add( (work_list.get( 2 ) < 0 ? " - " : " + ") );
        data_list.add( (Math.abs( work_list.get( 2 ) ) == 1 ? "" :
                Math.abs( work_list.get( 2 ) )) + "x" );

        data_list.add( (work_list.get( 3 ) < 0 ? " - " : " + ") );
        data_list.add( (Math.abs( work_list.get( 3 ) ) == 1 ? "" :
                Math.abs( work_list.get( 3 ) )) + "xy" );
        data_list.add( (work_list.get( 4 ) < 0 ? " - " : " + ") );
        data_list.add( (Math.abs( work_list.get( 4 ) ) == 1 ? "" :
                Math.abs( work_list.get( 4 ) )) + "y\u00B2" );
        data_list.add( (work_list.get( 5 ) < 0 ? " - " : " + ") );
        data_list.add( (Math.abs( work_list.get( 5 ) ) == 1 ? "" :
                Math.abs( work_list.get( 5 ) )) + "y" );

        data_set.add( data_list );
        work_list = new ArrayList<Integer>(  );
        data_list = new ArrayList<String>(  );

        // 2й узел решения

        work_list.add( work_set.get( 1 ).get( 0 ) );
        // The collected coefficients are reordered to x², x, xy, y², y: ac, ae, ad+bc, bd, be.
        // With the example above this gives 8, -10, 2+(-12) = -10, -3, 15.
        work_list.add( work_set.get( 1 ).get( 2 ) );
        work_list.add( work_set.get( 1 ).get( 1 ) + work_set.get( 1 ).get( 3 ) );
        work_list.add( work_set.get( 1 ).get( 4 ) );
        work_list.add( work_set.get( 1 ).get( 5 ) );

        work_set.add( work_list );

        if ( work_list.get( 0 ) < 0 )
            data_list.add( (Math.abs( work_list.get( 0 ) ) == 1 ? "-" :
                    work_list.get( 0 )) + "x\u00B2" );
        else
            data_list.add( (work_list.get( 0 ) == 1 ? "" :
                    work_list.get( 0 )) + "x\u00B2" );

        data_list.add( (work_list.get( 1 ) < 0 ? " - " : " + ") );
        data_list.add( (Math.abs( work_list.get( 1 ) ) == 1 ? "" :
                Math.abs( work_list.get( 1 ) )) + "x" );

        data_list.add( (work_list.get( 2 ) < 0 ? " - " : " + ") );
        // ad+bc can cancel, e.g. a=2, d=3, b=-1, c=6 gives 6-6 = 0. The sign token is then " + "
        // and the term is a bare "0" with no variables.
        if ( work_list.get( 2 ) == 0 )
            data_list.add( String.valueOf( work_list.get( 2 ) ) );
        else
            data_list.add( (Math.abs( work_list.get( 2 ) ) == 1 ? "" :
                    Math.abs( work_list.get( 2 ) )) + "xy" );
        data_list.add( (work_list.get( 3 ) < 0 ? " - " : " + ") );
        data_list.add( (Math.abs( work_list.get( 3 ) ) == 1 ? "" :
                Math.abs( work_list.get( 3 ) )) + "y\u00B2" );

        data_list.add( (work_list.get( 4 ) < 0 ? " - " : " + ") );
        data_list.add( (Math.abs( work_list.get( 4 ) ) == 1 ? "" :
                Math.abs( work_list.get( 4 ) )) + "y" );

        data_set.add( data_list );

        // формируем переменную ответа

        data_list = new ArrayList<String>(  );

        // The first note line restates the task from all 12 tokens of list 0.
        st_note =
        data_set.get( 0 ).get( 0 ) + data_set.get( 0 ).get( 1 ) +
        data_set.get( 0 ).get( 2 ) + data_set.get( 0 ).get( 3 ) +
        data_set.get( 0 ).get( 4 ) + data_set.get( 0 ).get( 5 ) +
        data_set.get( 0 ).get( 6 ) + data_set.get( 0 ).get( 7 ) +
        data_set.get( 0 ).get( 8 ) + data_set.get( 0 ).get( 9 ) +
        data_set.get( 0 ).get( 10 ) + data_set.get( 0 ).get( 11 ) + "\n";

        // The second line distributes the first bracket: the a-term followed by the second bracket
        // (tokens 5–11), then b's sign and term followed by that bracket again. With the example
        // this gives "2x( 4x + y - 5) - 3y( 4x + y - 5) ".
        st_note += data_set.get( 0 ).get( 1 ) + data_set.get( 0 ).get( 5 ) +
        data_set.get( 0 ).get( 6 ) + data_set.get( 0 ).get( 7 ) +
        data_set.get( 0 ).get( 8 ) + data_set.get( 0 ).get( 9 ) +
        data_set.get( 0 ).get( 10 ) + data_set.get( 0 ).get( 11 ) +
        data_set.get( 0 ).get( 2 ) + data_set.get( 0 ).get( 3 ) +
        data_set.get( 0 ).get( 5 ) + data_set.get( 0 ).get( 6 ) +
        data_set.get( 0 ).get( 7 ) + data_set.get( 0 ).get( 8 ) +
        data_set.get( 0 ).get( 9 ) + data_set.get( 0 ).get( 10 ) +
        data_set.get( 0 ).get( 11 ) + "\n";

        // The third line writes out all six products, 17 tokens.
        st_note += data_set.get( 1 ).get( 0 ) + data_set.get( 1 ).get( 1 ) +
        data_set.get( 1 ).get( 2 ) + data_set.get( 1 ).get( 3 ) +
        data_set.get( 1 ).get( 4 ) + data_set.get( 1 ).get( 5 ) +
        data_set.get( 1 ).get( 6 ) + data_set.get( 1 ).get( 7 ) +
        data_set.get( 1 ).get( 8 ) + data_set.get( 1 ).get( 9 ) +
        data_set.get( 1 ).get( 10 ) + data_set.get( 1 ).get( 11 ) +
        data_set.get( 1 ).get( 12 ) + data_set.get( 1 ).get( 13 ) +
        data_set.get( 1 ).get( 14 ) + data_set.get( 1 ).get( 15 ) +
        data_set.get( 1 ).get( 16 ) + "\n";

        // The fourth line gives the six monomials in expansion order.
        st_note += data_set.get( 2 ).get( 0 ) + data_set.get( 2 ).get( 1 ) +
        data_set.get( 2 ).get( 2 ) + data_set.get( 2 ).get( 3 ) +
        data_set.get( 2 ).get( 4 ) + data_set.get( 2 ).get( 5 ) +
        data_set.get( 2 ).get( 6 ) + data_set.get( 2 ).get( 7 ) +
        data_set.get( 2 ).get( 8 ) + data_set.get( 2 ).get( 9 ) +
        data_set.get( 2 ).get( 10 ) + "\n";

        // The fifth line holds the same monomials with the x term (tokens 3,4) moved ahead of the
        // first xy term (tokens 1,2). This places the two xy terms side by side: "8x² - 10x + 2xy
        // - 12xy - 3y² + 15y".
        st_note += data_set.get( 2 ).get( 0 ) + data_set.get( 2 ).get( 3 ) +
        data_set.get( 2 ).get( 4 ) + data_set.get( 2 ).get( 1 ) +
        data_set.get( 2 ).get( 2 ) + data_set.get( 2 ).get( 5 ) +
        data_set.get( 2 ).get( 6 ) + data_set.get( 2 ).get( 7 ) +
        data_set.get( 2 ).get( 8 ) + data_set.get( 2 ).get( 9 ) +
        data_set.get( 2 ).get( 10 ) + "\n";

        // The last line is the collected result, e.g. "8x² - 10x - 10xy - 3y² + 15y", with no
        // trailing newline.
        st_note += data_set.get( 3 ).get( 0 ) + data_set.get( 3 ).get( 1 ) +
        data_set.get( 3 ).get( 2 ) + data_set.get( 3 ).get( 3 ) +
        data_set.get( 3 ).get( 4 ) + data_set.get( 3 ).get( 5 ) +
        data_set.get( 3 ).get( 6 ) + data_set.get( 3 ).get( 7 ) +
        data_set.get( 3 ).get( 8 );

        // The note goes into its own one-element list, stored as index 4 after the four token
        // lists.
        data_list.add( st_note );
        data_set.add( data_list );

        return data_set;
    }
}
