/*
 * Generates one random worked example of squaring a two-part sum or difference, such as 43²
 * written as (40+3)², and returns every step as display text. BlackSmithGenerator is the only
 * entry point. Each call assigns new lists to every collection field, so the lists returned by an
 * earlier call are not changed by a later one. String rows go into the returned data_set. The
 * matching numbers go into work_set, which stays in the field and is not returned.
 */
package ru.mimera.polynomial.set_theory.theory_06;

import java.util.ArrayList;
import java.util.Random;

public class TaskBlackSmith_06
{
    ArrayList<ArrayList<String>> data_set;
    ArrayList<ArrayList<Integer>> work_set;
    ArrayList<String> data_list;
    ArrayList<Integer> work_list;
    String st_note;
    Random random;
    int fly_a;
    int fly_b;
    int fly_c;
    int fly_alter;
    boolean fly_st;
    final int UP_BORD=6;
    final int UPS_BORD=4;
    public TaskBlackSmith_06()
    {

    }
    /**
     * Returns six rows: c², the bracket (a±b)², the formula with a², 2·a·b and b², the three
     * products, the total, and one string that joins all the steps with newlines. Rows one to
     * three hold one token per element.
     */
    public ArrayList<ArrayList<String>> BlackSmithGenerator()
    {
        work_set=new ArrayList<>();
        data_set=new ArrayList<>();
        work_list=new ArrayList<>();
        data_list=new ArrayList<>();
        random=new Random();
        // a is one of 20, 30, 40, 50, 60 or 70.
        fly_a=(random.nextInt(UP_BORD)+2)*10;
        work_list.add(fly_a);
        // b is 1 to 4, so a-b is at least 16 and never reaches zero.
        fly_b=random.nextInt(UPS_BORD)+1;
        work_list.add(fly_b);
        // true: (a+b)², false: (a-b)²
        fly_st=random.nextBoolean();
        if (fly_st) fly_c=fly_a+fly_b;
        else fly_c=fly_a-fly_b;
        work_list.add(fly_c);
        work_set.add(work_list);
        data_list.add(String.valueOf(work_list.get(2))+"\u00B2");
        data_set.add(data_list);
        // Each row needs a fresh list, because the previous one is now held inside data_set and
        // adding to it would merge two rows.
        data_list=new ArrayList<>();
        data_list.add("( ");
        data_list.add(String.valueOf(work_list.get(0)));
        data_list.add((fly_st)?"+":"-");
        data_list.add(String.valueOf(work_list.get(1)));
        data_list.add(")\u00B2");
        data_set.add(data_list);
        data_list=new ArrayList<>();
        data_list.add(String.valueOf(work_list.get(0))+"\u00B2");
        data_list.add((fly_st)?"+":"-");
        data_list.add("2");
        data_list.add("\u00B7");
        data_list.add(String.valueOf(work_list.get(0)));
        data_list.add("\u00B7");
        data_list.add(String.valueOf(work_list.get(1)));
        data_list.add("+");
        data_list.add(String.valueOf(work_list.get(1))+"\u00B2");
        data_set.add(data_list);
        work_list=new ArrayList<>();
        // The second work row holds the three products; for a=40 and b=3 they are 1600, 240 and 9.
        work_list.add(fly_a*fly_a);
        work_list.add(fly_a*2*fly_b);
        work_list.add(fly_b*fly_b);
        work_set.add(work_list);
        data_list=new ArrayList<>();
        data_list.add(String.valueOf(work_list.get(0)));
        data_list.add((fly_st)?"+":"-");
        data_list.add(String.valueOf(work_list.get(1)));
        data_list.add("+");
        data_list.add(String.valueOf(work_list.get(2)));
        data_set.add(data_list);
        work_list=new ArrayList<>();
        // With a=40 and b=3, the sum gives 1600+240+9=1849, which is 43², and the difference gives
        // 1600-240+9=1369, which is 37².
        if(fly_st) work_list.add(fly_a*fly_a+fly_a*2*fly_b+fly_b*fly_b);
        else work_list.add(fly_a*fly_a-fly_a*2*fly_b+fly_b*fly_b);
        work_set.add(work_list);
        data_list=new ArrayList<>();
        data_list.add(String.valueOf(work_list.get(0)));
        data_set.add(data_list);
        // full solution text built from all the steps above
        data_list=new ArrayList<>();
        // Reads fixed token positions from rows 0 to 4. If the number of tokens a row gets above
        // changes, these indexes must change too, or get throws IndexOutOfBoundsException.
        st_note=data_set.get(0).get(0)+"\n"+
                data_set.get(1).get(0)+data_set.get(1).get(1)+data_set.get(1).get(2)+data_set.get(1).get(3)+data_set.get(1).get(4)+"\n"+
                data_set.get(2).get(0)+data_set.get(2).get(1)+data_set.get(2).get(2)+data_set.get(2).get(3)+data_set.get(2).get(4)+
                data_set.get(2).get(5)+data_set.get(2).get(6)+data_set.get(2).get(7)+data_set.get(2).get(8)+"\n"+
                data_set.get(3).get(0)+data_set.get(3).get(1)+data_set.get(3).get(2)+data_set.get(3).get(3)+data_set.get(3).get(4)+"\n"+
                data_set.get(0).get(0)+" = "+data_set.get(4).get(0);
        data_list.add(st_note);
        data_set.add(data_list);
        return data_set;
    }
}
