/*
 * Runs the mudeps_simulator operator through Launcher and reads the XLog it delivers on the event
 * log port. The tests check the trace count and length, the per-event rules, an exact trace length
 * on an unconstrained model, that the als file argument wins over the model parameter, and the
 * error for an unparsable model.
 */
package de.alderen.ai4.simitra.operator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.rapidminer.Launcher;
import com.rapidminer.operator.Operator;
import com.rapidminer.operator.OperatorException;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.deckfour.xes.model.XEvent;
import org.deckfour.xes.model.XLog;
import org.deckfour.xes.model.XTrace;
import org.junit.Test;
import org.rapidprom.ioobjects.XLogIOObject;

public class OPMuDePSTest {

	private static XLog simulate(String... arguments) throws Exception {
		Operator simulator = Launcher.create("mudeps_simulator", arguments);
		simulator.doWork();
		// A port left empty gives null here, so the cast still passes and getArtifact then throws
		// NullPointerException.
		return ((XLogIOObject) simulator.getOutputPorts().getPortsByName().get("event log").getData()).getArtifact();
	}

	@Test
	public void simulatesTracesThatKeepTheModelsFacts() throws Exception {
		XLog log = simulate("dpil model as als file=src/test/resources/dpil.als", "trace length=3", "number of traces=4");
		assertEquals(4, log.size());
		for (XTrace trace : log) {
			assertEquals(3, trace.size());
			assertEquals("Apply", trace.get(0).getAttributes().get("concept:name"));
			boolean reviewed = false;
			for (XEvent event : trace) {
				Map<String, String> attributes = event.getAttributes();
				assertNotNull(attributes.get("org:resource"));
				reviewed |= attributes.get("concept:name").equals("Review");
				// reviewed is set before this check, so a Decide passes only after some Review in
				// the same trace; for Apply, Decide, Review it fails at index 1.
				assertTrue(trace.toString(), reviewed || !attributes.get("concept:name").equals("Decide"));
				assertTrue(trace.toString(), !attributes.get("concept:name").equals("Review") || attributes.get("org:resource").equals("Bob"));
			}
		}
	}

	@Test
	public void keepsToTheExactTraceLength() throws Exception {
		File unordered = File.createTempFile("unordered", ".als");
		// No fact limits TaskEvent here, so only an exact scope keeps instances from having fewer
		// than three events.
		Files.writeString(unordered.toPath(), "abstract sig Task {} one sig Apply extends Task {} sig TaskEvent { task: one Task } run {}");
		for (XTrace trace : simulate("dpil model as als file=" + unordered, "trace length=3", "number of traces=5", "exact trace length=true")) {
			assertEquals(3, trace.size());
		}
	}

	@Test
	public void takesThePortsFileBeforeTheParameter() throws Exception {
		// missing.als goes to the parameter, so two traces can only come from the model given to
		// the als file argument.
		assertEquals(2, simulate("dpil model as als file=missing.als", "als file=src/test/resources/dpil.als", "trace length=2", "number of traces=2").size());
	}

	@Test
	public void failsOnABrokenModel() throws Exception {
		File broken = File.createTempFile("broken", ".als");
		// The field has no type, so parsing the model fails.
		Files.writeString(broken.toPath(), "sig TaskEvent { task: }");
		assertEquals("Simulation failed!", assertThrows(OperatorException.class, () -> simulate("dpil model as als file=" + broken, "trace length=3", "number of traces=4")).getMessage());
	}
}
