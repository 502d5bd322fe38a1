/*
 * Runs mp_declare_model_checker and compares the text of what its valid port delivers, which for a
 * one-row ExampleSet reads as name=value, for example valid=true.
 */
package de.alderen.ai4.simitra.operator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.rapidminer.Launcher;
import com.rapidminer.operator.Operator;
import com.rapidminer.operator.OperatorException;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class OpMPDeclareModelCheckerTest {

	private static String check(String... arguments) throws Exception {
		Operator checker = Launcher.create("mp_declare_model_checker", arguments);
		checker.doWork();
		// String.valueOf gives the text null for an empty port, so the test fails on the
		// comparison instead of throwing.
		return String.valueOf(checker.getOutputPorts().getPortsByName().get("valid").getData());
	}

	@Test
	public void tellsWhetherTheModelHolds() throws Exception {
		// For a maxInt of 200, MPDeclareModelChecker.check picks bitwidth 32 + 1 - 24 = 9, which
		// gives Ints from -256 to 255.
		assertEquals("valid=true", check("MP-Declare model=src/test/resources/mpdeclare-valid.als", "Trace length=2", "Max. Integer=200"));
		assertEquals("valid=false", check("MP-Declare model=src/test/resources/mpdeclare-invalid.als", "Trace length=2", "Max. Integer=200"));
	}

	@Test
	public void takesThePortsFileBeforeTheParameter() throws Exception {
		// The invalid model given to the als file argument must win over the valid one in the
		// parameter.
		assertEquals("valid=false", check("MP-Declare model=src/test/resources/mpdeclare-valid.als", "als file=src/test/resources/mpdeclare-invalid.als", "Trace length=2", "Max. Integer=200"));
	}

	@Test
	public void failsOnABrokenModel() throws Exception {
		File broken = File.createTempFile("broken", ".als");
		Files.writeString(broken.toPath(), "sig Event { activity: }");
		assertEquals("Model check failed!", assertThrows(OperatorException.class, () -> check("MP-Declare model=" + broken, "Trace length=2", "Max. Integer=200")).getMessage());
	}
}
