package de.alderen.ai4.simitra.operator;

import static org.junit.Assert.assertEquals;

import com.rapidminer.Launcher;
import com.rapidminer.operator.Operator;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class OpMPDeclareModelCheckerTest {

	private static String check(String... arguments) throws Exception {
		Operator checker = Launcher.create("mp_declare_model_checker", arguments);
		checker.doWork();
		return String.valueOf(checker.getOutputPorts().getPortsByName().get("valid").getData());
	}

	@Test
	public void tellsWhetherTheModelHolds() throws Exception {
		assertEquals("valid=true", check("MP-Declare model=src/test/resources/mpdeclare-valid.als", "Trace length=2", "Max. Integer=200"));
		assertEquals("valid=false", check("MP-Declare model=src/test/resources/mpdeclare-invalid.als", "Trace length=2", "Max. Integer=200"));
	}

	@Test
	public void takesThePortsFileBeforeTheParameter() throws Exception {
		assertEquals("valid=false", check("MP-Declare model=src/test/resources/mpdeclare-valid.als", "als file=src/test/resources/mpdeclare-invalid.als", "Trace length=2", "Max. Integer=200"));
	}

	@Test
	public void deliversNothingForABrokenModel() throws Exception {
		File broken = File.createTempFile("broken", ".als");
		Files.writeString(broken.toPath(), "sig Event { activity: }");
		assertEquals("null", check("MP-Declare model=" + broken, "Trace length=2", "Max. Integer=200"));
	}
}
