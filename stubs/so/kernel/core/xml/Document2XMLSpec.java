/* Stand-in for the document kernel (the kernel can't be had): how a document is written as XML. */
package so.kernel.core.xml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import so.kernel.core.DataPath;
import so.kernel.core.FinderInfo;

public class Document2XMLSpec {
  private Element root;

  public static DataPath ds(String name) {
    return FinderInfo.ds(name);
  }

  public static DataPath de(String name) {
    return FinderInfo.de(name);
  }

  public Element createRoot(String name) {
    root = new Element(name, null);
    return root;
  }

  public Element createElement(Element parent, String name, DataPath path) {
    Element element = new Element(name, path);
    parent.children.add(element);
    return element;
  }

  public void setString(Element element) {
    element.kind = "string";
  }

  public void setInt(Element element) {
    element.kind = "int";
  }

  public void setBoolean(Element element) {
    element.kind = "boolean";
  }

  public void setArray(Element element, Class<?> componentType) {
    element.kind = componentType.getName() + "[]";
  }

  public void setAttributeInt(Element element, String name, DataPath path) {
    element.intAttributes.put(name, path);
  }

  /** An element of the XML: bound to a set or a field by its path. */
  public static class Element {
    final String name;
    final DataPath path;
    final List<Element> children = new ArrayList<>();
    final Map<String, DataPath> intAttributes = new LinkedHashMap<>();
    String kind = "string";

    Element(String name, DataPath path) {
      this.name = name;
      this.path = path;
    }
  }
}
