// Stand-in for RapidMiner Studio's ParameterTypeString (host), not the real class.
package com.rapidminer.parameter;

public class ParameterTypeString extends ParameterType {

	public ParameterTypeString(String key, String description) {
		super(key, description);
	}
}
