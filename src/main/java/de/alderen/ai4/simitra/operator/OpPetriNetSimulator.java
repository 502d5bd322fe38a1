/*
 * Declares an operator with keys for a Petri net model, a trace count and a maximum trace length,
 * plus an event log output port and a private simulation helper taking a count and a length; the
 * constructor only forwards the description.
 */
package de.alderen.ai4.simitra.operator;

import com.rapidminer.operator.Operator;
import com.rapidminer.operator.OperatorDescription;
import com.rapidminer.operator.ports.OutputPort;

import org.deckfour.xes.model.XLog;

public class OpPetriNetSimulator extends Operator {
	
	/**
	 * The count and length keys are the same strings as in the Declare simulator.
	 */
	public static final String PARAM_NAME_PROCESS_MODEL = "petri net";
	public static final String PARAM_NAME_NUMBER_OF_TRACES = "number of traces";
	public static final String PARAM_NAME_TRACE_LENGTH = "max. trace length";
	//OutputPorts
	private OutputPort xesOutput = getOutputPorts().createPort("event log");
	

	public OpPetriNetSimulator(OperatorDescription description) {
		super(description);
  }

	private XLog startSimulation(int traces, int length) {
		
		return null;
	}
}
