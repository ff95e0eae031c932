/*
 * Builds a random bracket-expansion exercise and its worked solution as text. BlackSmithGenerator
 * draws eight nonzero coefficients a..h for ax(bx + cy + d) + ex(fx + gy + h) and formats that
 * expression. It then writes the products out term by term, computes the six products and the
 * three sums of like terms, and formats each stage as a list of string tokens. work_set keeps the
 * integer stages in order (coefficients, products, sums), and later stages read earlier ones by
 * index, so the steps must run in this order. The token rows are returned with a final one-element
 * list that joins every stage with newlines.
 */
package ru.mimera.polynomial.set_theory.theory_02;

import java.util.ArrayList;
import java.util.Random;

/**
 * Производит генерацию текстовой информации для задания с раскрытием скобок.
 */
public class TaskBlackSmith_02 {

    /**
     * Множество строк, полученных из случайных коэффициентов, в виде,
     * пригодном для вывода.
     */
    ArrayList<ArrayList<String>> data_set;
    /**
     * Token list of the output row being built; a new list is created after each row is added to
     * data_set, so the rows never share a list.
     */
    ArrayList<String> data_list;

    /**
     * The whole worked solution as one newline-separated string, filled at the end of
     * BlackSmithGenerator.
     */
    String st_note; //описание итоговой строки

    /**
     * Множество коэффициентов: исходные, после раскрытия скобок и после
     * группировки подобных слагаемых
     */
    ArrayList<ArrayList<Integer>> work_set;
    /**
     * Integer list of the current stage; a new list is created before each stage because the
     * previous one stays referenced inside work_set.
     */
    ArrayList<Integer> work_list;

    /**
     * Случайный генератор стартовых коэффициентов
     */
    Random random;

    /**
     * With nextInt(UP_BORD) - DOWN_BORD a draw lies in -9..8: nextInt returning 0 gives -9, and
     * returning 17 gives 8.
     */
    final int UP_BORD = 18, DOWN_BORD = 9;
    /**
     * случайный коэффициент, отличный от нуля
     */
    int fly_a;

