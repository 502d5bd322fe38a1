package de.alderen.ai4.simitra.app.mudeps;

import edu.mit.csail.sdg.alloy4.A4Reporter;
import edu.mit.csail.sdg.alloy4.Err;
import edu.mit.csail.sdg.ast.Command;
import edu.mit.csail.sdg.ast.Module;
import edu.mit.csail.sdg.ast.Sig;
import edu.mit.csail.sdg.parser.CompUtil;
import edu.mit.csail.sdg.translator.A4Options;
import edu.mit.csail.sdg.translator.A4Solution;
import edu.mit.csail.sdg.translator.TranslateAlloyToKodkod;

/**
 * An Alloy model parsed from its file, run through its first command.
 */
public class AlloyComponent {

	private final Module world;

	public AlloyComponent(String alloyFile) throws Err {
		// A syntax or type error in the file leaves this constructor as Err.
		this.world = CompUtil.parseEverything_fromFile(A4Reporter.NOP, null, alloyFile);
	}

	public Module getWorld() {
		return world;
	}

	/**
	 * Runs the first command with the scope of sig set to length, exactly so if exact; null when
	 * the model has no command.
	 */
	public A4Solution executeFromFile(int length, Sig sig, boolean exact) throws Err {
		// A model without a command yields null rather than an exception, so callers must test the
		// result before using it.
		if (world.getAllCommands().isEmpty()) {
			return null;
		}
		// change gives a new Command that alters only sig's scope; every other scope stays as the
		// model's first command wrote it.
		Command command = world.getAllCommands().get(0).change(sig, exact, length);
		return TranslateAlloyToKodkod.execute_command(A4Reporter.NOP, world.getAllReachableSigs(), command, new A4Options());
	}
}
