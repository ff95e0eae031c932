package ru.mimera.polynomial.set_practice;

import java.util.ArrayList;
import java.util.Random;

public class PrcBlackSmith_08 {
    Random random;
    final int UP_BORD = 40; // Верхняя граница разброса
    int fly_a, fly_b, fly_c, fly_alter; // Основные переменные
    boolean fly_st;
    String stCollect; // Рабочая строка
    ArrayList<Integer> work_list; // Рабочий массив
    ArrayList<ArrayList<Integer>> work_set; // Набор рабочих массивов
    ArrayList<String> data_list; // Набор результирующих строк
    String st_note; // Строка описания
    /**
     * Starts at 1, so the first call on an instance flips it to 0 and uses " + ". Each later call
     * on the same instance switches between sum and difference of cubes.
     */
    int int_sign = 1; // Индекс знака, чередуется при каждом вызове
    String[] st_sign = {" + ", " - "};
    public PrcBlackSmith_08() {}

    /**
     * Builds a worked example of A³ ± B³ factored as (A ± B)(A² ∓ AB + B²). It returns five step
     * strings and then the joined note at index 5.
     */
    public ArrayList<String> BlackSmithGenerator() {
        work_set = new ArrayList<>();
        data_list = new ArrayList<>();
        random = new Random();
        work_list = new ArrayList<>();
        /* Определение чисел a и b для исходного уравнения и формирования первой строки */
        fly_a = random.nextInt(UP_BORD) + 20;
        work_list.add(fly_a);
        int_sign = Math.abs(int_sign - 1);
        // The loop ends because any B from 10 to 20 is never above A.
        do { fly_b = random.nextInt(UP_BORD) + 10; }
        while(fly_a < fly_b);
        work_list.add(fly_b);
        /* Первая строка (A^3 + или - B^3) */
        work_set.add(work_list);
        stCollect = "";
        stCollect += String.valueOf(work_list.get(0)) + "\u00B3";
        stCollect += st_sign[int_sign];
        stCollect += String.valueOf(work_list.get(1)) + "\u00B3";
        data_list.add(stCollect);
        /* Вторая строка (A + или - B)(A^2 - или + AB + B^2) */
        stCollect = "";
        stCollect += "( ";
        stCollect += String.valueOf(work_list.get(0));
        stCollect += st_sign[int_sign];
        stCollect += String.valueOf(work_list.get(1));
        stCollect += " )";
        stCollect += " ( ";
        stCollect += String.valueOf(work_list.get(0)) + "\u00B2";
        // The middle term of the second factor always takes the sign opposite to the first factor.
        stCollect += st_sign[Math.abs(int_sign - 1)];
        stCollect += String.valueOf(work_list.get(0));
        stCollect += " \u00B7 ";
        stCollect += String.valueOf(work_list.get(1));
        stCollect += " + ";
        stCollect += String.valueOf(work_list.get(1)) + "\u00B2";
        stCollect += " )";
        data_list.add(stCollect);
        /* Третья строка расчет первого множителя и слагаемых второго */
        work_list = new ArrayList<>();
        // work_set index 0 holds A and B, index 1 the first factor and three terms, index 2 both
        // factors. Later reads depend on this order of adds.
        if (int_sign == 0) work_list.add(work_set.get(0).get(0) + work_set.get(0).get(1));
        else work_list.add(work_set.get(0).get(0) - work_set.get(0).get(1));
        work_list.add(work_set.get(0).get(0) * work_set.get(0).get(0));
        work_list.add(work_set.get(0).get(0) * work_set.get(0).get(1));
        work_list.add(work_set.get(0).get(1) * work_set.get(0).get(1));
        work_set.add(work_list);
        /* Третья строка (A + или - B)(A^2 - или + AB + B^2) в числах */
        stCollect = "";
        stCollect += String.valueOf(work_list.get(0)); // множитель
        stCollect += "( ";
        stCollect += String.valueOf(work_list.get(1));
        stCollect += st_sign[Math.abs(int_sign - 1)];
        stCollect += String.valueOf(work_list.get(2));
        stCollect += " + ";
        stCollect += String.valueOf(work_list.get(3));
        stCollect += " )";
        data_list.add(stCollect);
        /* Четвертая строка расчет обоих множителей */
        work_list = new ArrayList<>();
        if (int_sign == 0) work_list.add(work_set.get(0).get(0) + work_set.get(0).get(1));
        else work_list.add(work_set.get(0).get(0) - work_set.get(0).get(1));
        if (int_sign == 0) work_list.add(work_set.get(1).get(1) - work_set.get(1).get(2) + work_set.get(1).get(3));
        else work_list.add(work_set.get(1).get(1) + work_set.get(1).get(2) + work_set.get(1).get(3));
        work_set.add(work_list);
        /* Четвертая строка произведение множителей */
        stCollect = "";
        stCollect += String.valueOf(work_list.get(0)); // множитель
        stCollect += " \u00B7 ";
        stCollect += String.valueOf(work_list.get(1));
        data_list.add(stCollect);
        work_list = new ArrayList<>();
        // Example: A = 30, B = 12 with plus gives 42( 900 - 360 + 144 ), 42 · 684 and 28728, equal
        // to 27000 + 1728.
        work_list.add(work_set.get(2).get(0) * work_set.get(2).get(1));
        work_set.add(work_list);
        stCollect = "";
        stCollect += String.valueOf(work_list.get(0));
        data_list.add(stCollect);
        /* Объединение элементов в одну строку через перенос строки
         * 0 - std;
         * 1 - factorization;
         * 2 - computed terms;
         * 3 - factors;
         * 4 - solution;
         * */
        st_note = data_list.get(0) + "\n" + data_list.get(1) + "\n" + data_list.get(2) + "\n" + data_list.get(3) + "\n" +
                data_list.get(0) + " = " + data_list.get(4);
        data_list.add(st_note);
        return data_list;
    }
}
