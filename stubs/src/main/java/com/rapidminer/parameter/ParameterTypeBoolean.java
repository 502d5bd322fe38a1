// Stand-in for RapidMiner Studio's ParameterTypeBoolean (host), not the real class.
package com.rapidminer.parameter;

public class ParameterTypeBoolean extends ParameterType {

	public ParameterTypeBoolean(String key, String description, boolean defaultValue, boolean expert) {
		// defaultValue is dropped, so an unset boolean reads false even when declared true;
		// RapidMiner Studio would return the default.
		super(key, description);
	}
}
