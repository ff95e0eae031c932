/*
 * Builds one random practice task on collecting like terms in x, y and a constant. Six nonzero
 * coefficients are drawn and the task expression is written in their order. The expression is then
 * rewritten with matching terms side by side, and each matching pair's coefficients are summed
 * into the answer. Each call returns a new list holding the task, the grouped form, the answer,
 * and all three joined by newlines. work_set keeps the drawn coefficients at index 0 and the sums
 * at index 1.
 */
package ru.mimera.polynomial.set_practice;

import java.util.ArrayList;
import java.util.Random;

public class PrcBlackSmith_00 {

    //Для тренировок. Генератор заданий для кузнеца.

    int[] args_results;
    //список функкций
    ArrayList<ArrayList<Integer>> work_set;
    ArrayList<String> data_list;
    ArrayList<Integer> work_list;
    int fly_a;
    int[] plus_sign;
    int[] plus_sign_results;
    Random random;
    String stCollect;
    String st_note;

    /**
     * nextInt(90) yields 0..89, and subtracting 45 gives -45..44, so every coefficient lies in
     * that range.
     */
    final int UP_BORD = 90;
    final int DOWN_BORD = 45;
    int[] args = new int[6];
    String[] st_sign = {" + "," - "};

    public ArrayList<String> BlackSmithGenerator() {
        // Every call replaces random and all the lists, so lists returned by earlier calls are not
        // altered.
        random = new Random();
        work_set = new ArrayList<>();


        data_list = new ArrayList<>();
        work_list = new ArrayList<>();

        fly_a = 0;
        // Redraws until nonzero, so no term drops out of the task. The coefficients go in the
        // order x, y, constant.
        while (fly_a == 0) {
            fly_a = random.nextInt(UP_BORD) - DOWN_BORD;
        }
        work_list.add(fly_a);

        fly_a = 0;
        while (fly_a == 0) {
            fly_a = random.nextInt(UP_BORD) - DOWN_BORD;
        }
        work_list.add(fly_a);

        fly_a = 0;
        while (fly_a == 0) {
            fly_a = random.nextInt(UP_BORD) - DOWN_BORD;
        }
        work_list.add(fly_a);

        // Second group: coefficients differ in absolute value from the matching ones of the first group
        fly_a = 0;
        // Rejecting an equal absolute value means the pair sum is never zero, since a+b=0 needs
        // |a|=|b|. Sums then lie in -90..88 without 0. Opposite signs of different size are still
        // allowed, for example 3 and -7.
        while (fly_a == 0 || Math.abs(fly_a) == Math.abs(work_list.get(0))) {
            fly_a = random.nextInt(UP_BORD) - DOWN_BORD;
        }
        work_list.add(fly_a);

        fly_a = 0;
        while (fly_a == 0 || Math.abs(fly_a) == Math.abs(work_list.get(1))) {
            fly_a = random.nextInt(UP_BORD) - DOWN_BORD;
        }
        work_list.add(fly_a);

        fly_a = 0;
        while (fly_a == 0 || Math.abs(fly_a) == Math.abs(work_list.get(2))) {
            fly_a = random.nextInt(UP_BORD) - DOWN_BORD;
        }
        work_list.add(fly_a);

        work_set.add(work_list);

        //        Task string
        stCollect = "";

        // The leading term keeps its own sign and hides a coefficient of 1: 1 gives x, -1 gives
        // -x, and -7 gives -7x. Later terms print " + " or " - " and then the absolute value.
        if (work_list.get(0) < 0){stCollect += (Math.abs(work_list.get(0)) == 1 ? "-" : String.valueOf(work_list.get(0))) + "x";}
        else stCollect += (Math.abs(work_list.get(0)) == 1 ? "" : String.valueOf(work_list.get(0))) + "x";

        stCollect += work_list.get(1) < 0 ? st_sign[1] : st_sign[0];
        stCollect += (Math.abs(work_list.get(1)) == 1 ? "" : String.valueOf(Math.abs(work_list.get(1)))) + "y";

        stCollect += work_list.get(2) < 0 ? st_sign[1] : st_sign[0];
        // Constants always print their absolute value, even when it is 1.
        stCollect+=String.valueOf(Math.abs(work_list.get(2)));

        stCollect += work_list.get(3) < 0 ? st_sign[1] : st_sign[0];
        stCollect += (Math.abs(work_list.get(3)) == 1 ? "" : String.valueOf(Math.abs(work_list.get(3)))) + "x";

        stCollect += work_list.get(4) < 0 ? st_sign[1] : st_sign[0];
        stCollect += (Math.abs(work_list.get(4)) == 1 ? "" : String.valueOf(Math.abs(work_list.get(4)))) + "y";

        stCollect += work_list.get(5) < 0 ? st_sign[1] : st_sign[0];
        stCollect+=String.valueOf(Math.abs(work_list.get(5)));


        data_list.add(stCollect);

        //        Same terms grouped by variable

        stCollect = "";
        // Grouped order is x, x, y, y, constant, constant, taken from indices 0,3,1,4,2,5. With
        // coefficients 3, -1, 5, -7, 4, -2 the task reads 3x - y + 5 - 7x + 4y - 2, and this form
        // becomes 3x - 7x - y + 4y + 5 - 2.
        if (work_list.get(0) < 0){stCollect += (Math.abs(work_list.get(0)) == 1 ? "-" : String.valueOf(work_list.get(0))) + "x";}
        else stCollect += (Math.abs(work_list.get(0)) == 1 ? "" : String.valueOf(work_list.get(0))) + "x";

        stCollect += work_list.get(3) < 0 ? st_sign[1] : st_sign[0];
        stCollect += (Math.abs(work_list.get(3)) == 1 ? "" : String.valueOf(Math.abs(work_list.get(3)))) + "x";

        stCollect += work_list.get(1) < 0 ? st_sign[1] : st_sign[0];
        stCollect += (Math.abs(work_list.get(1)) == 1 ? "" : String.valueOf(Math.abs(work_list.get(1)))) + "y";

        stCollect += work_list.get(4) < 0 ? st_sign[1] : st_sign[0];
        stCollect += (Math.abs(work_list.get(4)) == 1 ? "" : String.valueOf(Math.abs(work_list.get(4)))) + "y";

        stCollect += work_list.get(2) < 0 ? st_sign[1] : st_sign[0];
        stCollect+=String.valueOf(Math.abs(work_list.get(2)));

        stCollect += work_list.get(5) < 0 ? st_sign[1] : st_sign[0];
        stCollect+=String.valueOf(Math.abs(work_list.get(5)));

        data_list.add(stCollect);

                        // Summed coefficients
                        work_list = new ArrayList<>();

                        // work_list now refers to a new list, so work_set.get(0) still holds the
                        // six drawn values. Summing index i with index i+3 gives -4, 3 and 3 for
                        // the example above, printed as -4x + 3y + 3.
                        work_list.add(work_set.get(0).get(0)+work_set.get(0).get(3));
                        work_list.add(work_set.get(0).get(1)+work_set.get(0).get(4));
                        work_list.add(work_set.get(0).get(2)+work_set.get(0).get(5));

                        work_set.add(work_list);

                        stCollect = "";
                        if (work_list.get(0) < 0){stCollect += (Math.abs(work_list.get(0)) == 1 ? "-" : String.valueOf(work_list.get(0))) + "x";}
                        else stCollect += (Math.abs(work_list.get(0)) == 1 ? "" : String.valueOf(work_list.get(0))) + "x";

                        stCollect += work_list.get(1) < 0 ? st_sign[1] : st_sign[0];
                        stCollect += (Math.abs(work_list.get(1)) == 1 ? "" : String.valueOf(Math.abs(work_list.get(1)))) + "y";

                        stCollect += work_list.get(2) < 0 ? st_sign[1] : st_sign[0];
                        stCollect+=String.valueOf(Math.abs(work_list.get(2)));

        data_list.add(stCollect);

        // Index 3 combines the three forms, one per line.
        st_note = data_list.get(0)+
                "\n"+data_list.get(1)+
                "\n"+data_list.get(2);

        data_list.add(st_note);


        return data_list;

    }

}
