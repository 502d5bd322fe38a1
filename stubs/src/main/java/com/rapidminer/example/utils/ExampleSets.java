// Stand-in for RapidMiner Studio's ExampleSets (host), not the real class.
package com.rapidminer.example.utils;

import com.rapidminer.example.Attribute;
import com.rapidminer.example.table.GrowingExampleTable;

import java.util.List;

public class ExampleSets {

	public static GrowingExampleTable createTableFrom(List<Attribute> attributes) {
		return new GrowingExampleTable(attributes);
	}
}
