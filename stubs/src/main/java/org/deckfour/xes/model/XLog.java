// Stand-in for OpenXES's XLog, not the real interface.
package org.deckfour.xes.model;

import java.util.List;

public interface XLog extends XAttributable, List<XTrace> {
}
