/* Stand-in for the document kernel (the kernel can't be had): a rule hung on a field or a document. */
package so.kernel.core;

public abstract class Rule {
  protected abstract void apply(KernelEvent e);

  protected void setError(DataField field, String message) {
    field.setError(message);
  }
}
