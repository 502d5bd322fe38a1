// Stand-in for OpenXES's XFactoryNaiveImpl: in-memory logs of string attributes; not the real class.
package org.deckfour.xes.factory;

import org.deckfour.xes.model.XEvent;
import org.deckfour.xes.model.XLog;
import org.deckfour.xes.model.XTrace;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class XFactoryNaiveImpl {

	private static class Element<T> extends ArrayList<T> {

		private final Map<String, String> attributes = new LinkedHashMap<>();

		public Map<String, String> getAttributes() {
			return attributes;
		}

		@Override
		public String toString() {
			return attributes + (isEmpty() ? "" : " " + super.toString());
		}
	}

	private static class Log extends Element<XTrace> implements XLog {

		@Override
		public String toString() {
			StringBuilder text = new StringBuilder("log " + getAttributes() + ", " + size() + " traces");
			forEach(trace -> text.append("\n").append(trace));
			return text.toString();
		}
	}

	private static class Trace extends Element<XEvent> implements XTrace {
	}

	/**
	 * Unlike OpenXES, where an XEvent is not a list, events here are also lists.
	 */
	private static class Event extends Element<Void> implements XEvent {
	}

	public XLog createLog() {
		return new Log();
	}

	public XTrace createTrace() {
		return new Trace();
	}

	public XEvent createEvent() {
		return new Event();
	}
}
