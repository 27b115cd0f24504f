/* Stand-in for the document kernel (the kernel can't be had): a path of set and field names from a document's root. */
package so.kernel.core;

import java.util.ArrayList;
import java.util.List;

public final class DataPath {
  private final List<String> names;

  DataPath(List<String> names) {
    this.names = names;
  }

  public DataPath ds(String name) {
    List<String> longer = new ArrayList<>(names);
    longer.add(name);
    return new DataPath(longer);
  }

  public DataPath de(String name) {
    return ds(name);
  }

  /** The set or field at this path below the root, or null. */
  public Data find(DataSet root) {
    Data d = root;
    for (String name : names) {
      if (!(d instanceof DataSet)) {
        return null;
      }
      d = ((DataSet) d).children.get(name);
    }
    return d;
  }

  public Object content(DataSet root) {
    Data d = find(root);
    return d instanceof DataField ? ((DataField) d).getContent() : null;
  }

  @Override
  public String toString() {
    return String.join(".", names);
  }
}
