// Stand-in for RapidMiner Studio's Ontology (host), not the real class.
package com.rapidminer.tools;

public class Ontology {

	public static final int NOMINAL = 1;
}
