// Stand-in for RapidMiner Studio's ParameterTypeFile (host), not the real class.
package com.rapidminer.parameter;

public class ParameterTypeFile extends ParameterType {

	public ParameterTypeFile(String key, String description, boolean optional, String[] extensions) {
		super(key, description);
	}
}
