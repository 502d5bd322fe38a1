// Stand-in for MINERful's MinerFulLogMaker: random traces kept only when they meet every constraint; not the real class.
package minerful.logmaker;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import minerful.concept.ProcessModel;
import minerful.logmaker.params.LogMakerCmdParameters;

import org.deckfour.xes.factory.XFactoryNaiveImpl;
import org.deckfour.xes.model.XEvent;
import org.deckfour.xes.model.XLog;
import org.deckfour.xes.model.XTrace;

/**
 * Draws uniformly random traces and keeps the first, within MAX_TRIES_PER_TRACE tries, that meets
 * every constraint, where MINERful walks an automaton built from the constraints.
 */
public class MinerFulLogMaker {

	private static final int MAX_TRIES_PER_TRACE = 100000;

	private final LogMakerCmdParameters parameters;
	private final Random random = new Random();

	public MinerFulLogMaker(LogMakerCmdParameters parameters) {
		this.parameters = parameters;
	}

	public XLog createLog(ProcessModel model) {
		XFactoryNaiveImpl factory = new XFactoryNaiveImpl();
		XLog log = factory.createLog();
		for (int i = 0; i < parameters.tracesInLog; i++) {
			XTrace trace = factory.createTrace();
			trace.getAttributes().put("concept:name", String.valueOf(i));
			for (String activity : drawTrace(model)) {
				XEvent event = factory.createEvent();
				event.getAttributes().put("concept:name", activity);
				trace.add(event);
			}
			log.add(trace);
		}
		return log;
	}

	private List<String> drawTrace(ProcessModel model) {
		int min = parameters.minEventsPerTrace, max = parameters.maxEventsPerTrace;
		for (int tries = 0; tries < MAX_TRIES_PER_TRACE; tries++) {
			List<String> trace = new ArrayList<>();
			for (int length = min + random.nextInt(max - min + 1); trace.size() < length;) {
				trace.add(model.activities.get(random.nextInt(model.activities.size())));
			}
			if (model.constraints.stream().allMatch(constraint -> holds(constraint, trace))) {
				return trace;
			}
		}
		throw new IllegalArgumentException("No trace of " + min + " to " + max + " events meets every constraint.");
	}

	private static boolean holds(List<String> constraint, List<String> trace) {
		String a = constraint.get(1), b = constraint.size() > 2 ? constraint.get(2) : null;
		int firstA = trace.indexOf(a), lastA = trace.lastIndexOf(a), firstB = trace.indexOf(b), lastB = trace.lastIndexOf(b);
		switch (constraint.get(0)) {
		case "init":
			return firstA == 0;
		case "existence":
			return firstA >= 0;
		case "absence":
			return firstA < 0;
		case "response":
			return lastA < lastB || lastA < 0;
		case "precedence":
			return firstB < 0 || (firstA >= 0 && firstA < firstB);
		case "responded existence":
			return firstA < 0 || firstB >= 0;
		case "not coexistence":
			return firstA < 0 || firstB < 0;
		// Only these seven templates are known here; any other throws.
		default:
			throw new IllegalArgumentException("Unknown Declare template: " + constraint.get(0));
		}
	}
}
