/*
 * Builds one worked exercise on factoring a sum or difference of two cubes, from random bases to
 * the numeric answer. BlackSmithGenerator fills work_set with the integer values of each step and,
 * step by step, fills data_set with the matching display fragments. It then joins those fragments
 * into a five-line summary. The int_sign field flips on every call, so calls on one instance
 * alternate sum, difference, sum, starting with a sum.
 */
package ru.mimera.polynomial.set_theory.theory_12;

import java.util.ArrayList;
import java.util.Random;

/* генератор примера на разложение суммы или разности кубов:
 a³ ± b³ = ( a ± b ) ( a² ∓ a·b + b² ) */

public class TaskBlackSmith_12 {
    ArrayList<String> data_list;
    /**
     * Filled with six lists: 0 the cubes expression, 1 the symbolic factorisation, 2 the
     * substituted squares and product, 3 the two factor values, 4 the result, 5 the joined
     * summary.
     */
    ArrayList<ArrayList<String>> data_set;
    ArrayList<Integer> work_list;// создаем временный но нужный массив значений
    /**
     * Numeric steps: 0 holds [a, b], 1 holds [a ± b, a², a·b, b²], 2 the two factor values, 3 the
     * product.
     */
    ArrayList<ArrayList<Integer>> work_set;
    Random random;
    /**
     * With the offsets added below, a falls in 20..59 and b in 10..49.
     */
    final int UP_BORD = 40; // ограничение
    int int_sign = 1;
    int fly_a, fly_b, fly_c;
    int fly_alter;
    String[] st_sign = {" + ", " - "}; // сделали стринговый массив для упрощения
    boolean fly_st;
    String st_note;

    public TaskBlackSmith_12() {
    }

