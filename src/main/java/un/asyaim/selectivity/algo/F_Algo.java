/*
 * Describes the search screen for algorithm documents. D_Algo.define_FinderModel receives the
 * shared finder instance. Its define_FinderModel registers the ALG search and result fields, then
 * calls defineVisualSkin to style the result table. lng turns each label into a key of the
 * un.asyaim bundle.
 */
package un.asyaim.selectivity.algo;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

/**
 * Algo Create Search and Selection Information.
 *
 * Creates the un.asyaim.selectivity.algo.F_Algo class.
 *
 */
public class F_Algo extends FinderInfo {
  /**
   * Pour sérialisation par interface.
   */
  private static final long serialVersionUID = -5352520005205064227L;
  public static final F_Algo finder = new F_Algo();

  protected void define_FinderModel() {
    setDefaultSize(750, 400);
    setDefaultCriteriaSize(500, 400);
    setStatusSearching(true);

    // The algorithm field can be searched but is not a result column; the results show code and
    // category instead.
    addFinder_SearchFld(ds("ALG").de("COD"), lng("Code"), "so.kernel.core.types.String");
    addFinder_SearchFld(ds("ALG").de("ALG"), lng("Algorithm"), "so.kernel.core.types.String");

    addFinder_ViewFld(ds("ALG").de("COD"), lng("Code"));
    addFinder_ViewFld(ds("ALG").de("CAT"), lng("Category"));
    
    defineVisualSkin();
  }

  protected void defineVisualSkin() {
    setResultBackground(Color.white);
    setResultGridColor(Color.white);
    setShowGrid(false);
    setShowHorizontalLines(false);
    setShowVerticalLines(true);
    setRowMargin(1);
  }

  private static IntlObj lng(String key) {
    return new IntlObj("un.asyaim", key);
  }
}
