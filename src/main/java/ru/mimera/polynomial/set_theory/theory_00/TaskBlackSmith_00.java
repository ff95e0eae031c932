/*
 * Generates one random task: two linear expressions ax + by + c with nonzero integer coefficients
 * from -12 to 12, their term-by-term sum and a three-line note. BlackSmithGenerator builds new
 * lists and arrays on every call, fills one list of 19 strings (sign and magnitude pairs followed
 * by the note) and returns it as the only element of an outer list. The second expression's
 * coefficients are drawn after the first, so each can be checked against its partner, which keeps
 * every sum nonzero.
 */
package ru.mimera.polynomial.set_theory.theory_00;

import java.util.ArrayList;
import java.util.Random;

public class TaskBlackSmith_00 {

    // Распределяем ссылки на объявленные данные
    String st_note;
    String[] st_sign = {"+", "-"};
    int fly_a, plus_sign[], plus_sign_results[];
    Random random;
    int args[], args_results[];
    ArrayList<String> data_list;
    ArrayList<ArrayList<String>> data_set;
    ArrayList<Integer> work_list;
    ArrayList<ArrayList<Integer>> work_set;



    public ArrayList<ArrayList<String>> BlackSmithGenerator() {
        random = new Random();
        data_list = new ArrayList<>();
        data_set = new ArrayList<>();

        args = new int[6];
        plus_sign = new int[6];

        args_results = new int[3];
        plus_sign_results = new int[3];

        // Генерируем ненулевые коэффициенты от -12 до 12 для первого выражения
        for(int i = 0; i < 3; i++) {
            do {
                // nextInt(25) yields 0 to 24, so subtracting 12 gives -12 to 12; a zero is drawn
                // again.
                args[i] = random.nextInt(25) - 12;
            } while(args[i] == 0);
            // Zero is excluded, so sign index 0 ("+") means positive and 1 ("-") means negative;
            // the magnitude goes in the next slot.
            if (args[i] > 0) plus_sign[i] = 0;
            else plus_sign[i] = 1;
            data_list.add(st_sign[plus_sign[i]]);
            data_list.add(String.valueOf(Math.abs(args[i])));
        }

        // Коэффициенты второго выражения не должны обнулять сумму
        for(int i = 3; i < 6; i++) {
            do {
                args[i] = random.nextInt(25) - 12;
            } while((args[i] == 0) || (args[i] == -args[i - 3]));
            if (args[i] > 0) plus_sign[i] = 0;
            else plus_sign[i] = 1;
            data_list.add(st_sign[plus_sign[i]]);
            data_list.add(String.valueOf(Math.abs(args[i])));
        }

        for(int i = 0; i < 3; i++) {
            args_results[i] = args[i] + args[i + 3];
            if (args_results[i] > 0) plus_sign_results[i] = 0;
            else plus_sign_results[i] = 1;
            data_list.add(st_sign[plus_sign_results[i]]);
            data_list.add(String.valueOf(Math.abs(args_results[i])));
        }

        // Формируем пояснение
        st_note = (args[0] == 1 ? "" : args[0]) + "x " + st_sign[plus_sign[1]] + " " +
                (Math.abs(args[1]) == 1 ? "" : Math.abs(args[1])) + "y " +
                st_sign[plus_sign[2]] + " " + Math.abs(args[2]) + " " +
                st_sign[plus_sign[3]] + " " +
                (Math.abs(args[3]) == 1 ? "" : Math.abs(args[3])) + "x " +
                st_sign[plus_sign[4]] + " " +
                (Math.abs(args[4]) == 1 ? "" : Math.abs(args[4])) + "y " +
                st_sign[plus_sign[5]] + " " + Math.abs(args[5]) + "\n" +
                (args[0] == 1 ? "" : args[0]) + "x " +
                st_sign[plus_sign[3]] + " " +
                (Math.abs(args[3]) == 1 ? "" : Math.abs(args[3])) + "x " +
                st_sign[plus_sign[1]] + " " +
                (Math.abs(args[1]) == 1 ? "" : Math.abs(args[1])) + "y " +
                st_sign[plus_sign[4]] + " " +
                (Math.abs(args[4]) == 1 ? "" : Math.abs(args[4])) + "y " +
                st_sign[plus_sign[2]] + " " + Math.abs(args[2]) + " " +
                st_sign[plus_sign[5]] + " " + Math.abs(args[5]) +
                "\n" + (args_results[0] == 1 ? "" : args_results[0]) + "x " +
                st_sign[plus_sign_results[1]] + " " +
                (Math.abs(args_results[1]) == 1 ? "" : Math.abs(args_results[1])) + "y " +
                st_sign[plus_sign_results[2]] + " " + Math.abs(args_results[2]);

        // The note gives the original sum, the same terms grouped as x, y and constants, and the
        // result. For example, 3, -1, 5 and 2, 4, -7 give "3x - y + 5 + 2x + 4y - 7", "3x + 2x - y
        // + 4y + 5 - 7" and "5x + 3y - 2". The leading coefficient is dropped only when it is
        // exactly 1.
        data_list.add(st_note);
        data_set.add(data_list);
        return data_set;
    }
}
