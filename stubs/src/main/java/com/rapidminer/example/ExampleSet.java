// Stand-in for RapidMiner Studio's ExampleSet (host), not the real interface.
package com.rapidminer.example;

import com.rapidminer.example.table.DataRow;
import com.rapidminer.operator.IOObject;

import java.util.List;

public class ExampleSet implements IOObject {

	private final List<Attribute> attributes;
	private final List<DataRow> rows;

	public ExampleSet(List<Attribute> attributes, List<DataRow> rows) {
		this.attributes = attributes;
		this.rows = rows;
	}

	/** One line a row, each nominal value as name=value. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (DataRow row : rows) {
			for (Attribute attribute : attributes) {
				text.append(attribute.getName()).append('=').append(attribute.getMapping().get((int) row.get(attribute))).append(' ');
			}
			text.append('\n');
		}
		return text.toString().trim();
	}
}
