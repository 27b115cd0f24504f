/* Stand-in for the document kernel (the kernel can't be had): a named set of fields and child sets. */
package so.kernel.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataSet extends Data {
  final Map<String, Data> children = new LinkedHashMap<>();

  public DataField add(String name) {
    return put(name, new DataField());
  }

  public DataSet seg(String name) {
    return put(name, new DataSet());
  }

  public DataSet ds(String name) {
    Data d = children.get(name);
    return d instanceof DataSet ? (DataSet) d : null;
  }

  public DataField de(String name) {
    Data d = children.get(name);
    return d instanceof DataField ? (DataField) d : null;
  }

  <T extends Data> T put(String name, T child) {
    child.name = name;
    child.parent = this;
    children.put(name, child);
    return child;
  }
}
