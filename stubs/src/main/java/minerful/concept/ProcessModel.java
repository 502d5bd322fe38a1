// Stand-in for MINERful's ProcessModel: activity names and Declare constraints; not the real class.
package minerful.concept;

import java.util.ArrayList;
import java.util.List;

public class ProcessModel {

	public final List<String> activities = new ArrayList<>();
	/** Each constraint: its template name, then its parameters' activities in order. */
	public final List<List<String>> constraints = new ArrayList<>();
}
