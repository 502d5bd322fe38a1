/*
 * Generates an XES event log by running an Alloy solver over a process model. The model comes from
 * a connected file port or, failing that, from the model file parameter. doWork reads the trace
 * length, the trace count and the exact-length flag, resolves the model file and hands all four to
 * startSimulation. startSimulation loads the model, solves it once over the TaskEvent signature
 * and lets the XES composer turn the solution into a log, which is wrapped with the RapidProM
 * plugin context and delivered on the event log port. getParameterTypes declares the full
 * parameter form, whose keys come from the constants at the top of the class.
 */
package de.alderen.ai4.simitra.operator;

import com.rapidminer.operator.Operator;
import com.rapidminer.operator.OperatorDescription;
import com.rapidminer.operator.OperatorException;
import com.rapidminer.operator.nio.file.FileObject;
import com.rapidminer.operator.ports.InputPort;
import com.rapidminer.operator.ports.OutputPort;
import com.rapidminer.operator.ports.metadata.GenerateNewMDRule;
import com.rapidminer.parameter.ParameterType;
import com.rapidminer.parameter.ParameterTypeBoolean;
import com.rapidminer.parameter.ParameterTypeCategory;
import com.rapidminer.parameter.ParameterTypeEnumeration;
import com.rapidminer.parameter.ParameterTypeFile;
import com.rapidminer.parameter.ParameterTypeInt;
import com.rapidminer.parameter.ParameterTypeList;
import com.rapidminer.parameter.ParameterTypeString;
import com.rapidminer.parameter.ParameterTypeTupel;
import com.rapidminer.tools.LogService;

import de.alderen.ai4.simitra.app.mudeps.AlloyComponent;
import de.alderen.ai4.simitra.app.mudeps.AlloyLogComposerXES;
import de.alderen.ai4.simitra.app.mudeps.AlloyModuleBrowser;

import edu.mit.csail.sdg.alloy4.Err;
import edu.mit.csail.sdg.translator.A4Solution;

import java.io.File;
import java.io.IOException;
import java.time.LocalDateTime;
import java.util.List;
import java.util.logging.Level;

import org.deckfour.xes.model.XLog;
import org.processmining.framework.plugin.PluginContext;
import org.rapidprom.external.connectors.prom.RapidProMGlobalContext;
import org.rapidprom.ioobjects.XLogIOObject;

/**
 * 
 * Operator that generates an XES event log by simulating a DPIL process
 * model given as Alloy file.
 */

public class OPMuDePS extends Operator {
	
	/**
	 * These strings serve both as labels in the parameter form and as lookup keys for
	 * getParameterAsInt and similar calls, so a key here and its lookup in doWork must stay the
	 * same string.
	 */
	public static final String PARAM_NAME_PROCESS_MODEL = "dpil model as als file";
	public static final String PARAM_NAME_TRACE_LENGTH = "trace length";
	public static final String PARAM_NAME_TRACE_LENGTH_EXACT = "exact trace length";
	public static final String PARAM_NAME_NUMBER_OF_TRACES = "number of traces";
	public static final String PARAM_NAME_SIMMODE = "simulation mode";
	
	/**
	 * Scope keys for the identity and data object counts and for the per-entity occurrence bounds;
	 * the min and max keys name the two ints inside each occurrence tuple.
	 */
	public static final String PARAM_NAME_SCOPE_IDs = "#identities";
	public static final String PARAM_NAME_SCOPE_DOs = "#data objects";
	public static final String PARAM_NAME_SCOPE_OCCURRENCES = "occurrences";
	public static final String PARAM_NAME_SCOPE_MIN_OCCURRENCES = "minimum occurrences";
	public static final String PARAM_NAME_SCOPE_MAX_OCCURRENCES = "maxium occurrences";
	/**
	 * Private, like the org model key below; within this class it appears only in
	 * getParameterTypes.
	 */
	private static final String PARAM_NAME_SCOPE_OCCURRENCES_RATIO = "occurrences (ratio)";
	
	/**
	 * Keys for the use-all enumeration, the combined statics/ignore list and the restricted value
	 * list; the separate statics and ignore values match the two categories offered in that list.
	 */
	public static final String PARAM_NAME_USEALL = "use all";
	public static final String PARAM_NAME_STATICS_IGNORE = "statics/ignore";
	public static final String PARAM_NAME_STATICS = "statics";
	public static final String PARAM_NAME_IGNORE = "ignore";
	public static final String PARAM_NAME_RESTRICTED = "restricted";
	
	public static final String PARAM_NAME_NOISE_PROFILES = "noise profiles";
	
