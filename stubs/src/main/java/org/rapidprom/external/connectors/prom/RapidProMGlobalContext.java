// Stand-in for RapidProM's RapidProMGlobalContext, not the real class.
package org.rapidprom.external.connectors.prom;

import org.processmining.framework.plugin.PluginContext;

public class RapidProMGlobalContext {

	private static final RapidProMGlobalContext INSTANCE = new RapidProMGlobalContext();

	public static RapidProMGlobalContext instance() {
		return INSTANCE;
	}

	public PluginContext getPluginContext() {
		return new PluginContext() {
		};
	}
}
