/*
 * Generates one random practice exercise: a two-term bracket in x and y times a three-term bracket
 * with a constant, with every step of the expansion written out as text. Five nonzero coefficients
 * go into the first row of work_set. Their six pairwise products form the second row, and
 * collecting the two xy products gives the third row. Each step is rendered into data_list right
 * after the row it needs, so the rows must be built in that order. The returned list holds six
 * step strings followed by one string that joins them with line breaks.
 */
package ru.mimera.polynomial.set_practice;

import java.util.ArrayList;
import java.util.Random;

/**
 * The fields BlackSmithGenerator uses are either recreated or overwritten at the start of each
 * call, so one exercise's numbers do not leak into the next.
 */
public class PrcBlackSmith_03 {
	public PrcBlackSmith_03( ) { }

	/**
	 * Output of a call: six formatted steps plus the joined summary. A fresh list is created on
	 * each call, so lists returned by earlier calls are not changed by later ones.
	 */
	ArrayList<String> data_list;
	String text;
	String note;
	/**
	 * Scratch slot for the coefficient currently being drawn. Each draw loop rerolls it until the
	 * value passes its test.
	 */
	int coef;
	int[] args = new int[5];
	Random random;
	/**
	 * nextInt(UP_BORD) yields 0..17, so subtracting DOWN_BORD gives -9..8. With zero rejected,
	 * that leaves 17 possible values per coefficient.
	 */
	final int UP_BORD = 18, DOWN_BORD = 9;
	/**
	 * Buffer for one row of coefficients. After each row is added to work_set it is replaced by a
	 * new list, so every row in work_set is a separate list.
	 */
	ArrayList<Integer> work_list;
	/**
	 * Rows by stage, naming the inputs (ax + by)(cx + dy + e). Row 0 holds a, b, c, d, e. Row 1
	 * holds the products ac, ad, ae, bc, bd, be. Row 2 holds the collected terms ac, ae, ad + bc,
	 * bd, be.
	 */
	ArrayList<ArrayList<Integer>> work_set;
	
