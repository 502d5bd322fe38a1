// Stand-in for RapidMiner Studio's ParameterTypeCategory (host), not the real class.
package com.rapidminer.parameter;

public class ParameterTypeCategory extends ParameterType {

	public ParameterTypeCategory(String key, String description, String[] categories, int defaultValue, boolean... expert) {
		super(key, description);
	}
}
