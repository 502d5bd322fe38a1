package de.alderen.ai4.simitra.app.mpdeclare.modelchecker;

import de.alderen.ai4.simitra.app.mudeps.AlloyComponent;

import edu.mit.csail.sdg.alloy4.A4Reporter;
import edu.mit.csail.sdg.alloy4.Err;
import edu.mit.csail.sdg.ast.Command;
import edu.mit.csail.sdg.ast.Expr;
import edu.mit.csail.sdg.ast.Module;
import edu.mit.csail.sdg.translator.A4Options;
import edu.mit.csail.sdg.translator.TranslateAlloyToKodkod;

/**
 * Checks whether an MP-Declare model written in Alloy has an instance.
 */
public class MPDeclareModelChecker {

	/**
	 * Runs the model's first command, or its facts when it has none, with traceLength as overall
	 * scope and the smallest Int bitwidth that holds maxInt.
	 */
	public static boolean check(String alloyFile, int traceLength, int maxInt) throws Err {
		Module world = new AlloyComponent(alloyFile).getWorld();
		// Without a command, the reachable facts alone are run, so a model with no run or check
		// still gets an answer.
		Expr formula = world.getAllCommands().isEmpty() ? world.getAllReachableFacts() : world.getAllCommands().get(0).formula;
		// One bit more than maxInt's binary length leaves room for the sign: 200 takes 8 bits, so
		// bitwidth is 9, which covers -256 to 255.
		int bitwidth = Integer.SIZE + 1 - Integer.numberOfLeadingZeros(maxInt);
		Command command = new Command(false, traceLength, bitwidth, -1, null, formula);
		return TranslateAlloyToKodkod.execute_command(A4Reporter.NOP, world.getAllReachableSigs(), command, new A4Options()).satisfiable();
	}
}
