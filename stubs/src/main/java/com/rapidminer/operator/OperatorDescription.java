// Stand-in for RapidMiner Studio's OperatorDescription (host), not the real class.
package com.rapidminer.operator;

public class OperatorDescription {

	public OperatorDescription(String key) {
	}
}
