// Stand-in for RapidMiner Studio's OutputPorts (host), not the real interface.
package com.rapidminer.operator.ports;

import java.util.LinkedHashMap;
import java.util.Map;

public class OutputPorts {

	private final Map<String, OutputPort> ports = new LinkedHashMap<>();

	public OutputPort createPort(String name) {
		OutputPort port = new OutputPort();
		ports.put(name, port);
		return port;
	}

	public Map<String, OutputPort> getPortsByName() {
		return ports;
	}
}
