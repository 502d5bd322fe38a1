// Stand-in for RapidMiner Studio's ParameterTypeEnumeration (host), not the real class.
package com.rapidminer.parameter;

public class ParameterTypeEnumeration extends ParameterType {

	public ParameterTypeEnumeration(String key, String description, ParameterType type, boolean... expert) {
		super(key, description);
	}
}
