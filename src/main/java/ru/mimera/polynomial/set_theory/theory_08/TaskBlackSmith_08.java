package ru.mimera.polynomial.set_theory.theory_08;

import java.util.ArrayList;
import java.util.Random;

/**
 * Builds one difference-of-squares task as rows of display tokens. Activity_theory_action_08 reads
 * these rows by fixed index, so their order must not change.
 */
public class TaskBlackSmith_08 {
    ArrayList<ArrayList<Integer>> work_set;
    ArrayList<ArrayList<String>> data_set;
    ArrayList<Integer> work_list;
    ArrayList<String> data_list;
    /**
     * Bounds every nextInt call below, so changing it shifts all the number ranges.
     */
    final int UP_BORD;
    int fly_temp, fly_a, fly_b;

    String st_note;

    Random random;

    public TaskBlackSmith_08() {
        UP_BORD = 8; // граница диапазона случайных чисел
    }

    /**
     * Returns six rows: 0 is a², " - ", b²; 1 the ten tokens of (a - b)(a + b); 2 is a - b, " · ",
     * a + b; 3 the product; 4 the full equality; 5 a single note string. New lists are made on
     * each call, so earlier results stay unchanged.
     */
    public ArrayList<ArrayList<String>> BlackSmithGenerator() { // вызов метода генератора

        work_set = new ArrayList<>(); //делаем пустышку пока
        data_set = new ArrayList<>(); //делаем пустышку пока

        work_list = new ArrayList<>(); // создаем массив для управляемого создания заданий
        data_list = new ArrayList<>();

        random = new Random(); //  получаем генератор случайных чисел

//    выставляем общую для обоих чисел цифру единиц
        fly_temp = (random.nextInt(UP_BORD) + 1);

//        настраиваем переменную а как число десятков
        fly_a = (((random.nextInt(UP_BORD) + 2))*10);
        // The units digit fly_temp is 1..8 and the tens fly_a are 20..90. Both numbers share that
        // units digit, so a - b is always a multiple of ten.
        work_list.add((fly_a + fly_temp));     //добавим это число в предназначенный для него массив
        // fly_b tens are 10..80. Since fly_a is at least 20, a draw of 10 always passes, so the
        // loop ends with b < a and a - b > 0.
        do {
            fly_b = (((random.nextInt(UP_BORD) + 1))*10);    // повторяем, пока b не станет меньше a
        } while (fly_a <= fly_b);
        work_list.add((fly_b + fly_temp));     //добавим второе число в нужный массив
        work_set.add(work_list);                     //  добавим массив проверенных чисел в рабочий массив

        data_list.add(String.valueOf(work_list.get(0))+"\u00B2");                     // Добавляем данные в буфер
        data_list.add(" - ");                     // Добавляем данные в буфер
        data_list.add(String.valueOf(work_list.get(1))+"\u00B2");                     // Добавляем данные в буфер
        data_set.add(data_list);

        data_list = new ArrayList<>();
        data_list.add("(");                     // Добавляем данные в буфер
        data_list.add(String.valueOf(work_list.get(0)));                     // Добавляем данные в буфер
        data_list.add(" - ");                     // Добавляем данные в буфер
        data_list.add(String.valueOf(work_list.get(1)));                     // Добавляем данные в буфер
        data_list.add(")");                     // Добавляем данные в буфер

        data_list.add("( ");                     // Добавляем данные в буфер
        data_list.add(String.valueOf(work_list.get(0)));                     // Добавляем данные в буфер
        data_list.add(" + ");                     // Добавляем данные в буфер
        data_list.add(String.valueOf(work_list.get(1)));                     // Добавляем данные в буфер
        data_list.add(")");                     // Добавляем данные в буфер

        data_set.add(data_list);

//    дополняем массив данных высчитывая разность и сумму

        work_list = new ArrayList<>(); // создаем массив для управляемого создания заданий
        // For example, a = 53 and b = 23 give 30 and 76.
        work_list.add((work_set.get(0).get(0) - work_set.get(0).get(1)));     //добавим это число в предназначенный для него массив
        work_list.add((work_set.get(0).get(0) + work_set.get(0).get(1)));     //добавим второе число в нужный массив
        work_set.add(work_list);                     //  добавим массив проверенных чисел в рабочий массив

        data_list = new ArrayList<>();
        data_list.add(String.valueOf(work_list.get(0)));                     // Добавляем данные в буфер
        data_list.add(" \u00B7 ");                     // Добавляем данные в буфер
        data_list.add(String.valueOf(work_list.get(1)));                     // Добавляем данные в буфер
        data_set.add(data_list);

        work_list = new ArrayList<>(); // создаем массив для управляемого создания заданий
        // 30 · 76 = 2280, the same as 53² - 23² = 2809 - 529.
        work_list.add((work_set.get(1).get(0) * work_set.get(1).get(1)));     //добавим это число в предназначенный для него массив
        work_set.add(work_list);                     //  добавим массив проверенных чисел в рабочий массив

        data_list = new ArrayList<>();
        data_list.add(String.valueOf(work_list.get(0)));                     // Добавляем данные в буфер
        data_set.add(data_list);

        data_list = new ArrayList<>();
        data_list.add(String.valueOf(work_set.get(0).get(0))+"\u00B2");                     // Добавляем данные в буфер
        data_list.add(" - ");                     // Добавляем данные в буфер
        data_list.add(String.valueOf(work_set.get(0).get(1))+"\u00B2");                     // Добавляем данные в буфер
        data_list.add(" = ");                     // Добавляем данные в буфер
        data_list.add(String.valueOf(work_list.get(0)));                     // Добавляем данные в буфер
        data_set.add(data_list);

        // This list becomes row 5. The note joins rows 0, 1, 2 and 4 line by line and leaves out
        // row 3.
        data_list = new ArrayList<>();
//        составим и добавим алгоритм
        st_note = (data_set.get(0).get(0))+ (data_set.get(0).get(1))+ (data_set.get(0).get(2))+"\n"+
                (data_set.get(1).get(0))+
                (data_set.get(1).get(1))+
                (data_set.get(1).get(2))+
                (data_set.get(1).get(3))+
                (data_set.get(1).get(4))+
                (data_set.get(1).get(5))+
                (data_set.get(1).get(6))+
                (data_set.get(1).get(7))+
                (data_set.get(1).get(8))+
                (data_set.get(1).get(9))+"\n"+

                (data_set.get(2).get(0))+
                (data_set.get(2).get(1))+
                (data_set.get(2).get(2))+"\n"+
                (data_set.get(4).get(0))+
                (data_set.get(4).get(1))+
                (data_set.get(4).get(2))+
                (data_set.get(4).get(3))+
                (data_set.get(4).get(4));

        data_list.add(st_note);
        data_set.add(data_list);
        return data_set;
    }

}
