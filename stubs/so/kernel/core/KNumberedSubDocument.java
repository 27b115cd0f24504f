/* Stand-in for the document kernel (the kernel can't be had): the template of a numbered row. */
package so.kernel.core;

public abstract class KNumberedSubDocument extends DataSet {
  public abstract void define_DataModel();

  public abstract void define_ClientBusinessRule();

  public abstract boolean isEmpty();
}