    /**
     * Each call assigns new lists to data_set and work_set, so a list returned earlier is not
     * changed by a later call.
     */
    public ArrayList<ArrayList<String>> BlackSmithGenerator() {
        work_set = new ArrayList<ArrayList<Integer>>();
        data_set = new ArrayList<ArrayList<String>>();// создаем наш набор массивов значений чисел и строк
        random = new Random();
        work_list = new ArrayList<Integer>();
        /* первые два числа выбираются случайно, второе не больше первого,
         знак чередуется при каждом вызове */
        fly_a = random.nextInt(UP_BORD) + 20;
        work_list.add(fly_a);
        // Toggles between 0 and 1, starting from 1 so the first call picks index 0, " + ";
        // abs(int_sign - 1) is also used below to pick the opposite sign for the middle term of
        // the second bracket.
        int_sign = Math.abs(int_sign - 1);
        // Redraws b until b ≤ a, keeping a − b non-negative; every a is at least 20 and b can be
        // 10..20, so a fitting b is always possible.
        do {
            fly_b = random.nextInt(UP_BORD) + 10;
        } while (fly_a < fly_b);
        work_list.add(fly_b);
        work_set.add(work_list);
        // строка с суммой или разностью кубов
        data_list = new ArrayList<String>();
        data_list.add(String.valueOf(work_list.get(0)) + "³");
        data_list.add(st_sign[int_sign]);
        data_list.add(String.valueOf(work_list.get(1)) + "³");
        data_set.add(data_list);// произвели замену данных из work_list в data_list
        data_list = new ArrayList<String>();// новый список для разложения на множители
        data_list.add("( ");
        data_list.add(String.valueOf(work_list.get(0)));
        data_list.add(st_sign[int_sign]);
        data_list.add(String.valueOf(work_list.get(1)));
        data_list.add(" )");
        data_list.add(" ( ");
        data_list.add(String.valueOf(work_list.get(0)) + "²");
        data_list.add(st_sign[Math.abs(int_sign - 1)]);
        data_list.add(String.valueOf(work_list.get(0)));
        data_list.add(" \u00B7 ");//знак умножения
        data_list.add(String.valueOf(work_list.get(1)));
        data_list.add(" + ");
        data_list.add(String.valueOf(work_list.get(1)) + "²");
        data_list.add(" )");
        data_set.add(data_list);
        // создаем новый массив work_list и аккумулируем на него наши "тождественные преобразования"
        work_list = new ArrayList<Integer>();
        // Reads a and b back from work_set[0]; for a = 30, b = 20 this gives 50 for the sum and 10
        // for the difference.
        if (int_sign == 0) {
            work_list.add(work_set.get(0).get(0) + work_set.get(0).get(1));
        } else {

            work_list.add(work_set.get(0).get(0) - work_set.get(0).get(1));
        }
        work_list.add(work_set.get(0).get(0) * work_set.get(0).get(0));
        work_list.add(work_set.get(0).get(0) * work_set.get(0).get(1));
        work_list.add(work_set.get(0).get(1) * work_set.get(0).get(1));
        work_set.add(work_list);
        data_list = new ArrayList<String>();
        data_list.add(String.valueOf(work_list.get(0)));
        data_list.add(" ( ");
        data_list.add(String.valueOf(work_list.get(1)));
        data_list.add(st_sign[Math.abs(int_sign - 1)]);
        data_list.add(String.valueOf(work_list.get(2)));
        data_list.add(" + ");
        data_list.add(String.valueOf(work_list.get(3)));
        data_list.add(" )");
        data_set.add(data_list);
        work_list = new ArrayList<Integer>();
        // первый множитель и значение второй скобки
        if (int_sign == 0) {
            work_list.add(work_set.get(0).get(0) + work_set.get(0).get(1));
        } else {
            work_list.add(work_set.get(0).get(0) - work_set.get(0).get(1));
        }
        // For a = 30, b = 20 the sum gives 900 − 600 + 400 = 700 and the difference 900 + 600 +
        // 400 = 1900.
        if (int_sign == 0) {
            work_list.add((work_set.get(1).get(1) - work_set.get(1).get(2)) + work_set.get(1).get(3));
        } else {
            work_list.add((work_set.get(1).get(1) + work_set.get(1).get(2)) + work_set.get(1).get(3));
        }
        work_set.add(work_list);
        data_list = new ArrayList<String>();
        data_list.add(String.valueOf(work_list.get(0)));
        data_list.add(" \u00B7 ");//знак умножения
        data_list.add(String.valueOf(work_list.get(1)));
        data_set.add(data_list);

        // итоговое произведение
        work_list = new ArrayList<Integer>();
        // The product equals a³ ± b³, e.g. 50 · 700 = 35000 = 27000 + 8000; with a ≤ 59 it stays
        // far inside int range.
        work_list.add(work_set.get(2).get(0) * work_set.get(2).get(1));
        work_set.add(work_list);
        data_list = new ArrayList<String>();
        data_list.add(String.valueOf(work_list.get(0)));
        data_set.add(data_list);

        // сводная запись всех шагов решения
        data_list = new ArrayList<String>();
        // Lines: expression, symbolic factors, substituted bracket, factor product, then the
        // expression with its value, e.g. "30³ + 20³ = 35000". The fixed indices need data_set
        // lists 1, 2 and 3 to hold exactly 14, 8 and 3 entries; adding or removing a fragment
        // above throws IndexOutOfBoundsException here.
        st_note = data_set.get(0).get(0) + data_set.get(0).get(1) + data_set.get(0).get(2) + "\n" +
                data_set.get(1).get(0) + data_set.get(1).get(1) + data_set.get(1).get(2) + data_set.get(1).get(3) +
                data_set.get(1).get(4) + data_set.get(1).get(5) + data_set.get(1).get(6) + data_set.get(1).get(7) +
                data_set.get(1).get(8) + data_set.get(1).get(9) + data_set.get(1).get(10) + data_set.get(1).get(11) +
                data_set.get(1).get(12) + data_set.get(1).get(13) +
                "\n" +
                data_set.get(2).get(0) + data_set.get(2).get(1) + data_set.get(2).get(2) + data_set.get(2).get(3) + data_set.get(2).get(4)
                + data_set.get(2).get(5) + data_set.get(2).get(6) + data_set.get(2).get(7) +
                "\n" + data_set.get(3).get(0) + data_set.get(3).get(1) + data_set.get(3).get(2) +
                "\n" + data_set.get(0).get(0) + data_set.get(0).get(1) + data_set.get(0).get(2) + " = " +
                data_set.get(4).get(0);
        data_list.add(st_note);
        data_set.add(data_list);
        return data_set;
    }

}