	/**
	 * Returns the steps in order: the original product, the distributed form, the products written
	 * factor by factor, the expanded sum, the regrouped sum, the collected result, and finally all
	 * six joined. Each call draws its coefficients from a new Random.
	 */
	public ArrayList<String> BlackSmithGenerator() {
	    work_set = new ArrayList<ArrayList<Integer>>( );
	
	    data_list = new ArrayList<String>( );
	    work_list = new ArrayList<Integer>( );

	    random = new Random( );
	    // 0: коэф. при x в первой скобке. 
	    do {
	        // Zero is redrawn so that every term appears in each printed step.
	        coef = random.nextInt(UP_BORD) - DOWN_BORD;
	    } while(coef == 0);
		work_list.add(coef);
	    
	 	// 1: коэф. при y в первой скобке. 
	    do {
	        coef = random.nextInt(UP_BORD) - DOWN_BORD;
	    } while(coef == 0);
		work_list.add(coef);
	    
	 	// 2: коэф. при x во второй скобке. 
	    do {
	        coef = random.nextInt(UP_BORD) - DOWN_BORD;
	    } while(coef == 0);
		work_list.add(coef);
	    
	 	// 3: коэф. при y во второй скобке (скобки не должны быть пропорциональны). 
	    do {
	        // d is kept only if it is nonzero and |a·d| differs from |b·c|. This keeps the
	        // brackets non-proportional and also guarantees a·d + b·c is never zero, so the xy
	        // term survives collection. For a = 2, b = 3, c = 4, both d = 6 and d = -6 are
	        // rejected, since |2·6| = |3·4| = 12.
	        coef = random.nextInt(UP_BORD) - DOWN_BORD;
	        if( 
	        	(Math.abs(work_list.get(0) * coef) != 
	        				Math.abs(work_list.get(1) * work_list.get(2)) ) &&
	        				(coef != 0) )
			{
	        		work_list.add(coef);
			// The break ends the loop right after the value is stored. The loop condition is the
			// same test negated, so a rejected draw simply repeats.
			break; }
	    } while( (Math.abs(work_list.get(0) * coef) == 
					Math.abs(work_list.get(1) * work_list.get(2))) || 
					(coef == 0) );
	    
	 	// 4: коэф. в свободном члене. 
	    do {
	        coef = random.nextInt(UP_BORD) - DOWN_BORD;
	    } while(coef == 0);
		work_list.add(coef);
		
		// Row 0 is complete here, and every string below reads its coefficients back from it.
		work_set.add(work_list);
		work_list = new ArrayList<Integer>( );

		// Step 0 prints the two brackets side by side. For a = -1, b = 2, c = 3, d = -1, e = -4 it
		// gives "( -x + 2y )( 3x - y - 4 )".
		text = "";
		text += "( ";
	   // 0:  
		if( work_set.get(0).get(0) < 0 )
        	text += ( ( Math.abs( work_set.get(0).get(0) ) == 1 ) ? "-" : 
        		( work_set.get(0).get(0) ) ) + "x";
        else text += (work_set.get(0).get(0) == 1 ? "" : 
        	work_set.get(0).get(0)) + "x";
	   // 1: 
		text += (work_set.get(0).get(1) < 0 ? " - " : " + "); 
		// A coefficient of magnitude 1 prints no digit, and the sign comes only from the separate
		// " - " or " + " piece. A leading negative coefficient instead carries its own minus, as
		// in "-x" or "-5x".
		text += (Math.abs(work_set.get(0).get(1)) == 1 ? "" : 
        		Math.abs( work_set.get(0).get(1) )) + "y";
	    
		text += " )";
    // ------------------------------------------------- 	
		text += "( ";
	   // 2:  
		if( work_set.get(0).get(2) < 0 )
        	text += ( ( Math.abs( work_set.get(0).get(2) ) == 1 ) ? "-" : 
        		( work_set.get(0).get(2) ) ) + "x";
        else text += (work_set.get(0).get(2) == 1 ? "" : 
        	work_set.get(0).get(2)) + "x";
	   // 3: 
		text += (work_set.get(0).get(3) < 0 ? " - " : " + "); 
		text += (Math.abs(work_set.get(0).get(3)) == 1 ? "" : 
        		Math.abs( work_set.get(0).get(3) )) + "y";

	   // 4: 
		text += (work_set.get(0).get(4) < 0 ? " - " : " + ");
		// The constant always shows its number, even for a magnitude of 1, because no variable
		// follows it.
		text += Math.abs( work_set.get(0).get(4) );
		
		text += " )";

		data_list.add(text);
	// -------------------------------------------------  	
		text = "";
	   // 0:  
		if( work_set.get(0).get(0) < 0 )
        	text += ( ( Math.abs( work_set.get(0).get(0) ) == 1 ) ? "-" : 
        		( work_set.get(0).get(0) ) ) + "x";
        else text += (work_set.get(0).get(0) == 1 ? "" : 
        	work_set.get(0).get(0)) + "x";
		// Step 1 distributes: ax is written directly before a copy of the second bracket, then by
		// before another copy. The example gives "-x( 3x - y - 4 ) + 2y( 3x - y - 4 )".
		text += "( ";
	   // 2:  
		if( work_set.get(0).get(2) < 0 )
        	text += ( ( Math.abs( work_set.get(0).get(2) ) == 1 ) ? "-" : 
        		( work_set.get(0).get(2) ) ) + "x";
        else text += (work_set.get(0).get(2) == 1 ? "" : 
        	work_set.get(0).get(2)) + "x";
	   // 3: 
		text += (work_set.get(0).get(3) < 0 ? " - " : " + "); 
		text += (Math.abs(work_set.get(0).get(3)) == 1 ? "" : 
        		Math.abs( work_set.get(0).get(3) )) + "y";

	   // 4: 
		text += (work_set.get(0).get(4) < 0 ? " - " : " + ");
		text += Math.abs( work_set.get(0).get(4) );
		
		text += " )";
		
		// The sign of b joins the two distributed halves, so by loses its own minus here.
		text += (work_set.get(0).get(1) < 0 ? " - " : " + "); 
		text += (Math.abs(work_set.get(0).get(1)) == 1 ? "" : 
        		Math.abs( work_set.get(0).get(1) )) + "y";
		text += "( ";
    // ------------------------------------------------- 	
	   // 2:  
		if( work_set.get(0).get(2) < 0 )
        	text += ( ( Math.abs( work_set.get(0).get(2) ) == 1 ) ? "-" : 
        		( work_set.get(0).get(2) ) ) + "x";
        else text += (work_set.get(0).get(2) == 1 ? "" : 
        	work_set.get(0).get(2)) + "x";
	   // 3: 
		text += (work_set.get(0).get(3) < 0 ? " - " : " + "); 
		text += (Math.abs(work_set.get(0).get(3)) == 1 ? "" : 
        		Math.abs( work_set.get(0).get(3) )) + "y";

	   // 4: 
		text += (work_set.get(0).get(4) < 0 ? " - " : " + ");
		text += Math.abs( work_set.get(0).get(4) );
		
		text += " )";
		
		data_list.add(text);
	// -------------------------------------------------  		
		text = "";
        
	   // 0:  
		if( work_set.get(0).get(0) < 0 )
        	text += ( ( Math.abs( work_set.get(0).get(0) ) == 1 ) ? "-" : 
        		( work_set.get(0).get(0) ) ) + "x";
        else text += (work_set.get(0).get(0) == 1 ? "" : 
        	work_set.get(0).get(0)) + "x";
		
	   // 2: 
		if( work_set.get(0).get(2) < 0 )
        	text += ( ( Math.abs( work_set.get(0).get(2) ) == 1 ) ?
						"(-" : "(" + work_set.get(0).get(2) ) + "x)";
        else text += (work_set.get(0).get(2) == 1 ? "" : 
        	work_set.get(0).get(2)) + "x";
	    
	   // 0: 
		text += (work_set.get(0).get(0) < 0 ? " - " : " + "); 
		
		// Step 2 writes each of the six products as two factors: a or b with its sign, then c, d
		// or e. A negative second factor is wrapped in parentheses, and a positive one is appended
		// bare. The example gives "-x3x - x(-y) - x(-4) + 2y3x + 2y(-y) + 2y(-4)".
		text += (Math.abs(work_set.get(0).get(0)) == 1 ? "" : 
        		Math.abs( work_set.get(0).get(0) )) + "x";
		
	   // 3:
		if( work_set.get(0).get(3) < 0 )
        	text += ( ( Math.abs( work_set.get(0).get(3) ) == 1 ) ?
						"(-" : "(" + work_set.get(0).get(3) ) + "y)";
        else text += (work_set.get(0).get(3) == 1 ? "" : 
        	work_set.get(0).get(3)) + "y";
		
	   // 0: 
		text += (work_set.get(0).get(0) < 0 ? " - " : " + "); 
		
		// The product with e follows. A negative constant is printed in parentheses with its
		// minus, as "(-4)", and a positive one as the plain number.
		text += (Math.abs(work_set.get(0).get(0)) == 1 ? "" : 
        		Math.abs( work_set.get(0).get(0) )) + "x";
		
	   // 4:
		if( work_set.get(0).get(4) < 0 )
        	text += "(" + ( work_set.get(0).get(4) + ")");
        else text += work_set.get(0).get(4);
		
	   // 1: 
		text += (work_set.get(0).get(1) < 0 ? " - " : " + "); 
		
		// The second half repeats the same three second factors, now after by.
		text += (Math.abs(work_set.get(0).get(1)) == 1 ? "" : 
        		Math.abs( work_set.get(0).get(1) )) + "y";
		
	   // 2: 
		if( work_set.get(0).get(2) < 0 )
        	text += ( ( Math.abs( work_set.get(0).get(2) ) == 1 ) ?
						"(-" : "(" + work_set.get(0).get(2) ) + "x)";
        else text += (work_set.get(0).get(2) == 1 ? "" : 
        	work_set.get(0).get(2)) + "x";
		
	   // 1: 
		text += (work_set.get(0).get(1) < 0 ? " - " : " + "); 
		
		text += (Math.abs(work_set.get(0).get(1)) == 1 ? "" : 
        		Math.abs( work_set.get(0).get(1) )) + "y";
		
	   // 3: 
		if( work_set.get(0).get(3) < 0 )
        	text += ( ( Math.abs( work_set.get(0).get(3) ) == 1 ) ?
						"(-" : "(" + work_set.get(0).get(3) ) + "y)";
        else text += (work_set.get(0).get(3) == 1 ? "" : 
        	work_set.get(0).get(3)) + "y";
		
	   // 1: 
		text += (work_set.get(0).get(1) < 0 ? " - " : " + "); 
		
		text += (Math.abs(work_set.get(0).get(1)) == 1 ? "" : 
        		Math.abs( work_set.get(0).get(1) )) + "y";
		
	   // 4:
		if( work_set.get(0).get(4) < 0 )
        	text += "(" + ( work_set.get(0).get(4) + ")");
        else text += work_set.get(0).get(4);
	    
		data_list.add(text);
		text = "";
	// -------------------------------------------------    	
	    // Заносим коэффициенты слагаемых после раскрытия скобок: 
		
			// 0: 
		work_list.add(
				( work_set.get(0).get(0) * work_set.get(0).get(2) ) );
			// 1:
		work_list.add(
				( work_set.get(0).get(0) * work_set.get(0).get(3) ) );
			// 2:
		work_list.add(
				( work_set.get(0).get(0) * work_set.get(0).get(4) ) );
			// 3: 
		work_list.add(
				( work_set.get(0).get(1) * work_set.get(0).get(2) ) );
			// 4:
		work_list.add(
				( work_set.get(0).get(1) * work_set.get(0).get(3) ) );
			// 5:
		work_list.add(
				( work_set.get(0).get(1) * work_set.get(0).get(4) ) );
		
		// -------------------
		
		work_set.add( work_list );
		// Row 1 lists the products in the order ac, ad, ae, bc, bd, be. None of them can be zero,
		// because all five inputs are nonzero.
		work_list = new ArrayList<Integer>( );
		
		// -------------------------------------
	    
		text = "";
	   // 0:  
		if( work_set.get(1).get(0) < 0 )
        	text += ( ( Math.abs( work_set.get(1).get(0) ) == 1 ) ? "-" : 
        		( work_set.get(1).get(0) ) ) + "x\u00b2";
        else text += (work_set.get(1).get(0) == 1 ? "" : 
        	work_set.get(1).get(0)) + "x\u00b2";
	    
	   // 1: 
		text += (work_set.get(1).get(1) < 0 ? " - " : " + "); 
		// Step 3 prints the products as terms ac x², ad xy, ae x, bc xy, bd y², be y in row order,
		// so the two xy terms are not yet adjacent. The example gives "-3x² + xy + 4x + 6xy - 2y²
		// - 8y".
		text += (Math.abs(work_set.get(1).get(1)) == 1 ? "" : 
        		Math.abs( work_set.get(1).get(1) )) + "xy";
	    
	   // 2: 
		text += (work_set.get(1).get(2) < 0 ? " - " : " + "); 
		text += (Math.abs(work_set.get(1).get(2)) == 1 ? "" : 
        		Math.abs( work_set.get(1).get(2) )) + "x";
	    
	   // 3: 
		text += (work_set.get(1).get(3) < 0 ? " - " : " + "); 
		text += (Math.abs(work_set.get(1).get(3)) == 1 ? "" : 
        		Math.abs( work_set.get(1).get(3) )) + "xy";
	   // 4: 
		text += (work_set.get(1).get(4) < 0 ? " - " : " + "); 
		text += (Math.abs(work_set.get(1).get(4)) == 1 ? "" : 
        		Math.abs( work_set.get(1).get(4) )) + "y\u00b2";
	   // 5: 
		text += (work_set.get(1).get(5) < 0 ? " - " : " + "); 
		text += (Math.abs(work_set.get(1).get(5)) == 1 ? "" : 
        		Math.abs( work_set.get(1).get(5) )) + "y";
		
		data_list.add(text);
		text = "";
	// -------------------------------------------------  	
		// Те же слагаемые, сгруппированные по подобным.
   // 0:  
		if( work_set.get(1).get(0) < 0 )
        	text += ( ( Math.abs( work_set.get(1).get(0) ) == 1 ) ? "-" : 
        		( work_set.get(1).get(0) ) ) + "x\u00b2";
        else text += (work_set.get(1).get(0) == 1 ? "" : 
        	work_set.get(1).get(0)) + "x\u00b2";
	   // 2:  
		text += (work_set.get(1).get(2) < 0 ? " - " : " + "); 
		// Step 4 moves ae x ahead of the xy terms so that ad xy and bc xy sit together. The
		// example gives "-3x² + 4x + xy + 6xy - 2y² - 8y".
		text += (Math.abs(work_set.get(1).get(2)) == 1 ? "" : 
        		Math.abs( work_set.get(1).get(2) )) + "x";
        
	   // 1: 
		text += (work_set.get(1).get(1) < 0 ? " - " : " + "); 
		text += (Math.abs(work_set.get(1).get(1)) == 1 ? "" : 
        		Math.abs( work_set.get(1).get(1) )) + "xy";
	   // 3: 
		text += (work_set.get(1).get(3) < 0 ? " - " : " + "); 
		text += (Math.abs(work_set.get(1).get(3)) == 1 ? "" : 
        		Math.abs( work_set.get(1).get(3) )) + "xy";
	    
	   // 4: 
		text += (work_set.get(1).get(4) < 0 ? " - " : " + "); 
		text += (Math.abs(work_set.get(1).get(4)) == 1 ? "" : 
        		Math.abs( work_set.get(1).get(4) )) + "y\u00b2";
	    
	   // 5: 
		text += (work_set.get(1).get(5) < 0 ? " - " : " + "); 
		text += (Math.abs(work_set.get(1).get(5)) == 1 ? "" : 
        		Math.abs( work_set.get(1).get(5) )) + "y";
		
		data_list.add(text);
		text = "";
	    // ------------------------------------------------- 	
		// Приводим подобные: слагаемые xy (1 и 3) складываются.
		work_list.add(work_set.get(1).get(0));
		
		work_list.add(work_set.get(1).get(2));
		
		// Only the xy coefficient is a sum; the other four entries are copied unchanged. In the
		// example, 1 + 6 = 7.
		work_list.add(
				(work_set.get(1).get(1) + work_set.get(1).get(3)) );
		
		work_list.add(work_set.get(1).get(4));
		
		work_list.add(work_set.get(1).get(5));
		
		// -------------------
		
		work_set.add( work_list );
		work_list = new ArrayList<Integer>( );
		
		// -------------------------------------------------
		
		text = "";
	   // 0: 
		if( work_set.get(2).get(0) < 0 )
        	text += ( ( Math.abs( work_set.get(2).get(0) ) == 1 ) ? 
        		"-" : ( work_set.get(2).get(0) ) ) + "x\u00b2";
        else text += ( work_set.get(2).get(0) == 1 ? "" : 
        	work_set.get(2).get(0) ) + "x\u00b2";
	    
	   // 1: 
		text += (work_set.get(2).get(1) < 0 ? " - " : " + "); 
		// Step 5 prints the collected polynomial. The example gives "-3x² + 4x + 7xy - 2y² - 8y".
		text += (Math.abs(work_set.get(2).get(1)) == 1 ? "" : 
        		Math.abs( work_set.get(2).get(1) )) + "x";
		
	   // 2: 
		text += (work_set.get(2).get(2) < 0 ? " - " : " + "); 
		if(work_set.get(2).get(2) == 0) {
			text += String.valueOf((work_set.get(2).get(1)));
		}
		else {
			text += (Math.abs(work_set.get(2).get(2)) == 1 ? "" : 
	        		Math.abs( work_set.get(2).get(2) )) + "xy";
		}	    
	    
	   // 3: 
		text += (work_set.get(2).get(3) < 0 ? " - " : " + "); 
		text += (Math.abs(work_set.get(2).get(3)) == 1 ? "" : 
        		Math.abs( work_set.get(2).get(3) )) + "y\u00b2";
	    
	   // 4: 
		text += (work_set.get(2).get(4) < 0 ? " - " : " + "); 
		text += (Math.abs(work_set.get(2).get(4)) == 1 ? "" : 
        		Math.abs( work_set.get(2).get(4) )) + "y";
	    
		// This is index 5, the last step string. The note below reads indexes 0 to 5, so all six
		// adds must come before it.
		data_list.add(text);
		
		// -------------------------------------------------  	
	    // Все шаги решения одной строкой, построчно.
	    note = data_list.get(0) + "\n";
	    // The six steps are joined with "\n", and no newline follows the last one.
	    note += data_list.get(1) + "\n";
	    note += data_list.get(2) + "\n";
	    note += data_list.get(3) + "\n";
	    note += data_list.get(4) + "\n";
	    note += data_list.get(5);
	    
	    // ------------------------------------------------- 
		
		data_list.add(note);
		// The list holds seven strings: indexes 0 to 5 are the steps in order, and index 6 is the
		// joined text.
		return data_list;
	}
}
