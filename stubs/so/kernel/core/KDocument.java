/* Stand-in for the document kernel (the kernel can't be had): a document whose model is built in its constructor. */
package so.kernel.core;

import java.util.HashMap;
import java.util.Map;

public abstract class KDocument extends Document {
  /** The key fields; its add adds a key field at the root. */
  private final DataSet keys = new DataSet() {
    @Override
    public DataField add(String name) {
      return key(name);
    }
  };
  private final Map<String, KNumberedSubDocument> templates = new HashMap<>();
  private FinderInfo finder;
  private String humanName;

  /** Builds the model; fields that subclasses initialise are not set yet while it runs. */
  public KDocument(String name) {
    this.name = name;
    define_DataModel();
    define_FinderModel();
    define_CrossImplHTModel();
    define_ClientBusinessRule();
  }

  public abstract void define_DataModel();

  public abstract void define_FinderModel();

  /** The host's hook for historized tables, overridden through un.kernel.core.KDocument. */
  public void define_CrossImplHTModel() {
  }

  public void define_ClientBusinessRule() {
  }

  public DataField key(String name) {
    return key(add(name));
  }

  public DataField key(DataField field) {
    keys.children.put(field.getName(), field);
    return field;
  }

  public DataSet getKeys() {
    return keys;
  }

  public void setHumanName(String humanName) {
    this.humanName = humanName;
  }

  public String getHumanName() {
    return humanName;
  }

  public void define_Finder(FinderInfo finder) {
    this.finder = finder;
  }

  public FinderInfo getFinder() {
    return finder;
  }

  public void numberedItm(String name, KNumberedSubDocument template) {
    seg(name);
    templates.put(name, template);
  }

  /** Adds a row of the template's class to the numbered set, numbered after the last one. */
  public KNumberedSubDocument newItem(String name) {
    DataSet set = ds(name);
    int number = 1;
    for (String key : set.children.keySet()) {
      number = Integer.parseInt(key) + 1;
    }
    try {
      KNumberedSubDocument row = templates.get(name).getClass().getDeclaredConstructor().newInstance();
      row.define_DataModel();
      row.define_ClientBusinessRule();
      return set.put(Integer.toString(number), row);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
