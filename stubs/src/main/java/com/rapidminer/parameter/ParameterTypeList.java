// Stand-in for RapidMiner Studio's ParameterTypeList (host), not the real class.
package com.rapidminer.parameter;

public class ParameterTypeList extends ParameterType {

	public ParameterTypeList(String key, String description, ParameterType keyType, ParameterType valueType, boolean... expert) {
		super(key, description);
	}
}
