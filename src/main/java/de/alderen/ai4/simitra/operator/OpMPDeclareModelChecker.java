/*
 * Checks an MP-Declare model written in Alloy for a given trace length and integer bound and
 * reports the outcome as a one-row example set. doWork resolves the model file, preferring a
 * connected file port over the file parameter. It passes the file's path and the two int
 * parameters to MPDeclareModelChecker.check and turns the boolean answer into a nominal attribute
 * named valid. Any exception during checking or table building is logged and rethrown as an
 * OperatorException.
 */
package de.alderen.ai4.simitra.operator;

import com.rapidminer.example.Attribute;
import com.rapidminer.example.table.AttributeFactory;
import com.rapidminer.example.table.DataRow;
import com.rapidminer.example.table.DoubleSparseArrayDataRow;
import com.rapidminer.example.table.GrowingExampleTable;
import com.rapidminer.example.utils.ExampleSets;
import com.rapidminer.operator.Operator;
import com.rapidminer.operator.OperatorDescription;
import com.rapidminer.operator.OperatorException;
import com.rapidminer.operator.nio.file.FileObject;
import com.rapidminer.operator.ports.InputPort;
import com.rapidminer.operator.ports.OutputPort;
import com.rapidminer.parameter.ParameterType;
import com.rapidminer.parameter.ParameterTypeFile;
import com.rapidminer.parameter.ParameterTypeInt;
import com.rapidminer.tools.LogService;
import com.rapidminer.tools.Ontology;

import de.alderen.ai4.simitra.app.mpdeclare.modelchecker.MPDeclareModelChecker;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;

public class OpMPDeclareModelChecker extends Operator {

	/**
	 * Keys shared with getParameterTypes; the model file, the trace length and the integer bound
	 * are all read on every run.
	 */
	public static final String PARAM_NAME_PROCESS_MODEL = "MP-Declare model";
	public static final String PARAM_NAME_TRACE_LENGTH = "Trace length";
	public static final String PARAM_NAME_MAX_INT = "Max. Integer";
	
	//Ports
	private OutputPort checkingResultPort = getOutputPorts().createPort("valid");
	/**
	 * When this port is connected, its file replaces the model parameter, although the parameter
	 * is still read first.
	 */
	private InputPort alsInputPort = getInputPorts().createPort("als file");
	
	public OpMPDeclareModelChecker(OperatorDescription description) {
		super(description);
	}

	@Override
	public void doWork() throws OperatorException {
		super.doWork();
		
		File model = getParameterAsFile(PARAM_NAME_PROCESS_MODEL);			
		File processModel = this.alsInputPort.isConnected() ? alsInputPort.getData(FileObject.class).getFile() : model;
		LogService.getRoot().log(Level.INFO, "Processing model: " + processModel.getName());
		
		try {
			// The boolean comes straight from the checker; the trace length parameter allows 0,
			// and the integer bound allows any int, negatives included.
			boolean result = MPDeclareModelChecker.check(processModel.getAbsolutePath(), getParameterAsInt(PARAM_NAME_TRACE_LENGTH), getParameterAsInt(PARAM_NAME_MAX_INT));
			// A nominal attribute, so the answer is stored as the string true or false rather than
			// as a number.
			Attribute validityAtt = AttributeFactory.createAttribute("valid", Ontology.NOMINAL);
			GrowingExampleTable tab = ExampleSets.createTableFrom(Collections.singletonList(validityAtt));
			DataRow row = new DoubleSparseArrayDataRow();
			// The row stores the index that the attribute's mapping assigns to "true" or "false";
			// on a fresh attribute, the first mapped string gets index 0.
			row.set(validityAtt, validityAtt.getMapping().mapString(""+result));
			// The table holds exactly this one row, so the delivered example set has one example
			// with one attribute.
			tab.addDataRow(row);
			LogService.getRoot().log(Level.INFO, "[MP-Declare Model Checker] Execution state is valid: " + result);
	        this.checkingResultPort.deliver(tab.createExampleSet());
		} catch (Exception e) {
			// Every exception is caught, including runtime ones from the table code; both toString
			// and getMessage are logged, since the message alone may be null while toString also
			// carries the class name.
			LogService.getRoot().log(Level.SEVERE, e.toString());
			LogService.getRoot().log(Level.SEVERE, e.getMessage());
			throw new OperatorException("Model check failed!", e);
		}
		
	}

	@Override
	public List<ParameterType> getParameterTypes() {
		List<ParameterType> pt = super.getParameterTypes();
		
		pt.add(new ParameterTypeFile(PARAM_NAME_PROCESS_MODEL,"Choose a MP-Declare model formulated in alloy.",false, new String[] {"als"}));
		pt.add(new ParameterTypeInt(PARAM_NAME_TRACE_LENGTH,"Please provide the length of the process execution trace, i.e. the number of events that are encoded in the Alloy model. ",0,Integer.MAX_VALUE,false));
		// The bound is declared from Integer.MIN_VALUE upward, and its description asks for a
		// value at least as high as the largest integer literal in the model.
		pt.add(new ParameterTypeInt(PARAM_NAME_MAX_INT,"Please provide the maximum integer that you want to run the check with. Be careful that you choose this integer at least as "
				+ "high as the highest integer literal in your model.",Integer.MIN_VALUE, Integer.MAX_VALUE, false));
		
		return pt;
	}
}
