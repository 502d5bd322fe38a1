// Stand-in for RapidMiner Studio's GenerateNewMDRule (host), not the real class.
package com.rapidminer.operator.ports.metadata;

import com.rapidminer.operator.IOObject;
import com.rapidminer.operator.ports.OutputPort;

/**
 * Delivers the bare class, where RapidMiner delivers a MetaData object.
 */
public class GenerateNewMDRule {

	private final OutputPort outputPort;
	private final Class<? extends IOObject> declaredClass;

	public GenerateNewMDRule(OutputPort outputPort, Class<? extends IOObject> declaredClass) {
		this.outputPort = outputPort;
		this.declaredClass = declaredClass;
	}

	public void transformMD() {
		outputPort.deliverMD(declaredClass);
	}
}
