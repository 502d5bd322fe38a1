// Stand-in for RapidMiner Studio's OperatorException (host), not the real class.
package com.rapidminer.operator;

public class OperatorException extends Exception {

	public OperatorException(String message) {
		super(message);
	}

	public OperatorException(String message, Throwable cause) {
		super(message, cause);
	}
}
