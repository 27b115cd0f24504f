/*
 * Checks the XML that X_Mdl's spec builds from a model by parsing it with the JDK DOM parser. text
 * and child use getElementsByTagName, which searches all descendants, so a tag is found at any
 * depth below the parent. text returns null when the tag is absent, which keeps absent elements
 * apart from empty ones.
 */
package un.asyaim.selectivity.mdl;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringReader;
import java.util.Base64;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

class X_MdlTest {

  static Element export(D_Mdl model) throws Exception {
    String xml = X_Mdl.getDocumentToXMLSpec().toXML(model);
    return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)))
        .getDocumentElement();
  }

  static String text(Element parent, String name) {
    return parent.getElementsByTagName(name).getLength() == 0 ? null
        : parent.getElementsByTagName(name).item(0).getTextContent();
  }

  static Element child(Element parent, String name) {
    // Returns null when there is no such descendant. The parent itself is never matched, so
    // child(root, "Model") finds the nested Model element.
    return (Element) parent.getElementsByTagName(name).item(0);
  }

  @Test
  void aModelIsExportedWithItsAlgorithmAndCriteria() throws Exception {
    D_Mdl model = new D_Mdl();
    // InstanceId becomes the root's id attribute. ALG.TST is set before start and is expected back
    // as typTest 2.
    model.de("InstanceId").tryToSetContent(7);
    model.ds("ALG").de("TST").tryToSetContent(2);
    model.start("Create");
    model.ds("MDL").de("MOD").tryToSetContent(new byte[] { 1, 2, 3 });
    model.ds("ALG").de("COD").tryToSetContent("J48");
    model.ds("CRI").de("PAR1").tryToSetContent(true);
    model.ds("CRI").de("PAR15").tryToSetContent(false);

    Element root = export(model);
    assertEquals("Model", root.getTagName());
    assertEquals("7", root.getAttribute("id"));
    Element nested = child(root, "Model");
    // model_type IM comes from the Create default, not from anything set in this test.
    assertEquals("IM", text(nested, "model_type"));
    assertArrayEquals(new byte[] { 1, 2, 3 }, Base64.getDecoder().decode(text(nested, "instModel")));
    Element algorithm = child(root, "algorithm");
    assertEquals("J48", text(algorithm, "algorithm_code"));
    assertEquals("2", text(algorithm, "typTest"));
    // The value false for nominal is ALG.NOM's Create default.
    assertEquals("false", text(algorithm, "nominal"));
    Element criteria = child(root, "criteria");
    assertEquals("true", text(criteria, "param1"));
    assertEquals("false", text(criteria, "param15"));
  }

  @Test
  void emptyFieldsAreLeftOutTextIsEscapedAndValuesTakeTheirKind() throws Exception {
    D_Mdl model = new D_Mdl();
    model.ds("MDL").de("DSC").tryToSetContent("Imports <2026> & \"co\"");
    // Values of the wrong kind are converted: the padded text " 1 " is exported as 1 and "TRUE" as
    // true, while the empty code is left out.
    model.ds("ALG").de("TST").tryToSetContent(" 1 ");
    model.ds("ALG").de("LTB").tryToSetContent("TRUE");
    model.ds("CRI").de("COD").tryToSetContent("");

    Element root = export(model);
    // The model is never started, so no id, model type or default parameters are exported;
    // getAttribute gives an empty string for the missing id.
    assertEquals("", root.getAttribute("id"));
    assertEquals("Imports <2026> & \"co\"", text(root, "model_description"));
    assertNull(text(root, "model_type"));
    assertNull(text(root, "instModel"));
    assertEquals("1", text(root, "typTest"));
    assertEquals("true", text(root, "filterBool"));
    assertNull(text(root, "criteria_code"));
    assertNull(text(root, "param1"));
  }
}
