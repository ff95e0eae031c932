/*
 * Generates one random exercise on expanding two signed brackets, ±(ax + by + c) ± (dx + ey + f),
 * and collecting like terms. BlackSmithGenerator draws eight non-zero integers into work_set[0]
 * and renders them as 16 text tokens. It then multiplies each bracket's sign into its coefficients
 * (work_set[1], 11 tokens) and adds matching coefficients (work_set[2], 5 tokens). Finally it
 * joins the token lists by fixed indices into a four-line solution, so the token counts and orders
 * of each stage must stay in step with those index lists.
 */
package ru.mimera.polynomial.set_theory.theory_01;

import java.util.ArrayList;
import java.util.Random;

//  Задание - кузнец  ( одночлены )
public class TaskBlackSmith_01 {
  
  /**
   * Values are drawn as nextInt(UP_BORD) - DOWN_BORD, giving -45..44; changing either bound shifts
   * that range, and zero is always redrawn.
   */
  final int UP_BORD = 90;
  final int DOWN_BORD = 45;
  ArrayList<String> data_list;
  /**
   * One list per stage: [0] 16 tokens of the original expression, [1] 11 tokens after expanding,
   * [2] 5 tokens after collecting, [3] the single combined text; this whole structure is what the
   * generator returns.
   */
  ArrayList<ArrayList<String>> data_set;
  ArrayList<Integer> work_list;
  /**
   * Integer side of data_set: [0] the eight drawn numbers, [1] the six expanded coefficients, [2]
   * the three collected sums.
   */
  ArrayList<ArrayList<Integer>> work_set;
  String st_note;
  int fly_a;
  Random random;
  