	/**
	 * Also referenced in the identities parameter description, which states that the identity
	 * count is ignored when an org model is given.
	 */
	private static final String PARAM_NAME_RESOURCES_AND_RELATIONS = "org model";
	
	/**
	 * Minutes between two case arrivals, per the parameter's own description.
	 */
	public static final String PARAM_NAME_INTER_ARRIVAL_OFFSET = "inter arrival offset";
	
	//Ports
	private OutputPort xesOutput = getOutputPorts().createPort("event log");
	/**
	 * Optional model source: doWork reads the file from this port when it is connected and only
	 * otherwise falls back to the model file parameter.
	 */
	private InputPort alsInputPort = getInputPorts().createPort("als file");

	
	public OPMuDePS(OperatorDescription description) {
		super(description);
		// Declares that the event log port produces a new XLogIOObject, so the metadata seen by
		// downstream operators carries that type before the process runs.
		getTransformer().addRule(new GenerateNewMDRule(this.xesOutput, XLogIOObject.class));
	}

	@Override
	public void doWork() throws OperatorException {
		LogService.getRoot().log(Level.INFO, "Alloy based simulator is working!");
		LogService.getRoot().log(Level.INFO, "Java version: " + System.getProperty("java.version"));
		// Read as ints and boxed so they can be logged with toString; their declared ranges are 1
		// to 100 for length and 1 to 100000 for the count.
		Integer maxLength = getParameterAsInt(PARAM_NAME_TRACE_LENGTH);
		Integer numOfTraces = getParameterAsInt(PARAM_NAME_NUMBER_OF_TRACES);
		boolean exactLength = getParameterAsBoolean(PARAM_NAME_TRACE_LENGTH_EXACT);
		LogService.getRoot().log(Level.INFO, "Current max. length: " + maxLength.toString());
		LogService.getRoot().log(Level.INFO, "Current max. traces: " + numOfTraces.toString());
		
		File processModel;
		
		// A connected port takes precedence over the file parameter, so the model can be produced
		// earlier in the same process.
		if (this.alsInputPort.isConnected()) {
			processModel = alsInputPort.getData(FileObject.class).getFile();
		} else {
			processModel = getParameterAsFile(PARAM_NAME_PROCESS_MODEL);
		}
				
		// The plugin context is fetched before solving because the XLogIOObject wrapper takes it
		// together with the log.
		PluginContext context = RapidProMGlobalContext.instance().getPluginContext();	
		
		try {	
			LogService.getRoot().log(Level.INFO, "Current model: " + processModel.getAbsolutePath());
			// Solving and log composition happen inside startSimulation, and wrapping and delivery
			// follow in the same expression, so nothing is delivered if solving throws.
			xesOutput.deliver(new XLogIOObject(startSimulation(processModel.getAbsolutePath(), numOfTraces, maxLength, exactLength), context));
		} catch (IllegalArgumentException | Err | IOException e) {
			// Only argument, Alloy Err and IO failures are logged and rewrapped as an
			// OperatorException with the original as cause; other runtime exceptions leave doWork
			// unchanged.
			LogService.getRoot().log(Level.SEVERE, e.getMessage());
			throw new OperatorException("Simulation failed!", e);
		}
	}
	
