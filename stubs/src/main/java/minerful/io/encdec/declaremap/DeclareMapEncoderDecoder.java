// Stand-in for MINERful's DeclareMapEncoderDecoder: reads a Declare map's activities and constraints; not the real class.
package minerful.io.encdec.declaremap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import minerful.concept.ProcessModel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the activities, and each constraint's template name and branch activities, as plain
 * strings, where MINERful builds typed constraint objects.
 */
public class DeclareMapEncoderDecoder {

	public static ProcessModel fromDeclareMapToMinerfulProcessModel(String declareMapFilePath) {
		Document map;
		try {
			map = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(declareMapFilePath));
		} catch (Exception e) {
			throw new IllegalArgumentException("Unreadable Declare map " + declareMapFilePath + ": " + e.getMessage(), e);
		}
		ProcessModel model = new ProcessModel();
		NodeList activities = map.getElementsByTagName("activity");
		for (int i = 0; i < activities.getLength(); i++) {
			model.activities.add(((Element) activities.item(i)).getAttribute("name"));
		}
		if (model.activities.isEmpty()) {
			throw new IllegalArgumentException("No Declare map activities in " + declareMapFilePath);
		}
		NodeList constraints = map.getElementsByTagName("constraint");
		for (int i = 0; i < constraints.getLength(); i++) {
			Element constraint = (Element) constraints.item(i);
			Element template = (Element) constraint.getElementsByTagName("template").item(0);
			List<String> templateAndParameters = new ArrayList<>();
			templateAndParameters.add(template.getElementsByTagName("name").item(0).getTextContent().trim());
			NodeList branches = constraint.getElementsByTagName("branch");
			for (int j = 0; j < branches.getLength(); j++) {
				templateAndParameters.add(((Element) branches.item(j)).getAttribute("name"));
			}
			model.constraints.add(templateAndParameters);
		}
		return model;
	}
}
