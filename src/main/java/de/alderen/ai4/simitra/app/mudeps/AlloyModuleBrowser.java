package de.alderen.ai4.simitra.app.mudeps;

import edu.mit.csail.sdg.ast.Module;
import edu.mit.csail.sdg.ast.Sig;

/**
 * Finds the signatures of a DPIL model in a parsed Alloy module.
 */
public class AlloyModuleBrowser {

	private final Module world;

	public AlloyModuleBrowser(Module world) {
		this.world = world;
	}

	public Sig getSig_TaskEvent() {
		for (Sig sig : world.getAllReachableSigs()) {
			// Labels in the main module carry the "this/" prefix, so only a TaskEvent declared
			// there matches.
			if (sig.label.equals("this/TaskEvent")) {
				return sig;
			}
		}
		throw new IllegalArgumentException("The model has no sig TaskEvent.");
	}
}
