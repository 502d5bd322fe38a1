// Stand-in for RapidMiner Studio's ParameterTypeInt (host), not the real class.
package com.rapidminer.parameter;

public class ParameterTypeInt extends ParameterType {

	private final int min;
	private final int max;

	public ParameterTypeInt(String key, String description, int min, int max, boolean... optional) {
		super(key, description);
		this.min = min;
		this.max = max;
	}

	public int getMinValue() {
		return min;
	}

	public int getMaxValue() {
		return max;
	}
}
