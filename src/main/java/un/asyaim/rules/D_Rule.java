/*
 * Keeps the inherited SAD document model and rules but binds the F_Rule finder instead.
 */
package un.asyaim.rules;

import un.asyaim.sad.D_sadDoc;

public final class D_Rule extends D_sadDoc {

  private static final long serialVersionUID = 1L;

  public D_Rule() {
    super("SAD");
  }

  @Override
  public void define_FinderModel() {
    define_Finder(F_Rule.finder);
  }
}
