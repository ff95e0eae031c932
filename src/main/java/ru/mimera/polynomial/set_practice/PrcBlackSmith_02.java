/*
 * Builds one practice exercise on expanding brackets, an expression of the form ax(bx + cy + d) +
 * ex(fx + gy + h), together with its step-by-step solution. BlackSmithGenerator draws eight
 * nonzero coefficients. It renders the task, then writes out each outer-by-inner product,
 * multiplies the coefficients, regroups like terms and finally sums them. Each list of
 * coefficients is kept in work_set, so later steps can still read earlier numbers after work_list
 * is replaced. The rendered steps accumulate in data_list, which ends with all five steps joined
 * by newlines as a sixth entry.
 */
package ru.mimera.polynomial.set_practice;

import java.util.ArrayList;
import java.util.Random;

/**
 * Генератор для раскрытия скобок в двучленах
 */

public class PrcBlackSmith_02 {

    /**
     * Holds the current random draw, which is redrawn until it passes the check of its loop.
     */
    int fly_a;
    int[] args = new int[8];
    /**
     * Holds the coefficients of the current step; it is replaced by a new list at each step, so
     * earlier values must be read through work_set.
     */
    ArrayList<Integer> work_list;
    /**
     * Index 0 holds the eight source coefficients a..h, index 1 the six products and index 2 the
     * three summed coefficients.
     */
    ArrayList<ArrayList<Integer>> work_set;
    /**
     * Holds the rendered steps in order: the task, the written-out products, the multiplied terms,
     * the regrouped terms, the result, then all five joined.
     */
    ArrayList<String> data_list;
    String stCollect, st_note;
    /**
     * nextInt(UP_BORD) - DOWN_BORD yields -9 through 8; for example, a draw of 0 gives -9 and a
     * draw of 17 gives 8.
     */
    final int UP_BORD = 18, DOWN_BORD = 9;

    Random random;

