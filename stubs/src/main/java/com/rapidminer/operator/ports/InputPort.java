// Stand-in for RapidMiner Studio's InputPort (host), not the real interface.
package com.rapidminer.operator.ports;

import com.rapidminer.operator.IOObject;

public class InputPort {

	private IOObject data;

	/** Called by the host when it hands an object to this port. */
	public void receive(IOObject object) {
		data = object;
	}

	public boolean isConnected() {
		// Counts as connected once it holds data, whereas RapidMiner Studio asks whether the port
		// is wired to another.
		return data != null;
	}

	public <T extends IOObject> T getData(Class<T> desiredClass) {
		return desiredClass.cast(data);
	}
}
