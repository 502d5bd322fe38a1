// Stand-in for RapidMiner Studio's OutputPort (host), not the real interface.
package com.rapidminer.operator.ports;

import com.rapidminer.operator.IOObject;

public class OutputPort {

	private IOObject data;
	private Class<? extends IOObject> metaData;

	public void deliver(IOObject object) {
		data = object;
	}

	/** What the last run delivered, for the host to read. */
	public IOObject getData() {
		return data;
	}

	public void deliverMD(Class<? extends IOObject> declaredClass) {
		metaData = declaredClass;
	}

	public Class<? extends IOObject> getMetaData() {
		return metaData;
	}
}
