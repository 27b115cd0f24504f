/*
 * Builds, once per class load, a single XML mapping for an Mdl record and hands the same object to
 * every caller of getDocumentToXMLSpec. The tree has one root, Model, carrying an integer id
 * attribute, and three child sections: Model, algorithm and criteria. Each section is bound with
 * ds to a section code, and each leaf is bound with de to a field code and given a value type
 * (string, boolean, int or byte array). Order of creation follows the order of the calls, since
 * every child is attached to an already created parent element.
 */
package un.asyaim.selectivity.mdl;

import so.kernel.core.xml.Document2XMLSpec;

/**
 * Document to XML Specification for Mdl record.
 */
public class X_Mdl
{

	/**
	 * Filled by the static initializer, so createSpec runs once per class load and every caller
	 * gets this same instance.
	 */
	private static Document2XMLSpec sp = createSpec();

	public static Document2XMLSpec getDocumentToXMLSpec()
	{
		return sp;
	}

	private static Document2XMLSpec createSpec()
	{
		Document2XMLSpec sp = new Document2XMLSpec();

		Document2XMLSpec.Element model = sp.createRoot("Model");
		// The id attribute reads the InstanceId field, the same string held in
		// C_Common.INSTANCE_ID, though that constant is not referenced here.
		sp.setAttributeInt(model, "id", Document2XMLSpec.de("InstanceId"));

		// An element named Model again, nested under the root Model and bound to the MDL section
		// with ds, not to a field with de.
		Document2XMLSpec.Element mdl = sp.createElement(model, "Model", Document2XMLSpec
			.ds("MDL"));
		sp.setString(sp.createElement(mdl, "model_description", Document2XMLSpec.de("DSC")));
		sp.setString(sp.createElement(mdl, "model_type", Document2XMLSpec.de("TYP")));
		sp.setString(sp.createElement(mdl, "model_document", Document2XMLSpec.de("DOC")));
		sp.setString(sp.createElement(mdl, "indicator", Document2XMLSpec.de("IND")));
		sp.setString(sp.createElement(mdl, "name", Document2XMLSpec.de("NME")));
		// Only instModel and modelHeader are typed as byte arrays; every other leaf of this
		// section is a string.
		sp.setArray(sp.createElement(mdl, "instModel", Document2XMLSpec.de("MOD")), byte.class);
		sp.setArray(sp.createElement(mdl, "modelHeader", Document2XMLSpec.de("HDR")), byte.class);
		sp.setString(sp.createElement(mdl, "numberOfInstances", Document2XMLSpec.de("NOI")));
		sp.setString(sp.createElement(mdl, "summary", Document2XMLSpec.de("SRY")));
		sp.setString(sp.createElement(mdl, "attributeStats", Document2XMLSpec.de("ATS")));
		sp.setString(sp.createElement(mdl, "exetime", Document2XMLSpec.de("ETI")));
		Document2XMLSpec.Element algo = sp.createElement(model, "algorithm", Document2XMLSpec.ds("ALG"));
		sp.setString(sp.createElement(algo, "algorithm_code", Document2XMLSpec.de("COD")));
		sp.setString(sp.createElement(algo, "algorithm", Document2XMLSpec.de("ALG")));
		sp.setString(sp.createElement(algo, "filter", Document2XMLSpec.de("LTR")));
		sp.setBoolean(sp.createElement(algo, "filterBool", Document2XMLSpec.de("LTB")));
		sp.setString(sp.createElement(algo, "folds", Document2XMLSpec.de("LDS")));
		sp.setString(sp.createElement(algo, "loadType", Document2XMLSpec.de("LTP")));
		sp.setString(sp.createElement(algo, "options", Document2XMLSpec.de("OPT")));
		sp.setString(sp.createElement(algo, "prctTest", Document2XMLSpec.de("PCT")));
		sp.setString(sp.createElement(algo, "randomRowsNbr", Document2XMLSpec.de("RRN")));
		// typTest is the only leaf in the whole mapping typed as int.
		sp.setInt(sp.createElement(algo, "typTest", Document2XMLSpec.de("TST")));

		// The code TYP is also bound to model_type in the MDL section, so a code alone does not
		// pick out one element; the parent it is created under does.
		sp.setString(sp.createElement(algo, "MLType", Document2XMLSpec.de("TYP")));
		sp.setBoolean(sp.createElement(algo, "nominal", Document2XMLSpec.de("NOM")));
		sp.setString(sp.createElement(algo, "category", Document2XMLSpec.de("CAT")));
		// The criteria section has fifteen boolean leaves, param1 to param15, bound to PAR1 to
		// PAR15.
		Document2XMLSpec.Element cri = sp.createElement(model, "criteria", Document2XMLSpec.ds("CRI"));
		sp.setString(sp.createElement(cri, "criteria_code", Document2XMLSpec.de("COD")));
		sp.setString(sp.createElement(cri, "criteria_description", Document2XMLSpec.de("DSC")));
		sp.setBoolean(sp.createElement(cri, "param1", Document2XMLSpec.de("PAR1")));
		sp.setBoolean(sp.createElement(cri, "param2", Document2XMLSpec.de("PAR2")));
		sp.setBoolean(sp.createElement(cri, "param3", Document2XMLSpec.de("PAR3")));
		sp.setBoolean(sp.createElement(cri, "param4", Document2XMLSpec.de("PAR4")));
		sp.setBoolean(sp.createElement(cri, "param5", Document2XMLSpec.de("PAR5")));
		sp.setBoolean(sp.createElement(cri, "param6", Document2XMLSpec.de("PAR6")));
		sp.setBoolean(sp.createElement(cri, "param7", Document2XMLSpec.de("PAR7")));
		sp.setBoolean(sp.createElement(cri, "param8", Document2XMLSpec.de("PAR8")));
		sp.setBoolean(sp.createElement(cri, "param9", Document2XMLSpec.de("PAR9")));
		sp.setBoolean(sp.createElement(cri, "param10", Document2XMLSpec.de("PAR10")));
		sp.setBoolean(sp.createElement(cri, "param11", Document2XMLSpec.de("PAR11")));
		sp.setBoolean(sp.createElement(cri, "param12", Document2XMLSpec.de("PAR12")));
		sp.setBoolean(sp.createElement(cri, "param13", Document2XMLSpec.de("PAR13")));
		sp.setBoolean(sp.createElement(cri, "param14", Document2XMLSpec.de("PAR14")));
		sp.setBoolean(sp.createElement(cri, "param15", Document2XMLSpec.de("PAR15")));

		return sp;
	}
}