  /**
   * Each call assigns new lists and a new Random to the fields, so lists returned by an earlier
   * call are not touched by a later one. The worked example below uses the draws -1, 3, -1, 5, +1,
   * -2, 4, -7.
   */
  public ArrayList<ArrayList<String>> BlackSmithGenerator() {
    
    
    random = new Random();
    work_set = new ArrayList<>();
    data_set = new ArrayList<>();
    work_list = new ArrayList<>();
    data_list = new ArrayList<>();

//  1 группа
//  1.1 знак перед первой скобкой
    do {
      // nextInt(3) - 1 yields -1, 0 or 1; the loop discards 0, so the outer sign is exactly -1 or
      // +1.
      fly_a = random.nextInt(3) - 1;
    } while (fly_a==0);
    work_list.add(fly_a);
//  1.2 коэффициент при х в первом множителе (2)
    do {
      // Zero is rejected, so every term exists and the later products are never zero.
      fly_a = random.nextInt(UP_BORD) - DOWN_BORD;
    } while (fly_a==0);
    work_list.add(fly_a);
//  1.3 коэффициент при y в первом множителе (3)
    do {
      fly_a = random.nextInt(UP_BORD) - DOWN_BORD;
    } while (fly_a==0);
    work_list.add(fly_a);
//  1.4 свободный член первого множителя (4)
    do {
      fly_a = random.nextInt(UP_BORD) - DOWN_BORD;
    } while (fly_a==0);
    work_list.add(fly_a);
//  1.5 знак между скобками (5)
    do {
      fly_a = random.nextInt(3) - 1;
    } while (fly_a==0);
    work_list.add(fly_a);
//  2 множитель (2 скобка)  (6)
    do {
      fly_a = random.nextInt(UP_BORD) - DOWN_BORD;
    } while (fly_a==0);
    work_list.add(fly_a);
//  (7)
    do {
      fly_a = random.nextInt(UP_BORD) - DOWN_BORD;
    } while (fly_a==0);
    work_list.add(fly_a);
//  (8)
    do {
      fly_a = random.nextInt(UP_BORD) - DOWN_BORD;
    } while (fly_a==0);
    work_list.add(fly_a);
    
    // work_set[0] layout: 0 outer sign, 1-3 first bracket x, y, constant, 4 sign between brackets,
    // 5-7 second bracket x, y, constant.
    work_set.add(work_list);

// вариант 1 в 1ую группу       выводим ------------------------------------------------
    data_list.add((work_list.get(0) < 0) ? "- " : "");
    data_list.add("( ");
    // The leading x term keeps its own sign: -1 prints as "-x", 1 as "x", and -3 as "-3x".
    if (work_list.get(1) < 0) {
      data_list.add(((Math.abs(work_list.get(1))) == 1 ? "-" : work_list.get(1)) + "x");
    } else {
      data_list.add(((Math.abs(work_list.get(1))) == 1 ? "" : work_list.get(1)) + "x");
    }
    data_list.add(((work_list.get(2) < 0) ? " - " : " + "));
    // A y coefficient of magnitude 1 drops the digit, so -1 becomes " - " followed by "y".
    data_list.add(((Math.abs(work_list.get(2))) == 1 ? "" : Math.abs(work_list.get(2))) + "y");
    data_list.add(((work_list.get(3) < 0) ? " - " : " + "));
    data_list.add(String.valueOf(Math.abs(work_list.get(3))));
    data_list.add(")");
    
    data_list.add(((work_list.get(4) < 0) ? " - " : " + "));
    
    // Tokens 8-15 repeat the pattern for the second bracket; the example gives "- ( 3x - y + 5) +
    // ( -2x + 4y - 7)".
    data_list.add("( ");
    if (work_list.get(5) < 0) {
      data_list.add(((Math.abs(work_list.get(5))) == 1 ? "-" : work_list.get(5)) + "x");
    } else {
      data_list.add(((Math.abs(work_list.get(5))) == 1 ? "" : work_list.get(5)) + "x");
    }
    data_list.add(((work_list.get(6) < 0) ? " - " : " + "));
    data_list.add(((Math.abs(work_list.get(6))) == 1 ? "" : Math.abs(work_list.get(6))) + "y");
    data_list.add(((work_list.get(7) < 0) ? " - " : " + "));
    data_list.add(String.valueOf(Math.abs(work_list.get(7))));
    data_list.add(")");
    
    data_set.add(data_list);
    
// ----------------------------------------------------------------
// 2 группа
//  раскрытие скобок
    data_list = new ArrayList<>();
    work_list = new ArrayList<>();
    // The outer sign multiplies into the first bracket and the middle sign into the second; the
    // example gives -3, 1, -5, -2, 4, -7.
    work_list.add(work_set.get(0).get(0) * work_set.get(0).get(1));
    work_list.add(work_set.get(0).get(0) * work_set.get(0).get(2));
    work_list.add(work_set.get(0).get(0) * work_set.get(0).get(3));
    work_list.add(work_set.get(0).get(4) * work_set.get(0).get(5));
    work_list.add(work_set.get(0).get(4) * work_set.get(0).get(6));
    work_list.add(work_set.get(0).get(4) * work_set.get(0).get(7));
    work_set.add(work_list);

//      вариант  выводим ------------------------
    if (work_list.get(0) < 1) {
      data_list.add(((Math.abs(work_list.get(0)) == 1) ? "-" : work_list.get(0)) + "x");
    } else {
      data_list.add(((Math.abs(work_list.get(0)) == 1) ? "" : work_list.get(0)) + "x");
    }
    data_list.add(((work_list.get(1) < 0) ? " - " : " + "));
    data_list.add(((Math.abs(work_list.get(1)) == 1) ? "" : Math.abs(work_list.get(1))) + "y");
    data_list.add(((work_list.get(2) < 0) ? " - " : " + "));
    data_list.add(String.valueOf(Math.abs(work_list.get(2))));

    // The second x term gets its own sign token plus an absolute value, which lets the final text
    // reorder tokens; the example line is "-3x + y - 5 - 2x + 4y - 7".
    data_list.add(((work_list.get(3) < 0) ? " - " : " + "));
    data_list.add(((Math.abs(work_list.get(3))) == 1 ? "" : Math.abs(work_list.get(3))) + "x");
    data_list.add(((work_list.get(4) < 0) ? " - " : " + "));
    data_list.add(((Math.abs(work_list.get(4)) == 1) ? "" : Math.abs(work_list.get(4))) + "y");
    data_list.add(((work_list.get(5) < 0) ? " - " : " + "));
    data_list.add(String.valueOf(Math.abs(work_list.get(5))));
    data_set.add(data_list);

// ----------------------------------------------------------------
//  приведение подобных слагаемых
    data_list = new ArrayList<>();
    work_list = new ArrayList<>();
    // Like terms add pairwise; unlike every earlier value, these sums can be 0. Example: -3 + -2 =
    // -5, 1 + 4 = 5, -5 + -7 = -12.
    work_list.add(work_set.get(1).get(0) + work_set.get(1).get(3));
    work_list.add(work_set.get(1).get(1) + work_set.get(1).get(4));
    work_list.add(work_set.get(1).get(2) + work_set.get(1).get(5));
    work_set.add(work_list);

//      вариант  выводим ------------------------
    if (work_list.get(0) < 0) {
      data_list.add(((Math.abs(work_list.get(0)) == 1) ? "-" : work_list.get(0)) + "x");
    } else if (work_list.get(0) == 0) {
      data_list.add(String.valueOf(work_list.get(0)));
    } else {
      data_list.add(((Math.abs(work_list.get(0)) == 1) ? "" : work_list.get(0)) + "x");
    }

    data_list.add(((work_list.get(1) < 0) ? " - " : " + "));
    // A zero y sum is preceded by " + " and printed as "0".
    if (work_list.get(1) == 0) {
      data_list.add(String.valueOf(work_list.get(1)));
    } else {
      data_list.add(((Math.abs(work_list.get(1)) == 1) ? "" : Math.abs(work_list.get(1))) + "y");
    }

    data_list.add(((work_list.get(2) < 0) ? " - " : " + "));
    // A zero constant sum likewise shows as " + 0".
    data_list.add(String.valueOf(Math.abs(work_list.get(2))));
    data_set.add(data_list);

// ----------------------------------------------------------------
// 3 группа готовая для вывода
    data_list = new ArrayList<>();
  // исходное выражение
    st_note = ( data_set.get(0).get(0) + data_set.get(0).get(1) +
                data_set.get(0).get(2) + data_set.get(0).get(3) +
                data_set.get(0).get(4) + data_set.get(0).get(5) +
                data_set.get(0).get(6) + data_set.get(0).get(7) + 
                data_set.get(0).get(8) + data_set.get(0).get(9) +
                data_set.get(0).get(10) + data_set.get(0).get(11) + 
                data_set.get(0).get(12) + data_set.get(0).get(13) +
                data_set.get(0).get(14) + data_set.get(0).get(15) + "\n" +
                
  // раскрытые скобки
                data_set.get(1).get(0) + data_set.get(1).get(1) +
                data_set.get(1).get(2) + data_set.get(1).get(3) + 
                data_set.get(1).get(4) + data_set.get(1).get(5) +
                data_set.get(1).get(6) + data_set.get(1).get(7) +
                data_set.get(1).get(8) + data_set.get(1).get(9) +
                data_set.get(1).get(10) + "\n" +
  // подобные слагаемые рядом
                data_set.get(1).get(0) + data_set.get(1).get(5) +
                data_set.get(1).get(6) + data_set.get(1).get(1) + 
                data_set.get(1).get(2) + data_set.get(1).get(7) + 
                data_set.get(1).get(8) +
                data_set.get(1).get(3) + data_set.get(1).get(4) + 
                data_set.get(1).get(9) + data_set.get(1).get(10) + "\n" +
  // результат
                data_set.get(2).get(0) +
                data_set.get(2).get(1) + data_set.get(2).get(2) + data_set.get(2).get(3) + 
                data_set.get(2).get(4) );
    // st_note holds four lines: the original, the expansion, the expansion reordered as x, x, y,
    // y, constant, constant (token indices 0,5,6,1,2,7,8,3,4,9,10, e.g. "-3x - 2x + y + 4y - 5 -
    // 7"), and the result "-5x + 5y - 12".
    data_list.add(st_note);
    data_set.add(data_list);
    return data_set;
  }
  
}
