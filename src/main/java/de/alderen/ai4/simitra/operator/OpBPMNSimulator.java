/*
 * Declares an operator that only hands its description to the RapidMiner base Operator.
 */
package de.alderen.ai4.simitra.operator;

import com.rapidminer.operator.Operator;
import com.rapidminer.operator.OperatorDescription;

public class OpBPMNSimulator extends Operator {

	public OpBPMNSimulator(OperatorDescription description) {
		super(description);
	}
}
