// Stand-in for the host's part of RapidMiner Studio: creates an operator from the extension's descriptor and runs it.
package com.rapidminer;

import com.rapidminer.operator.Operator;
import com.rapidminer.operator.OperatorDescription;
import com.rapidminer.operator.nio.file.FileObject;
import com.rapidminer.operator.ports.InputPort;
import com.rapidminer.operator.ports.OutputPort;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Launcher {

	private static final String DESCRIPTOR = "resources/OperatorsSimitra.xml";

	/** Usage: Launcher KEY name=value ... */
	public static void main(String[] args) throws Exception {
		Operator operator = create(args[0], Arrays.copyOfRange(args, 1, args.length));
		operator.getTransformer().transformMetaData();
		operator.getOutputPorts().getPortsByName().forEach((name, port) -> System.out.println(name + " declares " + port.getMetaData()));
		operator.doWork();
		for (Map.Entry<String, OutputPort> port : operator.getOutputPorts().getPortsByName().entrySet()) {
			System.out.println(port.getKey() + " delivered:\n" + port.getValue().getData());
		}
	}

	/** Creates the operator that the descriptor registers under the key and hands it the arguments:
	 * a name of an input port hands that port the file, any other name sets a parameter. */
	public static Operator create(String key, String... arguments) throws Exception {
		NodeList operators = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(Launcher.class.getResourceAsStream(DESCRIPTOR)).getElementsByTagName("operator");
		Map<String, String> classes = new LinkedHashMap<>();
		for (int i = 0; i < operators.getLength(); i++) {
			Element operator = (Element) operators.item(i);
			classes.put(operator.getElementsByTagName("key").item(0).getTextContent().trim(), operator.getElementsByTagName("class").item(0).getTextContent().trim());
		}
		if (!classes.containsKey(key)) {
			throw new IllegalArgumentException("Unknown operator key '" + key + "'; known keys: " + classes.keySet());
		}
		Operator operator = (Operator) Class.forName(classes.get(key)).getConstructor(OperatorDescription.class).newInstance(new OperatorDescription(key));
		// Each argument splits at its first '='; a name matching an input port gets a FileObject,
		// unlike RapidMiner Studio, where ports are fed by process connections.
		for (String argument : arguments) {
			String name = argument.substring(0, argument.indexOf('=')), value = argument.substring(name.length() + 1);
			InputPort port = operator.getInputPorts().getPortByName(name);
			if (port != null) {
				port.receive(new FileObject(new File(value)));
			} else {
				operator.setParameter(name, value);
			}
		}
		return operator;
	}
}
