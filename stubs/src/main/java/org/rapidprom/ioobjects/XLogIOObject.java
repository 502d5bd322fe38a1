// Stand-in for RapidProM's XLogIOObject, not the real class.
package org.rapidprom.ioobjects;

import com.rapidminer.operator.IOObject;

import org.deckfour.xes.model.XLog;
import org.processmining.framework.plugin.PluginContext;

public class XLogIOObject implements IOObject {

	private final XLog log;

	public XLogIOObject(XLog log, PluginContext context) {
		// Ignores context, which RapidProM's class keeps.
		this.log = log;
	}

	public XLog getArtifact() {
		return log;
	}

	@Override
	public String toString() {
		return log.toString();
	}
}
