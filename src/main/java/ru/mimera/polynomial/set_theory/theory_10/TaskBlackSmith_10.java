package ru.mimera.polynomial.set_theory.theory_10;

import java.util.ArrayList;
import java.util.Random;

/**
 * Builds one worked example of cubing a two-term sum or difference as display tokens.
 */
public class TaskBlackSmith_10 {

    ArrayList<ArrayList<String>> data_set;
    ArrayList<String> data_list;
    ArrayList<ArrayList<Integer>> work_set;
    ArrayList<Integer> work_list;
    Random random;

    int fly_a, fly_b, fly_c, fly_alter;
    boolean fly_st;

    String st_note;

    final int UP_BORD = 6;
    final int UPS_BORD = 4;

    public TaskBlackSmith_10() {
    }

    /**
     * Returns six lists: c³; "( a ± b )³" as 5 tokens; the expanded formula as 15 tokens; its
     * numeric terms as 7 tokens; the answer; and the combined summary text. Every call creates new
     * lists, so a data_set returned earlier is left unchanged. a is 20 to 70 in steps of ten and b
     * is 1 to 4, so c runs from 16 to 74.
     */
    public ArrayList<ArrayList<String>> BlackSmithGenerator(){
        // обнуляю наборы массивов для хранения чисел и текста
        work_set = new ArrayList<>();
        data_set = new ArrayList<>();
        work_list = new ArrayList<>();
        data_list = new ArrayList<>();

        // инициализирую рандом
        random = new Random();

        // ПРЕДВАРИТЕЛЬНЫЕ ПОДГОТОВКИ
        // a - генерирую первое число (20, 30 до 70)
        fly_a = (random.nextInt(6) + 2) * 10;
        // добавляю моё число в множество
        work_list.add(fly_a);

        // b - генерирование второго числа. одно из шага (1, 2, 3, 4)
        fly_b = random.nextInt(4) + 1;
        // добавляю моё число в множество
        work_list.add(fly_b);

        // st - генерирование знака операции
        // + = true
        // - = false
        fly_st = random.nextBoolean();

        // c - рассчитываю третье число
        if (fly_st) fly_c = fly_a + fly_b; else fly_c = fly_a - fly_b;
        // добавляю моё число в множество
        work_list.add(fly_c);

        // ШАГ 1 - c³
        // добавляю лист-множество в work_set
        work_set.add(work_list);

        //добавляю лист чисел в data_list
        data_list.add(String.valueOf(work_list.get(2)) + "³");
        // добавляю data_list в data_set
        data_set.add(data_list);

        // ШАГ 2 - ( a + b )³

        // обнуляю data_list
        data_list = new ArrayList<>();
        // добавлю знаки и иные текстовые значения в data_list
        data_list.add("( ");
        // work_list still holds a, b and c here, at indices 0, 1 and 2.
        data_list.add(String.valueOf(work_list.get(0)));
        if (fly_st) data_list.add(" + "); else data_list.add(" - ");
        data_list.add(String.valueOf(work_list.get(1)));
        data_list.add(" )³");
        // добавляю data_list в data_set
        data_set.add(data_list);


        // ШАГ 3 - a³+3a²b+3ab²+b³
        // обнуляю data_list
        // формирую текстовое отображение шага 3
        data_list = new ArrayList<>();
        // The 3ab² term always gets " + ". Only the 3a²b and b³ terms take the operation sign,
        // which matches (a-b)³ = a³ - 3a²b + 3ab² - b³.
        data_list.add(String.valueOf(work_list.get(0)) + "³");
        if (fly_st) data_list.add(" + "); else data_list.add(" - ");
        data_list.add("3");
        data_list.add(" · ");
        data_list.add(String.valueOf(work_list.get(0)) + "²");
        data_list.add(" · ");
        data_list.add(String.valueOf(work_list.get(1)));
        data_list.add(" + ");
        data_list.add("3");
        data_list.add(" · ");
        data_list.add(String.valueOf(work_list.get(0)));
        data_list.add(" · ");
        data_list.add(String.valueOf(work_list.get(1)) + "²");
        if (fly_st) data_list.add(" + "); else data_list.add(" - ");
        data_list.add(String.valueOf(work_list.get(1)) + "³");
        // добавляю data_list в data_set
        data_set.add(data_list);

        // стандартная теорема сложения дополняется возведенными в квадрат и куб.
        // (x+y)² = x² + 2xy + y²
        // (x-y)³ = x³ - 3x²y + 3xy² - y³
        // обнуляю work_list
        work_list = new ArrayList<>();
        // начинаю записывать числа по модулю ( a³+3a²b+3ab²+b³ )
        // записываю (a³)
        work_list.add(fly_a * fly_a * fly_a);
        // записываю (3a²b)
        work_list.add(fly_a * 3 * fly_a * fly_b);
        // записываю (3ab²)
        work_list.add(fly_a * 3 * fly_b * fly_b);
        // записываю (b³)
        work_list.add(fly_b * fly_b * fly_b);
        // добавляю лист-множество в work_set
        work_set.add(work_list);

        // обнуляю data_list
        data_list = new ArrayList<>();
        // формирую числовое отображение шага 3
        data_list.add(String.valueOf(work_list.get(0)));
        if (fly_st) data_list.add(" + "); else data_list.add(" - ");
        data_list.add(String.valueOf(work_list.get(1)));
        data_list.add(" + ");
        data_list.add(String.valueOf(work_list.get(2)));
        if (fly_st) data_list.add(" + "); else data_list.add(" - ");
        data_list.add(String.valueOf(work_list.get(3)));
        // добавляю data_list в data_set
        data_set.add(data_list);

        // ШАГ 4 - ответ
        // обнуляю work_list
        work_list = new ArrayList<>();
        // The result equals c³. For 30+2: 27000 + 5400 + 360 + 8 = 32768 = 32³. For 30-2: 27000 -
        // 5400 + 360 - 8 = 21952 = 28³. The largest case, 70+4, gives 405224 and stays well within
        // int.
        if (fly_st) work_list.add(fly_a*fly_a*fly_a + fly_a*3*fly_a*fly_b + fly_a*3*fly_b*fly_b + fly_b*fly_b*fly_b);
        else work_list.add(fly_a*fly_a*fly_a - fly_a*3*fly_a*fly_b + fly_a*3*fly_b*fly_b - fly_b*fly_b*fly_b);
        // добавляю лист-множество в work_set
        work_set.add(work_list);

        // обнуляю data_list
        data_list = new ArrayList<>();
        data_list.add(String.valueOf(work_list.get(0)));
        // добавляю data_list в data_set
        data_set.add(data_list);

        // ШАГ 5 - запись примера и текстового пояснения..
        // обнуляю data_list
        data_list = new ArrayList<>();
        // в st_note записываю все числовые множества
        st_note =

                data_set.get(0).get(0) + "\n" +
                        data_set.get(1).get(0) + data_set.get(1).get(1) + data_set.get(1).get(2) + data_set.get(1).get(3) + data_set.get(1).get(4) + "\n" +
                        data_set.get(2).get(0) + data_set.get(2).get(1) + data_set.get(2).get(2) + data_set.get(2).get(3) + data_set.get(2).get(4) + data_set.get(2).get(5) + data_set.get(2).get(6) + data_set.get(2).get(7) + data_set.get(2).get(8) + data_set.get(2).get(9) + data_set.get(2).get(10) + data_set.get(2).get(11) + data_set.get(2).get(12) + data_set.get(2).get(13) + data_set.get(2).get(14) + "\n" +
                        data_set.get(3).get(0) + data_set.get(3).get(1) + data_set.get(3).get(2) + data_set.get(3).get(3) + data_set.get(3).get(4) + data_set.get(3).get(5) + data_set.get(3).get(6) + "\n" +
                        data_set.get(0).get(0) + " = " + data_set.get(4).get(0);
        // записываю в data_list полученное текстовое описание, составленное из всех предыдущих шагов
        data_list.add(st_note);
        // добавляю data_list в data_set
        data_set.add(data_list);

        return data_set;
    }
}
