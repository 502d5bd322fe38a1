// Stand-in for RapidMiner Studio's AttributeFactory (host), not the real class.
package com.rapidminer.example.table;

import com.rapidminer.example.Attribute;

public class AttributeFactory {

	public static Attribute createAttribute(String name, int valueType) {
		// valueType is ignored here; RapidMiner Studio uses it to pick the kind of attribute it
		// creates.
		return new Attribute(name);
	}
}