    /**
     * Resets every list, so each call builds a fresh exercise and returns six strings. Trace: a=2,
     * b=3, c=-1, d=4, e=-1, f=5, g=3, h=-3 gives the task "2x( 3x - y + 4 ) - x( 5x + 3y - 3 )"
     * and the answer "x² - 5xy + 11x".
     */
    public ArrayList<String> BlackSmithGenerator() {

        work_set = new ArrayList<>();
        data_list = new ArrayList<>();
        work_list = new ArrayList<>();

        random = new Random();

        /* восемь ненулевых коэффициентов исходного выражения */
        do {
            // Zero is rejected so that every term of the task is present.
            fly_a = random.nextInt(UP_BORD) - DOWN_BORD;
        } while (fly_a == 0);
        work_list.add(fly_a);

        do {
            fly_a = random.nextInt(UP_BORD) - DOWN_BORD;
        } while (fly_a == 0);
        work_list.add(fly_a);

        do {
            fly_a = random.nextInt(UP_BORD) - DOWN_BORD;
        } while (fly_a == 0);
        work_list.add(fly_a);

        do {
            fly_a = random.nextInt(UP_BORD) - DOWN_BORD;
        } while (fly_a == 0);
        work_list.add(fly_a);

        do {
            fly_a = random.nextInt(UP_BORD) - DOWN_BORD;
        } while (fly_a == 0);
        work_list.add(fly_a);

        // модули произведений не должны совпадать с соответствующими из первой скобки
        do {
            // Rejecting |e·f| == |a·b| keeps the summed x² coefficient a·b + e·f from cancelling
            // to zero; the next two loops do the same for the xy and x coefficients.
            fly_a = random.nextInt(UP_BORD) - DOWN_BORD;
        } while (fly_a == 0 || Math.abs(work_list.get(4) * fly_a) == Math.abs(work_list.get(0) * work_list.get(1)));
        work_list.add(fly_a);

        do {
            fly_a = random.nextInt(UP_BORD) - DOWN_BORD;
        } while (fly_a == 0 || Math.abs(work_list.get(4) * fly_a) == Math.abs(work_list.get(0) * work_list.get(2)));
        work_list.add(fly_a);

        do {
            fly_a = random.nextInt(UP_BORD) - DOWN_BORD;
        } while (fly_a == 0 || Math.abs(work_list.get(4) * fly_a) == Math.abs(work_list.get(0) * work_list.get(3)));
        work_list.add(fly_a);

        // The source coefficients are stored at work_set index 0 before work_list is replaced.
        work_set.add(work_list);

        stCollect = "";

        // A leading coefficient keeps its own sign, and ±1 is shown as just the sign, so -1
        // renders as "-x" and 1 as "x".
        if (work_list.get(0) < 0) {
            stCollect += (Math.abs(work_list.get(0)) == 1 ? "-" : work_list.get(0)) + "x";
        } else {
            stCollect += (work_list.get(0) == 1 ? "" : work_list.get(0)) + "x";
        }

        stCollect += "( ";

        if (work_list.get(1) < 0) {
            stCollect += (Math.abs(work_list.get(1)) == 1 ? "-" : work_list.get(1)) + "x";
        } else {
            stCollect += (work_list.get(1) == 1 ? "" : work_list.get(1)) + "x";
        }

        // Each inner term after the first prints an operator taken from its sign and then its
        // magnitude, so c = -1 renders as " - y".
        stCollect += work_list.get(2) < 0 ? " - " : " + ";
        stCollect += (Math.abs(work_list.get(2)) == 1 ? "" : Math.abs(work_list.get(2))) + "y";
        stCollect += work_list.get(3) < 0 ? " - " : " + ";
        // The constant always shows its magnitude, even when that magnitude is 1.
        stCollect += Math.abs(work_list.get(3));

        stCollect += " )";

        // The second outer factor joins with its sign as the operator, so e = -1 renders as " -
        // x(".
        stCollect += work_list.get(4) < 0 ? " - " : " + ";
        stCollect += (Math.abs(work_list.get(4)) == 1 ? "" : Math.abs(work_list.get(4))) + "x";

        stCollect += "( ";

        if (work_list.get(5) < 0) {
            stCollect += (Math.abs(work_list.get(5)) == 1 ? "-" : work_list.get(5)) + "x";
        } else {
            stCollect += (work_list.get(5) == 1 ? "" : work_list.get(5)) + "x";
        }

        stCollect += work_list.get(6) < 0 ? " - " : " + ";
        stCollect += (Math.abs(work_list.get(6)) == 1 ? "" : Math.abs(work_list.get(6))) + "y";
        stCollect += work_list.get(7) < 0 ? " - " : " + ";
        stCollect += Math.abs(work_list.get(7));

        stCollect += " )";

        data_list.add(stCollect);

        stCollect = "";

        // вывод второго состояния
        {
            // The second step writes each outer factor beside each inner term: a=2, b=-3 renders
            // as "2x(-3x)", while a positive b=3 is appended directly as "2x3x".
            if (work_list.get(0) < 0) {
                stCollect += (Math.abs(work_list.get(0)) == 1 ? "-" : work_list.get(0)) + "x";
            } else {
                stCollect += (work_list.get(0) == 1 ? "" : work_list.get(0)) + "x";
            }

            if (work_list.get(1) < 0) {
                stCollect += (Math.abs(work_list.get(1)) == 1 ? "(-" : "(" + work_list.get(1)) + "x)";
            } else {
                stCollect += (work_list.get(1) == 1 ? "" : work_list.get(1)) + "x";
            }

            // The outer factor is repeated for every inner term, and its sign serves as the
            // joining operator.
            stCollect += work_list.get(0) < 0 ? " - " : " + ";
            stCollect += (Math.abs(work_list.get(0)) == 1 ? "" : Math.abs(work_list.get(0))) + "x";

            if (work_list.get(2) < 0) {
                stCollect += (Math.abs(work_list.get(2)) == 1 ? "(-" : "(" + work_list.get(2)) + "y)";
            } else {
                stCollect += (work_list.get(2) == 1 ? "" : work_list.get(2)) + "y";
            }

            stCollect += work_list.get(0) < 0 ? " - " : " + ";
            stCollect += (Math.abs(work_list.get(0)) == 1 ? "" : Math.abs(work_list.get(0))) + "x";

            if (work_list.get(3) < 0) {
                // A negative constant is wrapped as "(-4)" so its sign is not read as an operator.
                stCollect += "(" + work_list.get(3) + ")";
            } else {
                stCollect += work_list.get(3);
            }

            stCollect += work_list.get(4) < 0 ? " - " : " + ";
            stCollect += (Math.abs(work_list.get(4)) == 1 ? "" : Math.abs(work_list.get(4))) + "x";

            if (work_list.get(5) < 0) {
                stCollect += (Math.abs(work_list.get(5)) == 1 ? "(-" : "(" + work_list.get(5)) + "x)";
            } else {
                stCollect += (work_list.get(5) == 1 ? "" : work_list.get(5)) + "x";
            }

            stCollect += work_list.get(4) < 0 ? " - " : " + ";
            stCollect += (Math.abs(work_list.get(4)) == 1 ? "" : Math.abs(work_list.get(4))) + "x";

            if (work_list.get(6) < 0) {
                stCollect += (Math.abs(work_list.get(6)) == 1 ? "(-" : "(" + work_list.get(6)) + "y)";
            } else {
                stCollect += (work_list.get(6) == 1 ? "" : work_list.get(6)) + "y";
            }

            stCollect += work_list.get(4) < 0 ? " - " : " + ";
            stCollect += (Math.abs(work_list.get(4)) == 1 ? "" : Math.abs(work_list.get(4))) + "x";

            if (work_list.get(7) < 0) {
                stCollect += "(" + work_list.get(7) + ")";
            } else {
                stCollect += work_list.get(7);
            }

            data_list.add(stCollect);
        }

        // перейдем к третьему состоянию
        // ну тут мы перемножаем всё, с чем умножали во  втором варианте

        {
            // A new list is made so the source coefficients at work_set index 0 stay intact.
            work_list = new ArrayList<>();

            // Products are grouped by degree: indices 0 and 3 are x² coefficients (a·b, e·f), 1
            // and 4 are xy (a·c, e·g), and 2 and 5 are x (a·d, e·h); their magnitudes reach 81.
            work_list.add(work_set.get(0).get(0) * work_set.get(0).get(1));
            work_list.add(work_set.get(0).get(0) * work_set.get(0).get(2));
            work_list.add(work_set.get(0).get(0) * work_set.get(0).get(3));
            work_list.add(work_set.get(0).get(4) * work_set.get(0).get(5));
            work_list.add(work_set.get(0).get(4) * work_set.get(0).get(6));
            work_list.add(work_set.get(0).get(4) * work_set.get(0).get(7));

            work_set.add(work_list);

            stCollect = "";

            // The third step lists the six products in source order.
            if (work_list.get(0) < 0) {
                stCollect += (Math.abs(work_list.get(0)) == 1 ? "-" : work_list.get(0)) + "x\u00B2";
            } else {
                stCollect += (work_list.get(0) == 1 ? "" : work_list.get(0)) + "x\u00B2";
            }

            stCollect += work_list.get(1) < 0 ? " - " : " + ";
            stCollect += (Math.abs(work_list.get(1)) == 1 ? "" : Math.abs(work_list.get(1))) + "xy";
            stCollect += work_list.get(2) < 0 ? " - " : " + ";
            stCollect += (Math.abs(work_list.get(2)) == 1 ? "" : Math.abs(work_list.get(2))) + "x";
            stCollect += work_list.get(3) < 0 ? " - " : " + ";
            stCollect += (Math.abs(work_list.get(3)) == 1 ? "" : Math.abs(work_list.get(3))) + "x\u00B2";
            stCollect += work_list.get(4) < 0 ? " - " : " + ";
            stCollect += (Math.abs(work_list.get(4)) == 1 ? "" : Math.abs(work_list.get(4))) + "xy";
            stCollect += work_list.get(5) < 0 ? " - " : " + ";
            stCollect += (Math.abs(work_list.get(5)) == 1 ? "" : Math.abs(work_list.get(5))) + "x";
            data_list.add(stCollect);

            stCollect = "";

            // The fourth step regroups the products as like terms (both x², then both xy, then
            // both x), so each pair sits beside the term it will be added to.
            stCollect += work_list.get(0) < 0 ? (Math.abs(work_list.get(0)) == 1 ? "-" : work_list.get(0)) + "x\u00B2" : (work_list.get(0) == 1 ? "" : work_list.get(0)) + "x\u00B2";
            stCollect += work_list.get(3) < 0 ? " - " : " + ";
            stCollect += (Math.abs(work_list.get(3)) == 1 ? "" : Math.abs(work_list.get(3))) + "x\u00B2";

            stCollect += work_list.get(1) < 0 ? " - " : " + ";
            stCollect += (Math.abs(work_list.get(1)) == 1 ? "" : Math.abs(work_list.get(1))) + "xy";

            stCollect += work_list.get(4) < 0 ? " - " : " + ";
            stCollect += (Math.abs(work_list.get(4)) == 1 ? "" : Math.abs(work_list.get(4))) + "xy";

            stCollect += work_list.get(2) < 0 ? " - " : " + ";
            stCollect += (Math.abs(work_list.get(2)) == 1 ? "" : Math.abs(work_list.get(2))) + "x";

            stCollect += work_list.get(5) < 0 ? " - " : " + ";
            stCollect += (Math.abs(work_list.get(5)) == 1 ? "" : Math.abs(work_list.get(5))) + "x";

            data_list.add(stCollect);

            work_list = new ArrayList<>();

            // Summing each pair gives the final coefficients; with the example products 6, -2, 8,
            // -5, -3, 3 this yields 1, -5 and 11.
            work_list.add(work_set.get(1).get(0) + work_set.get(1).get(3));

            work_list.add(work_set.get(1).get(1) + work_set.get(1).get(4));
            work_list.add(work_set.get(1).get(2) + work_set.get(1).get(5));

            work_set.add(work_list);

            stCollect = "";

            // The final step renders the sums, and a coefficient of 1 drops its digit, giving "x²
            // - 5xy + 11x" in the example.
            if (work_list.get(0) < 0) {
                stCollect += (Math.abs(work_list.get(0)) == 1 ? "-" : work_list.get(0)) + "x\u00B2";
            } else if (work_list.get(0) == 0) {
                stCollect += work_list.get(0);
            } else {
                stCollect += (Math.abs(work_list.get(0)) == 1 ? "" : work_list.get(0)) + "x\u00B2";
            }

            stCollect += work_list.get(1) < 0 ? " - " : " + ";
            if (work_list.get(1) == 0) {
                stCollect += work_list.get(1);
            } else {
                stCollect += (Math.abs(work_list.get(1)) == 1 ? "" : Math.abs(work_list.get(1))) + "xy";
            }

            stCollect += work_list.get(2) < 0 ? " - " : " + ";
            if (work_list.get(2) == 0) {
                stCollect += work_list.get(2);
            } else {
                stCollect += (Math.abs(work_list.get(2)) == 1 ? "" : Math.abs(work_list.get(2))) + "x";
            }

            data_list.add(stCollect);

            // собираем все шаги в одну запись
            st_note = data_list.get(0) + "\n" + data_list.get(1) + "\n" + data_list.get(2) + "\n" + data_list.get(3) + "\n" + data_list.get(4);

        }

        // The joined text is appended as the sixth element, after the five separate steps.
        data_list.add(st_note);

        return data_list;
    }
}
