// Stand-in for OpenXES's XTrace, not the real interface.
package org.deckfour.xes.model;

import java.util.List;

public interface XTrace extends XAttributable, List<XEvent> {
}
