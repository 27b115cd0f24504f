/*
 * Describes the search dialog used for rule documents: which document fields can be searched,
 * which appear as result columns, the starting sort and the table look. define_FinderModel adds
 * the criteria first, then the view columns, then the sort, and ends by calling defineVisualSkin.
 * Field paths are written as literal strings, so each must match a segment and element built in
 * D_sadDoc.define_DataModel. The single shared instance in finder is the object D_Rule binds.
 */
package un.asyaim.rules;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public class F_Rule extends FinderInfo {

  private static final long serialVersionUID = 1L;
  /**
   * One shared instance, created when the class loads and passed by D_Rule to define_Finder.
   */
  public static final F_Rule finder = new F_Rule();

  protected void define_FinderModel() {
    // Set window size
    setDefaultSize(750, 400);
    setDefaultCriteriaSize(500, 400);
    setStatusSearching(true);
    // Add possible find criterias
    addFinder_SearchFld(ds("IDE").ds("CUO").de("COD"), lng("Clearance off."),
      "so.kernel.core.types.String", -1);
    // Only the clearance office criterion above passes the extra -1 argument; this one and the
    // rest omit it.
    addFinder_SearchFld(ds("DEC").de("COD"), lng("Declarant"), "so.kernel.core.types.String");
    addFinder_SearchFld(ds("IDE").ds("TYP").de("SAD"), lng("Type"), "so.kernel.core.types.String");
    addFinder_SearchFld(ds("CMP").ds("EXP").de("COD"), lng("Exporter"), "so.kernel.core.types.String");
    addFinder_SearchFld(ds("CMP").ds("CON").de("COD"), lng("Consignee"), "so.kernel.core.types.String");
    addFinder_SearchFld(ds("TAR").ds("HSC").de("NB1"), lng("Commodity code"), "so.kernel.core.types.String");
    addFinder_SearchFld(ds("GDS").ds("ORG").de("CTY"), lng("Cty. orig."), "so.kernel.core.types.String");
    // Configure the view
    addFinder_ViewFld(ds("IDE").ds("TYP").de("SAD"), lng("Type"));
    addFinder_ViewFld(ds("IDE").ds("CUO").de("COD"), lng("Clearance off."));
    addFinder_ViewFld(ds("DEC").de("COD"), lng("Declarant"));
    addFinder_ViewFld(ds("CMP").ds("EXP").de("COD"), lng("Exporter"));
    addFinder_ViewFld(ds("CMP").ds("CON").de("COD"), lng("Consignee"));
    addFinder_ViewFld(ds("TAR").ds("HSC").de("NB1"), lng("Commodity code"));
    addFinder_ViewFld(ds("GDS").ds("ORG").de("CTY"), lng("Cty. orig."));
    // The two GEN.CTY columns are view-only: no search criterion above targets them, so users can
    // see these countries but not filter on them.
    addFinder_ViewFld(ds("GEN").ds("CTY").de("TRD"), lng("Trading country"));
    addFinder_ViewFld(ds("GEN").ds("CTY").de("FLT"), lng("Country destination/provenance"));
    // Define initial sort
    setDefaultSort(ds("IDE").ds("TYP").de("SAD"), 2);
    defineVisualSkin();
  }

  protected void defineVisualSkin() {
    // Visual Skin :
    // Grid Visible or not
    // Color for grid
    setResultBackground(Color.white);
    setResultGridColor(Color.white);
    setShowGrid(false);
    setShowHorizontalLines(false);
    setShowVerticalLines(true);
    setRowMargin(1);
  }

  /**
   * This method is overridden and returns true so the dialog box can be maximized
   */
  public boolean isMaximizable() {
    return (true);
  }

  /**
   * Each label passes its own English text as the key in the un.asyaim group, so changing a
   * label's wording also changes the key looked up.
   */
  private static IntlObj lng(String key) {
    return (new IntlObj("un.asyaim", key));
  }
}