	@Override
	public List<ParameterType> getParameterTypes() {
		// New entries are appended after whatever the parent operator already put in the list, and
		// this list order is the order of the form.
		List<ParameterType> pt = super.getParameterTypes();
		pt.add(new ParameterTypeFile(PARAM_NAME_PROCESS_MODEL,"Choose the Alloy file that represents the desired process model.",false, new String[] {"als"}));
		pt.add(new ParameterTypeInt(PARAM_NAME_TRACE_LENGTH,"This parameter defines the trace length. Shorter traces are generated, too, if '" 
				+ PARAM_NAME_TRACE_LENGTH_EXACT + "' is not checked. Otherwise only traces of this particular length are generated if possible.",1,100,false));
		pt.add(new ParameterTypeInt(PARAM_NAME_NUMBER_OF_TRACES,"This parameter defines the number of traces.",1,100000,false));
		// Inserted at index 2 of the whole list rather than appended; with an empty parent list
		// the order becomes model file, trace length, exact flag, number of traces, but any parent
		// entries move index 2 among them instead.
		pt.add(2, new ParameterTypeBoolean(PARAM_NAME_TRACE_LENGTH_EXACT,"If checked the operator interprets the '" 
				+ PARAM_NAME_TRACE_LENGTH + "' parameter to generate only traces of the provided value. Otherwise, shorter traces might be generated, too.",false, false));
		
		// Category index 0 makes positives the default mode.
		pt.add(new ParameterTypeCategory(PARAM_NAME_SIMMODE, "Choose 'positives' to generate traces that FULFILL the given model and 'negatives' for traces that violate it somehow.", new String[] {"positives", "negatives"}, 0, false));
		
		// Identity and data object counts both accept values from 1 to 100000.
		pt.add(new ParameterTypeInt(PARAM_NAME_SCOPE_IDs,"This parameter defines the maximum number of identities. This value is ignored in case that you specify your own org model (cf." + PARAM_NAME_RESOURCES_AND_RELATIONS + ").",1,100000,true));
		pt.add(new ParameterTypeInt(PARAM_NAME_SCOPE_DOs,"This parameter defines the maximum number of data objects.",1,100000,true));
		// Each occurrence row maps an entity name to a min/max tuple, with both bounds ranging
		// from 0 to 10000.
		pt.add(new ParameterTypeList(PARAM_NAME_SCOPE_OCCURRENCES, "Lists bounds for occurrences of particular process entities.", new ParameterTypeString("entity name", "The name of the entitiy which is restricted."), new ParameterTypeTupel("min/max", "Minimum and Maximum of entity occurrences.", 
														  new ParameterType[] {new ParameterTypeInt(PARAM_NAME_SCOPE_MIN_OCCURRENCES, "Lower bound for occurrences of particular process entity.", 0, 10000), new ParameterTypeInt(PARAM_NAME_SCOPE_MAX_OCCURRENCES, "Upper bound for occurrences of particular process entity.", 0, 10000)}), true));
		// Each ratio row holds two tuples: a bound kind (min by default), an entity and a
		// numerator, then a second entity and a denominator; both numbers start at 1, so a ratio
		// such as 1/3 can be entered but a zero denominator cannot.
		pt.add(new ParameterTypeList(PARAM_NAME_SCOPE_OCCURRENCES_RATIO, "List of two pairs per line of an entity name and the ratio numerator/denominator as integer value.", new ParameterTypeTupel("numerator entity (name|numerator)", "The denominator entity of the ratio restriction.",
				 new ParameterType[] {new ParameterTypeCategory("min/max", "Is this a lower (min) or upper (max) bound?", new String[] {"min", "max"}, 0), new ParameterTypeString("entity name", "The name of one entity."), new ParameterTypeInt("numerator", "The ratio numerator as Int.", 1, 10000)}), new ParameterTypeTupel("denominator entity (name|denominator)", "The denominator entity of the ratio restriction.",
				 new ParameterType[] {new ParameterTypeString("other entity", "The name of the entity for the occurrence ratio restriction."), new ParameterTypeInt("denominator", "The ratio denominator as Int.", 1, 10000)}), true));

		pt.add(new ParameterTypeEnumeration(PARAM_NAME_USEALL, "Lists process entity types in order to tell the system to only generate traces that 'make use' of all instances of the listed types.", new ParameterTypeString("use all instances of ...", "List of entity types."), true));
		// Each statics/ignore row pairs a category with a task, an event index from -1 to 10000
		// where -1 means anywhere, a performing identity and an enumeration of data object names.
		pt.add(new ParameterTypeList(PARAM_NAME_STATICS_IGNORE, "Lists fixed trace parts or ignored entities.", new ParameterTypeCategory("statics/ignore", "Choose whether this is a statics or ignore restriction.", new String[] {"statics", "ignore"}, 0), new ParameterTypeTupel("restriction params", "Parameters that characterize WHAT is restricted and how (Task|event index|Identity|DataObjects)", 
						  new ParameterType[] {new ParameterTypeString("task", "The task."), new ParameterTypeInt("index", "The event index (-1 means anywhere)", -1, 10000),
								  new ParameterTypeString("identity", "The performer in this event."), new ParameterTypeEnumeration("data objects", "The data objects to ignore", new ParameterTypeString("data object names", "The names of the data objects to ignore"))}), true));
		// Restricted rows key a variable name to lower and upper bounds from -1 to 100000000, with
		// -1 meaning unrestricted, plus task event tuples whose data objects are name/value pairs.
		pt.add(new ParameterTypeList(PARAM_NAME_RESTRICTED, "Lists restrictions for variable value ranges.", new ParameterTypeString("variable name", "The name of the restricted variable."),
						   new ParameterTypeTupel("restriction params", "Parameters (lower bound|upper bound|TaskEvents)", 
						   new ParameterType[] {new ParameterTypeInt("lower", "The lower bound (-1 means unrestricted)", -1, 100000000), new ParameterTypeInt("upper", "The upper bound (-1 means unrestricted)", -1, 100000000),
								   new ParameterTypeEnumeration("task events", "The task events this restriction has to hold for.", new ParameterTypeTupel("restriction params", "Parameters that characterize WHAT is restricted and how (Task|event index|Identity|DataObjects)", 
										   new ParameterType[] {new ParameterTypeString("task", "The task."), new ParameterTypeInt("index", "The event index (-1 means anywhere)", -1, 10000),
												   new ParameterTypeString("identity", "The performer in this event."), new ParameterTypeList("data objects", "The data objects to ignore", new ParameterTypeString("data object names", "The name of the data object."), new ParameterTypeString("data object value", "The value of the data object."))}))}), true));
		// Noise rows pick a profile, behavioral by default, together with a min and max noise
		// percentage per trace, each from 0 to 100.
		pt.add(new ParameterTypeList(PARAM_NAME_NOISE_PROFILES, "Choose from a set of noise profiles to generate variations of model-violating traces.", new ParameterTypeCategory("noise profile", "Choose your desired noise profile.", new String[] {"behavioral", "functional", "multiperspective"}, 0),
				   new ParameterTypeTupel("min/max (0 - 100)", "Minimum and maximum percentage of noise per trace (0 - 100).", 
 				  new ParameterType[] {new ParameterTypeInt("min", "Lower bound for occurrences of particular process entity.", 0, 100), new ParameterTypeInt("max", "Upper bound for occurrences of particular process entity.", 0, 100)}), true));
		
		// Org model rows key an identity or group name to its element type, a relation type whose
		// default is the empty first option, and the name of the related element.
		pt.add(new ParameterTypeList(PARAM_NAME_RESOURCES_AND_RELATIONS,"Specifies the org model.", new ParameterTypeString("element name", "The name of the identity or group."),
				   new ParameterTypeTupel("relation (element type [identity or group]|relationtype|element)", "The relation to other elements", 
 				   new ParameterType[] {new ParameterTypeCategory("element type", "Choose the desired element type.", new String[] {"identity", "group"}, 0), new ParameterTypeCategory("relation type", "Choose the desired predefined relation type.", new String[] {"", "hasRole", "isSupervisorOf", "isMemberOf"}, 0),
 					new ParameterTypeString("element", "The object in this relation.")}), true));
		// Zero minutes is allowed, and the upper bound is Integer.MAX_VALUE.
		pt.add(new ParameterTypeInt(PARAM_NAME_INTER_ARRIVAL_OFFSET, "Number of minutes between two case arrivals.", 0, Integer.MAX_VALUE, true));
		

		return pt;
	}
	
