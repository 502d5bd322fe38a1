// Stand-in for RapidMiner Studio's Operator (host), not the real class.
package com.rapidminer.operator;

import com.rapidminer.operator.ports.InputPorts;
import com.rapidminer.operator.ports.OutputPorts;
import com.rapidminer.operator.ports.metadata.MDTransformer;
import com.rapidminer.parameter.ParameterType;
import com.rapidminer.parameter.ParameterTypeInt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parameters are bare strings set only by setParameter, and an unset key throws here. RapidMiner
 * instead falls back to the defaults of the declared parameter types.
 */
public abstract class Operator {

	private final InputPorts inputPorts = new InputPorts();
	private final OutputPorts outputPorts = new OutputPorts();
	private final MDTransformer transformer = new MDTransformer();
	private final Map<String, String> parameters = new HashMap<>();

	/**
	 * The description is dropped, unlike RapidMiner, which keeps it.
	 */
	public Operator(OperatorDescription description) {
	}

	public InputPorts getInputPorts() {
		return inputPorts;
	}

	public OutputPorts getOutputPorts() {
		return outputPorts;
	}

	public MDTransformer getTransformer() {
		return transformer;
	}

	public void doWork() throws OperatorException {
	}

	public List<ParameterType> getParameterTypes() {
		return new ArrayList<>();
	}

	public void setParameter(String key, String value) {
		parameters.put(key, value);
	}

	public File getParameterAsFile(String key) throws OperatorException {
		return new File(getParameter(key));
	}

	/** An unset boolean reads as false. */
	public boolean getParameterAsBoolean(String key) {
		return Boolean.parseBoolean(parameters.get(key));
	}

	public int getParameterAsInt(String key) throws OperatorException {
		return (int) getParameterAsLong(key);
	}

	/** Throws when the value lies outside the range of the ParameterTypeInt declared for the key. */
	public long getParameterAsLong(String key) throws OperatorException {
		long value = Long.parseLong(getParameter(key));
		for (ParameterType type : getParameterTypes()) {
			if (type instanceof ParameterTypeInt && type.getKey().equals(key)) {
				ParameterTypeInt range = (ParameterTypeInt) type;
				if (value < range.getMinValue() || value > range.getMaxValue()) {
					throw new OperatorException("Parameter '" + key + "' must lie between " + range.getMinValue() + " and " + range.getMaxValue() + ": " + value);
				}
			}
		}
		return value;
	}

	private String getParameter(String key) throws OperatorException {
		String value = parameters.get(key);
		if (value == null) {
			throw new OperatorException("Parameter '" + key + "' is not set.");
		}
		return value;
	}
}
