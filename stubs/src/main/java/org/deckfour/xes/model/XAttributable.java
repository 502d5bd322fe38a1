// Stand-in for OpenXES's XAttributable, with string attributes only; not the real interface.
package org.deckfour.xes.model;

import java.util.Map;

public interface XAttributable {

	/**
	 * OpenXES returns an XAttributeMap of typed attributes, not strings.
	 */
	Map<String, String> getAttributes();
}
