// Stand-in for RapidMiner Studio's GrowingExampleTable (host), not the real interface.
package com.rapidminer.example.table;

import com.rapidminer.example.Attribute;
import com.rapidminer.example.ExampleSet;

import java.util.ArrayList;
import java.util.List;

public class GrowingExampleTable {

	private final List<Attribute> attributes;
	private final List<DataRow> rows = new ArrayList<>();

	public GrowingExampleTable(List<Attribute> attributes) {
		this.attributes = attributes;
	}

	public void addDataRow(DataRow row) {
		rows.add(row);
	}

	public ExampleSet createExampleSet() {
		return new ExampleSet(attributes, rows);
	}
}
