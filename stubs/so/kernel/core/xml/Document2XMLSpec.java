/* Stand-in for the document kernel (the kernel can't be had): how a document is written as XML. */
package so.kernel.core.xml;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataPath;
import so.kernel.core.DataSet;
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

  /** Host: the document as XML text; elements of empty fields are left out. */
  public String toXML(DataSet document) {
    StringBuilder out = new StringBuilder();
    write(root, document, out);
    return out.toString();
  }

  /** A set element reads its children from its set; a field element writes the field's value. */
  private static void write(Element element, DataSet context, StringBuilder out) {
    Data data = element.path == null ? context : element.path.find(context);
    if (data instanceof DataSet) {
      out.append('<').append(element.name);
      element.intAttributes.forEach((name, path) -> {
        Data attribute = path.find((DataSet) data);
        if (attribute instanceof DataField && ((DataField) attribute).getContent() != null) {
          out.append(' ').append(name).append("=\"").append(((DataField) attribute).getInt()).append('"');
        }
      });
      out.append(">\n");
      for (Element child : element.children) {
        write(child, (DataSet) data, out);
      }
      out.append("</").append(element.name).append(">\n");
    } else if (data instanceof DataField && !"".equals(((DataField) data).getString(""))) {
      out.append('<').append(element.name).append('>').append(escape(text(element.kind, (DataField) data)))
          .append("</").append(element.name).append(">\n");
    }
  }

  private static String text(String kind, DataField field) {
    switch (kind) {
      case "int":
        return Integer.toString(field.getInt());
      case "boolean":
        return Boolean.toString(Boolean.parseBoolean(field.getString("")));
      case "byte[]":
        return Base64.getEncoder().encodeToString((byte[]) field.getContent());
      default:
        return field.getString("");
    }
  }

  private static String escape(String text) {
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
        .replace("'", "&apos;");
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
