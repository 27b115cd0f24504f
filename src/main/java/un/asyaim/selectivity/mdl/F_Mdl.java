/*
 * Describes the search screen for model documents; D_Mdl.define_FinderModel receives the shared
 * finder instance. Searches use only the MDL code and description. The results also show columns
 * from the ALG and CRI segments, the instance count, IND (labelled Accuracy) and the execution
 * time. defineVisualSkin styles the table the same way as the algorithm and criteria finders.
 */
package un.asyaim.selectivity.mdl;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

/**
 * Mdl Create Search and Selection Information.
 *
 * Creates the un.asyaim.selectivity.mdl.F_Mdl class.
 *
 */
public class F_Mdl extends FinderInfo {
  private static final long serialVersionUID = -8584155112981501147L;
  public static final F_Mdl finder = new F_Mdl();

  protected void define_FinderModel() {
    // The default width is 1024 rather than the 750 of the other two finders; this result list has
    // eight columns instead of two.
    setDefaultSize(1024, 400);
    setDefaultCriteriaSize(500, 400);
    setStatusSearching(true);

    addFinder_SearchFld(ds("MDL").de("COD"), lng("Code"), "so.kernel.core.types.String");
    addFinder_SearchFld(ds("MDL").de("DSC"), lng("Name"), "so.kernel.core.types.String");

    addFinder_ViewFld(ds("MDL").de("COD"), lng("Code"));
    addFinder_ViewFld(ds("MDL").de("DSC"), lng("Name"));
    addFinder_ViewFld(ds("ALG").de("ALG"), lng("Algorithm"));
    addFinder_ViewFld(ds("ALG").de("CAT"), lng("Algorithm category"));
    addFinder_ViewFld(ds("CRI").de("COD"), lng("Criteria  code"));
    addFinder_ViewFld(ds("MDL").de("NOI"), lng("Number Of Instances"));
    addFinder_ViewFld(ds("MDL").de("IND"), lng("Accuracy"));
    addFinder_ViewFld(ds("MDL").de("ETI"), lng("Execution time in S"));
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
