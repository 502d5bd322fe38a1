// Stand-in for RapidMiner Studio's ParameterType (host), not the real class.
package com.rapidminer.parameter;

public abstract class ParameterType {

	private final String key;

	public ParameterType(String key, String description) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