    /**
     * Returns five lists: the expression tokens, the written-out products, the products, the
     * grouped sums, and a one-element list with the joined text. Each call recreates every field,
     * so lists returned by an earlier call are not changed by a later one.
     */
    public ArrayList<ArrayList<String>> BlackSmithGenerator() {
        //в режиме генератора, получаем массив ключевых двумерных массивов
        work_set = new ArrayList<ArrayList<Integer>>();
        data_set = new ArrayList<ArrayList<String>>();
        work_list = new ArrayList<Integer>();
        data_list = new ArrayList<String>();
        // A new unseeded Random is made on each call, so each call draws its own coefficients.
        random = new Random();

        //---------------Блок первичной генерации--------------------
        //генерируем 8 стартовых коэффициентов
        for (int i = 0; i < 8; i++) {
            //записываем случайно сгенерированные цифры - как стартовые коэф
            do fly_a = random.nextInt(UP_BORD) - DOWN_BORD;
            //если полученное значение = 0 - повторяем генерацию.
            while (fly_a == 0);
            // Coefficients are kept in order a..h: indices 0 and 4 are the outer multipliers, 1–3
            // and 5–7 the x, y and constant terms inside the brackets.
            work_list.add(fly_a);
        }
        //заполняем колекцию коэфициентов
        work_set.add(work_list);

        //---------Приведение в удобный для вывода вид--------------------
        //строка 1
        if (work_list.get(0) < 0)
            data_list.add((Math.abs(work_list.get(0)) == 1 ?
                    "-" : work_list.get(0)) + "x");
        else data_list.add((work_list.get(0) == 1 ?
                "" : work_list.get(0)) + "x");
        // Row 1 yields 17 tokens, and st_note later reads indices 0–16 of it, so adding or
        // removing a token here shifts that concatenation.
        data_list.add("( ");
        // A coefficient of ±1 loses its digit: -1 prints "-x", 1 prints "x", and -5 prints "-5x".
        if (work_list.get(1) < 0)
            data_list.add((Math.abs(work_list.get(1)) == 1 ?
                    "-" : work_list.get(1)) + "x");
        else data_list.add((work_list.get(1) == 1 ?
                "" : work_list.get(1)) + "x");
        // For inner terms the sign is a separate token and the number is printed as its absolute
        // value, so c = -4 becomes " - " then "4y".
        if (work_list.get(2) < 0) data_list.add(" - ");
        else data_list.add(" + ");
        data_list.add((Math.abs(work_list.get(2)) == 1 ?
                "" : Math.abs(work_list.get(2))) + "y");
        if (work_list.get(3) < 0) data_list.add(" - ");
        else data_list.add(" + ");
        // The constant keeps its digits even when it is 1, since no variable follows it.
        data_list.add(String.valueOf(Math.abs(work_list.get(3))));
        data_list.add(")");
        // The sign of e joins the two products, so the second product then starts with |e|.
        if (work_list.get(4) < 0) data_list.add(" - ");
        else data_list.add(" + ");
        data_list.add((Math.abs(work_list.get(4)) == 1 ?
                "" : Math.abs(work_list.get(4))) + "x");
        data_list.add("( ");
        if (work_list.get(5) < 0)
            data_list.add((Math.abs(work_list.get(5)) == 1 ?
                    "-" : work_list.get(5)) + "x");
        else data_list.add((work_list.get(5) == 1 ?
                "" : work_list.get(5)) + "x");
        if (work_list.get(6) < 0) data_list.add(" - ");
        else data_list.add(" + ");
        data_list.add((Math.abs(work_list.get(6)) == 1 ?
                "" : Math.abs(work_list.get(6))) + "y");
        if (work_list.get(7) < 0) data_list.add(" - ");
        else data_list.add(" + ");
        data_list.add(String.valueOf(Math.abs(work_list.get(7))));
        data_list.add(")");
        //добавляем готовую для вывода строку в множество вывода.
        data_set.add(data_list);
        // A new list for row 2; the old one now belongs to data_set.
        data_list = new ArrayList<String>();
        //<-----------конец записи первой из четырёх строк

        //строка 2
        if (work_list.get(0) < 0)
            data_list.add((Math.abs(work_list.get(0)) == 1 ?
                    "-" : work_list.get(0)) + "x");
        else data_list.add((work_list.get(0) == 1 ?
                "" : work_list.get(0)) + "x");
        // Row 2 writes each product out, and a negative factor is wrapped in parentheses: -1 gives
        // "(-x)", and -5 gives "(" + -5 + "x)" = "(-5x)".
        if (work_list.get(1) < 0)
            data_list.add((Math.abs(work_list.get(1)) == 1 ?
                    "(-" : "(" + work_list.get(1)) + "x)");
        else data_list.add((work_list.get(1) == 1 ?
                "" : work_list.get(1)) + "x");
        // The outer multiplier a is repeated before each later term, with its sign as the joining
        // token and its absolute value as the coefficient; e.g. a = -3, c = 4 adds " - ", "3x",
        // "4y".
        if (work_list.get(0) < 0) data_list.add(" - ");
        else data_list.add(" + ");
        data_list.add((Math.abs(work_list.get(0)) == 1 ?
                "" : Math.abs(work_list.get(0))) + "x");
        if (work_list.get(2) < 0)
            data_list.add((Math.abs(work_list.get(2)) == 1 ?
                    "(-" : "(" + work_list.get(2)) + "y)");
        else data_list.add((work_list.get(2) == 1 ?
                "" : work_list.get(2)) + "y");
        if (work_list.get(0) < 0) data_list.add(" - ");
        else data_list.add(" + ");
        data_list.add((Math.abs(work_list.get(0)) == 1 ?
                "" : Math.abs(work_list.get(0))) + "x");
        // A negative constant is printed in parentheses, e.g. d = -4 gives "(-4)".
        if (work_list.get(3) < 0)
            data_list.add("(" + work_list.get(3) + ")");
        else data_list.add(String.valueOf(work_list.get(3)));
        // The second product repeats the pattern, with e as the multiplier and f, g, h as the
        // factors.
        if (work_list.get(4) < 0) data_list.add(" - ");
        else data_list.add(" + ");
        data_list.add((Math.abs(work_list.get(4)) == 1 ?
                "" : Math.abs(work_list.get(4))) + "x");
        if (work_list.get(5) < 0)
            data_list.add((Math.abs(work_list.get(5)) == 1 ?
                    "(-" : "(" + work_list.get(5)) + "x)");
        else data_list.add((work_list.get(5) == 1 ?
                "" : work_list.get(5)) + "x");
        if (work_list.get(4) < 0) data_list.add(" - ");
        else data_list.add(" + ");
        data_list.add((Math.abs(work_list.get(4)) == 1 ?
                "" : Math.abs(work_list.get(4))) + "x");
        if (work_list.get(6) < 0)
            data_list.add((Math.abs(work_list.get(6)) == 1 ?
                    "(-" : "(" + work_list.get(6)) + "y)");
        else data_list.add((work_list.get(6) == 1 ?
                "" : work_list.get(6)) + "y");
        if (work_list.get(4) < 0) data_list.add(" - ");
        else data_list.add(" + ");
        data_list.add((Math.abs(work_list.get(4)) == 1 ?
                "" : Math.abs(work_list.get(4))) + "x");
        // Row 2 also holds 17 tokens, matching the indices 0–16 that st_note reads.
        if (work_list.get(7) < 0)
            data_list.add("(" + (work_list.get(7) + ")"));
        else data_list.add(String.valueOf(work_list.get(7)));
        //выводим вторую распечатанную строку в множество вывода
        data_set.add(data_list);

        //обновляем значение генерации
        work_list = new ArrayList<Integer>();
        // work_list is replaced before the products are added, because the old list is
        // work_set.get(0); appending to it would put the products after the eight coefficients
        // that the next lines read.
        data_list = new ArrayList<String>();
        //строка 3
        //раскрываем скобки: перемножаем коэффициенты
        work_list.add(work_set.get(0).get(0) * work_set.get(0).get(1));
        work_list.add(work_set.get(0).get(0) * work_set.get(0).get(2));
        work_list.add(work_set.get(0).get(0) * work_set.get(0).get(3));
        work_list.add(work_set.get(0).get(4) * work_set.get(0).get(5));
        work_list.add(work_set.get(0).get(4) * work_set.get(0).get(6));
        work_list.add(work_set.get(0).get(4) * work_set.get(0).get(7));
        // Stored as work_set index 1, which the grouping step reads.
        work_set.add(work_list);
        if (work_list.get(0) < 0)
            data_list.add((Math.abs(work_list.get(0)) == 1 ? "-" : work_list.get(0)) + "x²");
        else data_list.add((work_list.get(0) == 1 ? "" : work_list.get(0)) + "x²");
        // Row 3 gives 11 tokens: a first term, then five sign/term pairs.
        if (work_list.get(1) < 0) data_list.add(" - ");
        else data_list.add(" + ");
        data_list.add((Math.abs(work_list.get(1)) == 1 ? "" : Math.abs(work_list.get(1))) + "xy");
        if (work_list.get(2) < 0) data_list.add(" - ");
        else data_list.add(" + ");
        data_list.add((Math.abs(work_list.get(2)) == 1 ? "" : Math.abs(work_list.get(2))) + "x");
        if (work_list.get(3) < 0) data_list.add(" - ");
        else data_list.add(" + ");
        // Index 3 is ef, the second x² term, so here it follows the x term ad rather than the
        // first x² term.
        data_list.add((Math.abs(work_list.get(3)) == 1 ? "" : Math.abs(work_list.get(3))) + "x²");
        if (work_list.get(4) < 0) data_list.add(" - ");
        else data_list.add(" + ");
        data_list.add((Math.abs(work_list.get(4)) == 1 ? "" : Math.abs(work_list.get(4))) + "xy");
        if (work_list.get(5) < 0) data_list.add(" - ");
        else data_list.add(" + ");
        data_list.add((Math.abs(work_list.get(5)) == 1 ? "" : Math.abs(work_list.get(5))) + "x");
        //добавляем третью строку в множество вывода
        data_set.add(data_list);
        // обнуляем строку.
        work_list = new ArrayList<Integer>();
        //Теперь строка 4
        data_list = new ArrayList<String>();
        //группируем подобные слагаемые
        for (int i = 0; i < 3; i++) {
            // Like terms sit three apart: i = 0 sums ab + ef (x²), i = 1 sums ac + eg (xy), and i
            // = 2 sums ad + eh (x); e.g. 6 + (-6) = 0.
            work_list.add(work_set.get(1).get(i) + work_set.get(1).get(i + 3));
        }
        // Stored as work_set index 2; the range of each sum stays within int, e.g. (-9)(-9) +
        // (-9)(-9) = 162.
        work_set.add(work_list);
        // A zero sum prints as a bare "0" instead of "0x²".
        if (work_list.get(0) < 0)
            data_list.add((Math.abs(work_list.get(0)) == 1 ? "-" : work_list.get(0)) + "x²");
        else if(work_list.get(0) == 0){data_list.add(String.valueOf(work_list.get(0)));}
        else data_list.add((Math.abs(work_list.get(0)) == 1 ? "" : work_list.get(0)) + "x²");
        // Zero is not below zero, so a zero sum gets " + " and then "0", producing " + 0".
        if (work_list.get(1) < 0) data_list.add(" - ");
        else data_list.add(" + ");
        // Row 4 has five tokens: three terms with two sign tokens between them.
        if (work_list.get(1) == 0) data_list.add(String.valueOf(work_list.get(1)));
        else data_list.add((Math.abs(work_list.get(1)) == 1 ? "" : Math.abs(work_list.get(1))) + "xy");
        if (work_list.get(2) < 0) data_list.add(" - ");
        else data_list.add(" + ");
        if (work_list.get(2) == 0) data_list.add(String.valueOf(work_list.get(2)));
        else data_list.add((Math.abs(work_list.get(2)) == 1 ? "" : Math.abs(work_list.get(2))) + "x");
        //добавляем четвёртую строку в множество вывода
        data_set.add(data_list);
        // конечная формулировка
        data_list = new ArrayList<String>();
        /*
         * приводим к удобоваримому для вывода в приложение виду:
         * все строки решения склеиваются в одну
         */
        st_note = data_set.get(0).get(0) + data_set.get(0).get(1) + data_set.get(0).get(2) +
                data_set.get(0).get(3) + data_set.get(0).get(4) + data_set.get(0).get(5) +
                data_set.get(0).get(6) + data_set.get(0).get(7) + data_set.get(0).get(8) +
                data_set.get(0).get(9) + data_set.get(0).get(10) + data_set.get(0).get(11) +
                data_set.get(0).get(12) + data_set.get(0).get(13) + data_set.get(0).get(14) +
                data_set.get(0).get(15) + data_set.get(0).get(16) + "\n" +
                data_set.get(1).get(0) + data_set.get(1).get(1) + data_set.get(1).get(2) +
                data_set.get(1).get(3) + data_set.get(1).get(4) + data_set.get(1).get(5) +
                data_set.get(1).get(6) + data_set.get(1).get(7) + data_set.get(1).get(8) +
                data_set.get(1).get(9) + data_set.get(1).get(10) + data_set.get(1).get(11) +
                data_set.get(1).get(12) + data_set.get(1).get(13) + data_set.get(1).get(14) +
                data_set.get(1).get(15) + data_set.get(1).get(16) + "\n" +
                data_set.get(2).get(0) + data_set.get(2).get(1) + data_set.get(2).get(2) +
                data_set.get(2).get(3) + data_set.get(2).get(4) + data_set.get(2).get(5) +
                data_set.get(2).get(6) + data_set.get(2).get(7) + data_set.get(2).get(8) +
                data_set.get(2).get(9) + data_set.get(2).get(10) + "\n" +
                data_set.get(2).get(0) + data_set.get(2).get(5) + data_set.get(2).get(6) +
                data_set.get(2).get(1) + data_set.get(2).get(2) + data_set.get(2).get(7) +
                data_set.get(2).get(8) + data_set.get(2).get(3) + data_set.get(2).get(4) +
                data_set.get(2).get(9) + data_set.get(2).get(10) + "\n" +
                data_set.get(3).get(0) + data_set.get(3).get(1) + data_set.get(3).get(2) +
                data_set.get(3).get(3) + data_set.get(3).get(4);
        //добавляем итоговую строку отдельным элементом
        data_list.add(st_note);
        // st_note joins rows 1, 2 and 3 in order, then repeats row 3 regrouped by like terms
        // (tokens 0,5,6 for x², then 1,2,7,8 for xy, then 3,4,9,10 for x), then row 4; it goes in
        // as element 0 of this fifth list.
        data_set.add(data_list);
        // The caller receives data_set with five entries: four token rows and the joined text.
        return data_set;
    }

}
