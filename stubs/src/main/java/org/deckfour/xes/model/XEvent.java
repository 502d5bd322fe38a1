// Stand-in for OpenXES's XEvent, not the real interface.
package org.deckfour.xes.model;

public interface XEvent extends XAttributable {
}
