package ru.mimera.polynomial.set_practice;

import java.util.ArrayList;
import java.util.Random;

public class PrcBlackSmith_05 {
    Random random;
    final int UP_BORD = 6; // Верхняя граница разброса
    final int UPS_BORD = 4; // Второй параметр на разброс
    int fly_a, fly_b, fly_c, fly_alter; // Основные переменные
    String stCollect; // Рабочая строка
    boolean fly_st; // Переменная определения знака
    ArrayList<ArrayList<Integer>> work_set; // Набор рабочих массивов
    ArrayList<Integer> work_list; // Рабочий массив
    ArrayList<String> data_list; // Набор рабочих строк
    String st_note; // Строка описания

    public PrcBlackSmith_05() {}

    /**
     * Builds one worked example of squaring A + B or A - B. It returns five step strings followed
     * by the joined note, so the note is always the last element, at index 5.
     */
    public ArrayList<String> BlackSmithGenerator() {
        work_set = new ArrayList<>();
        data_list = new ArrayList<>();
        work_list = new ArrayList<>();
        random = new Random();
        /* Определение самих чисел */
        fly_a = (random.nextInt(UP_BORD) + 2) * 10;
        work_list.add(fly_a);
        fly_b = random.nextInt(UPS_BORD) + 1;
        work_list.add(fly_b);
        /* Определение знака "-" или "+" */
        fly_st = random.nextBoolean();
        if (fly_st) fly_c = fly_a + fly_b;
        else fly_c = fly_a - fly_b;
        work_list.add(fly_c);
        work_set.add(work_list);
        /* Первая строка C^2, где C = A + или - B */
        stCollect = "";
        stCollect += String.valueOf(work_list.get(2)) + "\u00B2";
        data_list.add(stCollect);
        /* Вторая строка (A + или - B)^2 */
        stCollect = "";
        stCollect += "( ";
        stCollect += String.valueOf(work_list.get(0));
        // Example: A = 30, B = 2 with minus gives 28², ( 30 - 2 )², 30² - 2 · 30 · 2 + 2², 900 -
        // 120 + 4 and 784.
        stCollect += (fly_st ? " + " : " - ");
        stCollect += String.valueOf(work_list.get(1));
        stCollect += " )\u00B2";
        data_list.add(stCollect);
        /* Третья строка A^2 + или - 2AB + B^2 */
        stCollect = "";
        stCollect += String.valueOf(work_list.get(0)) + "\u00B2";
        stCollect += (fly_st ? " + " : " - ");
        stCollect += "2";
        stCollect += " \u00B7 ";
        stCollect += String.valueOf(work_list.get(0));
        stCollect += " \u00B7 ";
        stCollect += String.valueOf(work_list.get(1));
        // The B² term is added for either sign, so this plus does not depend on fly_st.
        stCollect += " + ";
        stCollect += String.valueOf(work_list.get(1)) + "\u00B2";
        data_list.add(stCollect);
        /* Четвертая строка вычисления частей выражения */
        work_list = new ArrayList<>();
        // Terms are stored without sign; the sign comes from fly_st both when printed and when the
        // result is computed.
        work_list.add(fly_a * fly_a);
        work_list.add(fly_a * 2 * fly_b);
        work_list.add(fly_b * fly_b);
        work_set.add(work_list);
        /* Четвертая строка A^2 + или - 2AB + B^2 в числах */
        stCollect = "";
        stCollect += String.valueOf(work_list.get(0));
        stCollect += (fly_st ? " + " : " - ");
        stCollect += String.valueOf(work_list.get(1));
        stCollect += " + ";
        stCollect += String.valueOf(work_list.get(2));
        data_list.add(stCollect);
        /* Пятая строка вычисление результата */
        work_list = new ArrayList<>();
        if (fly_st) {
            work_list.add(fly_a * fly_a + fly_a * 2 * fly_b + fly_b * fly_b);
        } else {
            work_list.add(fly_a * fly_a - fly_a * 2 * fly_b + fly_b * fly_b);
        }
        work_set.add(work_list);
        /* Пятая строка результат */
        stCollect = "";
        stCollect += String.valueOf(work_list.get(0));
        data_list.add(stCollect);
        /* Объединение элементов в одну строку через перенос строки
        * 0 - std;
        * 1 - square of sum;
        * 2 - expanded formula;
        * 3 - computed terms;
        * 4 - solution;
        * */
        st_note = data_list.get(0) + "\n" + data_list.get(1) + "\n" + data_list.get(2) + "\n" +
                data_list.get(3) + "\n" + data_list.get(0) + " = " + data_list.get(4);
        // The last line repeats the first string before " = ", so the note ends with C² = result.
        data_list.add(st_note);
        return data_list;
    }
}
