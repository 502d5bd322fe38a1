// Stand-in for RapidMiner Studio's ParameterTypeTupel (host), not the real class.
package com.rapidminer.parameter;

public class ParameterTypeTupel extends ParameterType {

	public ParameterTypeTupel(String key, String description, ParameterType[] types) {
		super(key, description);
	}
}
