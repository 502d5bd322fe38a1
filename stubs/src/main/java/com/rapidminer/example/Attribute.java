// Stand-in for RapidMiner Studio's Attribute (host), not the real interface.
package com.rapidminer.example;

import java.util.ArrayList;

public class Attribute {

	/** Maps each new string to the next index. */
	public static class NominalMapping extends ArrayList<String> {

		public int mapString(String value) {
			if (!contains(value)) {
				add(value);
			}
			return indexOf(value);
		}
	}

	private final String name;
	private final NominalMapping mapping = new NominalMapping();

	public Attribute(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public NominalMapping getMapping() {
		return mapping;
	}
}
