package ru.mimera.polynomial.set_practice;

import java.util.ArrayList;
import java.util.Random;

public class PrcBlackSmith_06 {
    Random random;
    final int UP_BORD = 8; // Верхняя граница разброса
    int fly_a, fly_b, fly_temp; // Основные переменные
    String stCollect; // Рабочая строка
    ArrayList<Integer> work_list; // Рабочий массив
    ArrayList<ArrayList<Integer>> work_set; // Набор рабочих массивов
    ArrayList<String> data_list; // Набор результирующих строк
    String st_note; // Строка описания

    public PrcBlackSmith_06() {}

    /**
     * Builds a worked example of A² - B² through (A - B)(A + B). It returns four step strings and
     * then the joined note at index 4.
     */
    public ArrayList<String> BlackSmithGenerator() {
        work_set = new ArrayList<>();
        data_list = new ArrayList<>();
        work_list = new ArrayList<>();
        random = new Random();
        /* Определение чисел a и b для исходного уравнения и формирования первой строки */
        fly_temp = random.nextInt(UP_BORD) + 1;
        fly_a = (random.nextInt(UP_BORD) + 2) * 10;
        work_list.add(fly_a + fly_temp);
        // Redraws until B's base is below A's; this ends because 10 is always below A's base,
        // which is at least 20.
        do { fly_b = (random.nextInt(UP_BORD) + 1) * 10; }
        while(fly_a <= fly_b);
        work_list.add(fly_b + fly_temp);
        /* Первая строка (A^2 - B^2) */
        work_set.add(work_list);
        stCollect = "";
        stCollect += String.valueOf(work_list.get(0)) + "\u00B2";
        stCollect += " - ";
        stCollect += String.valueOf(work_list.get(1)) + "\u00B2";
        data_list.add(stCollect);
        /* Вторая строка (A - B)*(A + B) */
        stCollect = "";
        stCollect += "( ";
        stCollect += String.valueOf(work_list.get(0));
        stCollect += " - ";
        stCollect += String.valueOf(work_list.get(1));
        stCollect += " )";
        stCollect += "( ";
        stCollect += String.valueOf(work_list.get(0));
        stCollect += " + ";
        stCollect += String.valueOf(work_list.get(1));
        stCollect += " )";
        data_list.add(stCollect);
        /* Третья строка (A - B)*(A + B) расчет множителей */
        work_list = new ArrayList<>();
        // Reads the pair stored first in work_set, so the order of adds above must be kept.
        work_list.add(work_set.get(0).get(0) - work_set.get(0).get(1));
        work_list.add(work_set.get(0).get(0) + work_set.get(0).get(1));
        work_set.add(work_list);
        /* Третья строка A-B * A+B */
        stCollect = "";
        stCollect += String.valueOf(work_list.get(0));
        stCollect += " \u00B7 ";
        stCollect += String.valueOf(work_list.get(1));
        data_list.add(stCollect);
        /* Четвертая строка А^2 - В^2 */
        work_list = new ArrayList<>();
        // Example: offset 3 with bases 50 and 20 gives 53² - 23², ( 53 - 23 )( 53 + 23 ), 30 · 76
        // and 2280.
        work_list.add(work_set.get(1).get(0) * work_set.get(1).get(1));
        work_set.add(work_list);
        /* Четвертая строка результат */
        stCollect = "";
        stCollect += String.valueOf(work_list.get(0));
        data_list.add(stCollect);
        /* Объединение элементов в одну строку через перенос строки
         * 0 - std;
         * 1 - comp of square;
         * 2 - comp of multiply;
         * 3 - solution;
         * */
        st_note = data_list.get(0) + "\n" + data_list.get(1) + "\n" + data_list.get(2) + "\n" + data_list.get(0) + " = " +
                data_list.get(3);
        data_list.add(st_note);
        return data_list;
    }

}
