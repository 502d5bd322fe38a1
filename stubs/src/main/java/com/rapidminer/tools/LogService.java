// Stand-in for RapidMiner Studio's LogService (host), not the real class.
package com.rapidminer.tools;

import java.util.logging.Logger;

public class LogService {

	private static final Logger ROOT = Logger.getLogger("com.rapidminer");

	public static Logger getRoot() {
		return ROOT;
	}
}
