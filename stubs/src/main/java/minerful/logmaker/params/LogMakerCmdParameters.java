// Stand-in for MINERful's LogMakerCmdParameters, not the real class.
package minerful.logmaker.params;

public class LogMakerCmdParameters {

	public final Integer minEventsPerTrace;
	public final Integer maxEventsPerTrace;
	public final Long tracesInLog;

	public LogMakerCmdParameters(Integer minEventsPerTrace, Integer maxEventsPerTrace, Long tracesInLog) {
		this.minEventsPerTrace = minEventsPerTrace;
		this.maxEventsPerTrace = maxEventsPerTrace;
		this.tracesInLog = tracesInLog;
	}
}
