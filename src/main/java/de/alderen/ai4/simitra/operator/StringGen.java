/*
 * Generates a number of random lowercase strings of one length and writes each one to the
 * RapidMiner log as index:string. doWork reads both int parameters and hands them to
 * generateString; main prints five strings of length five to standard output instead.
 */
package de.alderen.ai4.simitra.operator;

import com.rapidminer.operator.Operator;
import com.rapidminer.operator.OperatorDescription;
import com.rapidminer.operator.OperatorException;
import com.rapidminer.parameter.ParameterType;
import com.rapidminer.parameter.ParameterTypeInt;
import com.rapidminer.tools.LogService;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.logging.Level;

public class StringGen extends Operator{

  private static final String LENGTH_NAME = "length";
  private static final String AMOUNT_NAME = "amount";
  /**
   * The 26 lowercase letters; nextInt on this length yields indices 0 to 25, so every letter is
   * equally likely at each position.
   */
  private static final char[] chars = "abcdefghijklmnopqrstuvwxyz".toCharArray() ;

  public StringGen(OperatorDescription description) {
    super(description);
  }

  @Override
  public void doWork() throws OperatorException {
     List<String> result = generateString(getParameterAsInt(LENGTH_NAME), getParameterAsInt(AMOUNT_NAME));
     for (int i=0;i< result.size();i++) {
     	// Entries are numbered from 0, so the second string is logged as 1: followed by its
     	// letters.
     	LogService.getRoot().log(Level.INFO,i+":"+result.get(i));
     }
  }

  @Override
  public List<ParameterType> getParameterTypes() {
	  List<ParameterType> parameterTypes = super.getParameterTypes();
      // The length is bounded only by Integer.MAX_VALUE, while the amount is capped at 10000.
      parameterTypes.add(new ParameterTypeInt(LENGTH_NAME, "String length", 1, Integer.MAX_VALUE, false));
      parameterTypes.add(new ParameterTypeInt(AMOUNT_NAME, "Number of generated Strings", 1, 10000, false));
      return parameterTypes;
  }

	public static void main(String[] argv) {
		for (String string : generateString(5,5)) {
			System.out.println(string);
		}
	}

  private static List<String> generateString(int length, int amount){
	  List<String> allStrings = new ArrayList<String>();
	  
	  // An amount of 0 would return an empty list; the parameter minimum of 1 keeps doWork from
	  // requesting that.
	  for (int i=0;i<amount;i++) {
			StringBuilder sb = new StringBuilder();
			// A new Random is created for each string rather than shared across the outer loop.
			Random random = new Random() ;
			for (int j = 0; j < length; j++) {
			    char c = chars[random.nextInt(chars.length)] ;
			    sb.append(c) ;
			}
			allStrings.add(sb.toString());
	  }
    return allStrings;
  }
}
