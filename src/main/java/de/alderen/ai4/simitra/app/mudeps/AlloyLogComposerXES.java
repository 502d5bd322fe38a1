package de.alderen.ai4.simitra.app.mudeps;

import edu.mit.csail.sdg.alloy4.Err;
import edu.mit.csail.sdg.ast.Sig;
import edu.mit.csail.sdg.translator.A4Solution;
import edu.mit.csail.sdg.translator.A4Tuple;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import org.deckfour.xes.factory.XFactoryNaiveImpl;
import org.deckfour.xes.model.XEvent;
import org.deckfour.xes.model.XLog;
import org.deckfour.xes.model.XTrace;

/**
 * Turns the instances of a DPIL model into the traces of an XES log, one trace per instance.
 */
public class AlloyLogComposerXES {

	private final AlloyModuleBrowser modBrowser;

	private AlloyLogComposerXES(AlloyModuleBrowser modBrowser) {
		this.modBrowser = modBrowser;
	}

	public static AlloyLogComposerXES getInstance(AlloyModuleBrowser modBrowser) {
		return new AlloyLogComposerXES(modBrowser);
	}

	/**
	 * Takes the solution and its next ones while they are satisfiable, up to numberOfTraces. The
	 * TaskEvent atoms of an instance, in their order and at most maxLength of them, become the
	 * events of trace namePrefix + i; field task gives concept:name, field performer
	 * org:resource, and any other field an attribute of its own name.
	 */
	public XLog composeLog(A4Solution solution, String namePrefix, int numberOfTraces, int maxLength) throws Err {
		XFactoryNaiveImpl factory = new XFactoryNaiveImpl();
		XLog log = factory.createLog();
		Sig taskEvent = modBrowser.getSig_TaskEvent();
		// Stops at the first unsatisfiable or missing instance, so the log can hold fewer than
		// numberOfTraces traces.
		for (A4Solution instance = solution; instance != null && instance.satisfiable() && log.size() < numberOfTraces; instance = instance.next()) {
			// Orders atoms by the number after their last '$', so TaskEvent$2 comes before
			// TaskEvent$10, which plain string order would reverse.
			Map<String, XEvent> events = new TreeMap<>(Comparator.comparingInt((String atom) -> Integer.parseInt(atom.substring(atom.lastIndexOf('$') + 1))));
			for (A4Tuple tuple : instance.eval(taskEvent)) {
				events.put(tuple.atom(0), factory.createEvent());
			}
			for (Sig.Field field : taskEvent.getFields()) {
				String key = field.label.equals("task") ? "concept:name" : field.label.equals("performer") ? "org:resource" : field.label;
				for (A4Tuple tuple : instance.eval(field)) {
					// Strips the trailing atom number, so Apply$0 is stored as Apply.
					events.get(tuple.atom(0)).getAttributes().put(key, tuple.atom(1).replaceFirst("\\$\\d+$", ""));
				}
			}
			XTrace trace = factory.createTrace();
			// The size is read before the add, so traces are named namePrefix0, namePrefix1 and so
			// on.
			trace.getAttributes().put("concept:name", namePrefix + log.size());
			// Keeps the lowest-numbered atoms when an instance has more than maxLength events.
			events.values().stream().limit(maxLength).forEach(trace::add);
			log.add(trace);
		}
		return log;
	}
}
