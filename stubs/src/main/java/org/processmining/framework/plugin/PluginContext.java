// Stand-in for the ProM framework's PluginContext, not the real interface.
package org.processmining.framework.plugin;

public interface PluginContext {
}
