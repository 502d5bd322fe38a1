// Stand-in for RapidMiner Studio's MDTransformer (host), not the real class.
package com.rapidminer.operator.ports.metadata;

import java.util.ArrayList;
import java.util.List;

public class MDTransformer {

	private final List<GenerateNewMDRule> rules = new ArrayList<>();

	public void addRule(GenerateNewMDRule rule) {
		rules.add(rule);
	}

	public void transformMetaData() {
		rules.forEach(GenerateNewMDRule::transformMD);
	}
}
