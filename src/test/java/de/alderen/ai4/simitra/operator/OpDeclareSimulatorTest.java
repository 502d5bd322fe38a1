/*
 * Runs declare_simulator on declare.xml and checks ten traces of at most five events, each
 * starting with Order and with every Pay followed later by a Ship. A file that is not XML must end
 * in Simulation failed!.
 */
package de.alderen.ai4.simitra.operator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.rapidminer.Launcher;
import com.rapidminer.operator.Operator;
import com.rapidminer.operator.OperatorException;

import java.util.List;
import java.util.stream.Collectors;

import org.deckfour.xes.model.XLog;
import org.deckfour.xes.model.XTrace;
import org.junit.Test;
import org.rapidprom.ioobjects.XLogIOObject;

public class OpDeclareSimulatorTest {

	@Test
	public void simulatesTracesThatKeepTheConstraints() throws Exception {
		Operator simulator = Launcher.create("declare_simulator", "Declare model=src/test/resources/declare.xml", "max. trace length=5", "number of traces=10");
		simulator.doWork();
		XLog log = ((XLogIOObject) simulator.getOutputPorts().getPortsByName().get("event log").getData()).getArtifact();
		assertEquals(10, log.size());
		for (XTrace trace : log) {
			List<String> names = trace.stream().map(event -> event.getAttributes().get("concept:name")).collect(Collectors.toList());
			// An empty trace makes names.get(0) throw, so it fails this test too.
			assertTrue(names.toString(), names.size() <= 5 && names.get(0).equals("Order"));
			// Compares last positions: Order, Pay, Ship, Pay gives 3 < 2, which is false.
			assertTrue(names.toString(), names.lastIndexOf("Pay") < names.lastIndexOf("Ship") || !names.contains("Pay"));
		}
	}

	@Test
	public void failsOnAFileThatIsNoDeclareMap() throws Exception {
		Operator simulator = Launcher.create("declare_simulator", "Declare model=src/test/resources/dpil.als", "max. trace length=5", "number of traces=10");
		// dpil.als is not XML, so reading it as a Declare map throws.
		assertEquals("Simulation failed!", assertThrows(OperatorException.class, simulator::doWork).getMessage());
	}
}
