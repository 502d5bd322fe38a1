/*
 * Simulates a Declare model stored as Declare map XML and delivers the generated traces as an XES
 * event log. doWork reads the model file, the maximum trace length and the trace count.
 * startSimulation converts the file into a MINERful process model and lets a MINERful log maker
 * build the log from it. The log is wrapped with the RapidProM plugin context before delivery.
 */
package de.alderen.ai4.simitra.operator;

import com.rapidminer.operator.Operator;
import com.rapidminer.operator.OperatorDescription;
import com.rapidminer.operator.OperatorException;
import com.rapidminer.operator.ports.OutputPort;
import com.rapidminer.operator.ports.metadata.GenerateNewMDRule;
import com.rapidminer.parameter.ParameterType;
import com.rapidminer.parameter.ParameterTypeFile;
import com.rapidminer.parameter.ParameterTypeInt;
import com.rapidminer.tools.LogService;

import java.io.File;
import java.util.List;
import java.util.logging.Level;

import minerful.concept.ProcessModel;
import minerful.io.encdec.declaremap.DeclareMapEncoderDecoder;
import minerful.logmaker.MinerFulLogMaker;
import minerful.logmaker.params.LogMakerCmdParameters;

import org.apache.log4j.Logger;
import org.deckfour.xes.model.XLog;
import org.processmining.framework.plugin.PluginContext;
import org.rapidprom.external.connectors.prom.RapidProMGlobalContext;
import org.rapidprom.ioobjects.XLogIOObject;

public class OpDeclareSimulator extends Operator {
	
	/**
	 * Keys shared between getParameterTypes and the lookups in doWork; the count and length keys
	 * are the same strings as the equally named keys of the Petri net simulator.
	 */
	public static final String PARAM_NAME_PROCESS_MODEL = "Declare model";
	public static final String PARAM_NAME_NUMBER_OF_TRACES = "number of traces";
	public static final String PARAM_NAME_TRACE_LENGTH = "max. trace length";
	//OutputPorts
	private OutputPort xesOutput = getOutputPorts().createPort("event log");
	

	public OpDeclareSimulator(OperatorDescription description) {
		super(description);
		// Announces a new XLogIOObject on the event log port, so downstream metadata has the log
		// type before execution.
		getTransformer().addRule(new GenerateNewMDRule(this.xesOutput, XLogIOObject.class));
	}

	@Override
	public void doWork() throws OperatorException {
		super.doWork();
		
		// The trace count is declared as an int parameter but read as a Long, which is the type
		// passed on to the log maker parameters.
		Long numOfTraces = getParameterAsLong(PARAM_NAME_NUMBER_OF_TRACES);
		Integer maxLength = getParameterAsInt(PARAM_NAME_TRACE_LENGTH);
		File processModel = getParameterAsFile(PARAM_NAME_PROCESS_MODEL);				
		PluginContext context = RapidProMGlobalContext.instance().getPluginContext();	
		
		try {	
			LogService.getRoot().log(Level.INFO, "File path: " + processModel.getAbsolutePath());
			xesOutput.deliver(new XLogIOObject(startSimulation(processModel.getAbsolutePath(), numOfTraces, maxLength), context));
		} catch (IllegalArgumentException e) {
			Logger.getLogger(this.getClass()).error(e);
			throw new OperatorException("Simulation failed!", e);
		}
	}

	@Override
	public List<ParameterType> getParameterTypes() {
		List<ParameterType> pt = super.getParameterTypes();
		
		pt.add(new ParameterTypeFile(PARAM_NAME_PROCESS_MODEL,"Choose a Declare model.",false, new String[] {"xml"}));
		pt.add(new ParameterTypeInt(PARAM_NAME_TRACE_LENGTH,"This parameter defines the maximum trace length. Shorter traces are generated, too.",1,100,false));
		pt.add(new ParameterTypeInt(PARAM_NAME_NUMBER_OF_TRACES,"This parameter defines the number of traces.",1,100000,false));
		
		return pt;
	}

	private XLog startSimulation(String absolutePath, Long numOfTraces,	Integer maxLength) {
		ProcessModel processModel;
		LogMakerCmdParameters logMakParameters;
		MinerFulLogMaker logMak;
		
		// The Declare map file is converted by its path into a MINERful model before any log maker
		// parameters exist.
		processModel = DeclareMapEncoderDecoder.fromDeclareMapToMinerfulProcessModel(absolutePath);
		// The parameters combine a fixed 0 with the maximum length and the trace count; for
		// example, a length of 20 and 100 traces give (0, 20, 100).
		logMakParameters = new LogMakerCmdParameters(0, maxLength, numOfTraces);
		logMak = new MinerFulLogMaker(logMakParameters);
		return logMak.createLog(processModel);
	}
}
