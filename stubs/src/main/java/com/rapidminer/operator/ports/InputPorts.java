// Stand-in for RapidMiner Studio's InputPorts (host), not the real interface.
package com.rapidminer.operator.ports;

import java.util.HashMap;
import java.util.Map;

public class InputPorts {

	private final Map<String, InputPort> ports = new HashMap<>();

	public InputPort createPort(String name) {
		InputPort port = new InputPort();
		ports.put(name, port);
		return port;
	}

	public InputPort getPortByName(String name) {
		return ports.get(name);
	}
}
