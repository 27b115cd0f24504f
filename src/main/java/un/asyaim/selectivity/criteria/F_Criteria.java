/*
 * Describes the search screen for criteria documents. D_Criteria.define_FinderModel receives the
 * shared finder instance. Its define_FinderModel registers code and description (labelled Name) as
 * both search and result fields, then applies defineVisualSkin to the result table. lng wraps each
 * label key in the un.asyaim bundle.
 */
package un.asyaim.selectivity.criteria;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

/**
 * Criteria Create Search and Selection Information.
 *
 * Creates the un.asyaim.selectivity.criteria.F_Criteria class.
 *
 */
public class F_Criteria extends FinderInfo {
  private static final long serialVersionUID = 3499367139918724410L;
  public static final F_Criteria finder = new F_Criteria();

  protected void define_FinderModel() {
    setDefaultSize(750, 400);
    setDefaultCriteriaSize(500, 400);
    setStatusSearching(true);

    addFinder_SearchFld(ds("CRI").de("COD"), lng("Code"), "so.kernel.core.types.String");
    addFinder_SearchFld(ds("CRI").de("DSC"), lng("Name"), "so.kernel.core.types.String");

    addFinder_ViewFld(ds("CRI").de("COD"), lng("Code"));
    addFinder_ViewFld(ds("CRI").de("DSC"), lng("Name"));
    
    defineVisualSkin();
  }

  /**
   * Grid and horizontal lines are off and vertical lines on, so columns stay divided while rows
   * are separated only by the row margin of 1.
   */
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
