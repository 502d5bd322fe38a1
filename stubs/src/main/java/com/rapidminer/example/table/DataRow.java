// Stand-in for RapidMiner Studio's DataRow (host), not the real class.
package com.rapidminer.example.table;

import com.rapidminer.example.Attribute;

import java.util.HashMap;
import java.util.Map;

public abstract class DataRow {

	private final Map<Attribute, Double> values = new HashMap<>();

	public void set(Attribute attribute, double value) {
		values.put(attribute, value);
	}

	public double get(Attribute attribute) {
		return values.get(attribute);
	}
}
