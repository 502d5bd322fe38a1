/*
 * Tests string_generator, whose output is read from the log, plus two operators that must run
 * without delivering a log.
 */
package de.alderen.ai4.simitra.operator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.rapidminer.Launcher;
import com.rapidminer.operator.Operator;
import com.rapidminer.operator.OperatorException;
import com.rapidminer.tools.LogService;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.junit.Test;

public class StringGenTest {

	@Test
	public void logsTheAskedAmountOfLowercaseStrings() throws Exception {
		List<String> messages = new ArrayList<>();
		// Records from com.rapidminer and its child loggers reach this handler, so any other
		// record logged during doWork breaks the count of three.
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				messages.add(record.getMessage());
			}
			public void flush() {
			}
			public void close() {
			}
		};
		LogService.getRoot().addHandler(handler);
		try {
			Launcher.create("string_generator", "length=4", "amount=3").doWork();
		} finally {
			// Removed in finally so that a failing run leaves no handler collecting records for
			// later tests.
			LogService.getRoot().removeHandler(handler);
		}
		assertEquals(3, messages.size());
		for (int i = 0; i < 3; i++) {
			// The index prefix checks order: message 0 must look like 0:qwer.
			assertTrue(messages.get(i), messages.get(i).matches(i + ":[a-z]{4}"));
		}
	}

	@Test
	public void rejectsALengthBelowOne() throws Exception {
		Operator generator = Launcher.create("string_generator", "length=0", "amount=3");
		// Only the word length is required in the message.
		assertTrue(assertThrows(OperatorException.class, generator::doWork).getMessage().contains("length"));
	}

	@Test
	public void placeholderSimulatorsRunAndDeliverNothing() throws Exception {
		Launcher.create("bpmn_simulator").doWork();
		Operator petriNet = Launcher.create("petri_net_simulator");
		petriNet.doWork();
		assertNull(petriNet.getOutputPorts().getPortsByName().get("event log").getData());
	}
}
