// Stand-in for RapidMiner Studio's IOObject (host), not the real interface.
package com.rapidminer.operator;

public interface IOObject {
}
