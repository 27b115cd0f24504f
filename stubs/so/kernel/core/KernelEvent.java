/* Stand-in for the document kernel (the kernel can't be had): an event given to rules. */
package so.kernel.core;

public class KernelEvent {
  private final int id;
  private final Object source;

  public KernelEvent(int id) {
    this(id, null);
  }

  public KernelEvent(int id, Object source) {
    this.id = id;
    this.source = source;
  }

  public int getId() {
    return id;
  }

  public Object getSource() {
    return source;
  }

  public Data getData() {
    return (Data) source;
  }

  public DataField getDataField() {
    return (DataField) source;
  }
}