	/**
	 * Loads the Alloy model, solves it once for the given maximum (or, if exactTraceLength, exact)
	 * length over the TaskEvent signature, and serialises up to numberOfTraces traces from that solution.
	 */
	private static XLog startSimulation(String alloyFile, int numberOfTraces, int maximumTraceLength, boolean exactTraceLength) throws Err, IllegalArgumentException, IOException {
		// The browser built from the loaded model's world supplies the TaskEvent signature used
		// for solving and is also handed to the composer.
		AlloyComponent alloy = new AlloyComponent(alloyFile);
		
		AlloyModuleBrowser modBrowser = new AlloyModuleBrowser(alloy.getWorld());

		// Name base passed to the composer; the length is appended below, so a length of 10 gives
		// this prefix followed by -L10-T.
		String firstNamePart = "E:\\temp\\_simResult";

		System.out.println("Started Simulation: l = " + maximumTraceLength + " ["+ LocalDateTime.now()+"]");
		
		// The trace length bounds the TaskEvent signature; with the exact flag set, only traces of
		// exactly that length are requested.
		A4Solution solution = alloy.executeFromFile(maximumTraceLength, modBrowser.getSig_TaskEvent(), exactTraceLength);
		// The printout checks for a null solution before calling satisfiable, while the solution
		// itself goes to composeLog in every case.
		System.out.println("Found Solution: " + (solution != null && solution.satisfiable()));
		
		System.out.println("Started Serialization: #ofTraces = " + numberOfTraces);
		
		// The composer is obtained through getInstance for this browser and receives the solution,
		// the name base, the trace count and the length.
		return AlloyLogComposerXES.getInstance(modBrowser).composeLog(solution, firstNamePart+"-L"+maximumTraceLength+"-T", numberOfTraces, maximumTraceLength);
	}
	
}
