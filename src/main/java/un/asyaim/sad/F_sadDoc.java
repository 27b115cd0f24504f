/*
 * Configures the search dialog for SAD documents: searchable fields, result columns, the starting
 * sort and the table look. define_FinderModel adds the criteria, then the columns, then a sort on
 * registration series followed by number, and ends with defineVisualSkin. Compared with F_Rule, it
 * adds registration series, number and date, the declaration reference year, and exporter and
 * consignee names. It leaves out the two trading-country columns. Every path uses C_sadDoc names,
 * so it follows any renaming there.
 */
package un.asyaim.sad;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

/**
 * Here we have to choose fields which will be displayed to the user
 */

public class F_sadDoc extends FinderInfo {

  private static final long serialVersionUID = 1L;
  /**
   * Shared instance that D_sadDoc binds in define_FinderModel; D_Rule overrides that method to
   * bind F_Rule instead.
   */
  public static final F_sadDoc finder = new F_sadDoc();

  /**
   * Define different parts of the model
   */
  protected void define_FinderModel() {

    // Set window size
    setDefaultSize(750, 400);
    setDefaultCriteriaSize(500, 400);

    setStatusSearching(true);

    // Add possible find criterias
    addFinder_SearchFld(ds(C_sadDoc.IDE).ds(C_sadDoc.CUO).de(C_sadDoc.COD), lng("Clearance off."),
        "so.kernel.core.types.String", -1);
    // The type class differs by field: Char for the series, Integer for the number and the
    // reference year, Date for the registration date, and String elsewhere.
    addFinder_SearchFld(ds(C_sadDoc.IDE).ds(C_sadDoc.REG).de(C_sadDoc.SER), lng("Reg. Ser."),
        "so.kernel.core.types.Char", -1);
    addFinder_SearchFld(ds(C_sadDoc.IDE).ds(C_sadDoc.REG).de(C_sadDoc.NBR), lng("Reg. Nber"),
        "so.kernel.core.types.Integer");
    // This is the only criterion given the extra Date argument, matching the registration date
    // column below, which also passes Date.
    addFinder_SearchFld(ds(C_sadDoc.IDE).ds(C_sadDoc.REG).de(C_sadDoc.DAT), lng("Reg. Date"),
        "so.kernel.core.types.Date", "Date");
    addFinder_SearchFld(ds(C_sadDoc.DEC).de(C_sadDoc.COD), lng("Declarant"), "so.kernel.core.types.String");
    addFinder_SearchFld(ds(C_sadDoc.DEC).ds(C_sadDoc.REF).de(C_sadDoc.YER), lng("Dec. ref. year"),
        "so.kernel.core.types.Integer", -1);
    addFinder_SearchFld(ds(C_sadDoc.IDE).ds(C_sadDoc.TYP).de(C_sadDoc.SAD), lng("Type"),
        "so.kernel.core.types.String");

    addFinder_SearchFld(ds(C_sadDoc.CMP).ds(C_sadDoc.EXP).de(C_sadDoc.COD), lng("Exporter"),
        "so.kernel.core.types.String");
    // Names are searchable here as well as codes, while F_Rule offers only the codes.
    addFinder_SearchFld(ds(C_sadDoc.CMP).ds(C_sadDoc.EXP).de(C_sadDoc.NAM), lng("Exporter name"),
        "so.kernel.core.types.String");

    addFinder_SearchFld(ds(C_sadDoc.CMP).ds(C_sadDoc.CON).de(C_sadDoc.COD), lng("Consignee"),
        "so.kernel.core.types.String");
    addFinder_SearchFld(ds(C_sadDoc.CMP).ds(C_sadDoc.CON).de(C_sadDoc.NAM), lng("Consignee name"),
        "so.kernel.core.types.String");

    addFinder_SearchFld(ds(C_sadDoc.TAR).ds(C_sadDoc.HSC).de(C_sadDoc.NB1), lng("Commodity code"),
        "so.kernel.core.types.String");
    addFinder_SearchFld(ds(C_sadDoc.GDS).ds(C_sadDoc.ORG).de(C_sadDoc.CTY), lng("Cty. orig."),
        "so.kernel.core.types.String");

    // Configure the view
    addFinder_ViewFld(ds(C_sadDoc.IDE).ds(C_sadDoc.CUO).de(C_sadDoc.COD), lng("Clearance off."));
    // The columns cover the same thirteen fields as the criteria; here the reference year is
    // labelled Year instead of Dec. ref. year.
    addFinder_ViewFld(ds(C_sadDoc.DEC).ds(C_sadDoc.REF).de(C_sadDoc.YER), lng("Year"));
    addFinder_ViewFld(ds(C_sadDoc.DEC).de(C_sadDoc.COD), lng("Declarant"));
    addFinder_ViewFld(ds(C_sadDoc.IDE).ds(C_sadDoc.REG).de(C_sadDoc.SER), lng("Reg. Ser."));
    addFinder_ViewFld(ds(C_sadDoc.IDE).ds(C_sadDoc.REG).de(C_sadDoc.NBR), lng("Reg. Nber"));
    addFinder_ViewFld(ds(C_sadDoc.IDE).ds(C_sadDoc.REG).de(C_sadDoc.DAT), lng("Reg. Date"), "Date", 20);
    addFinder_ViewFld(ds(C_sadDoc.IDE).ds(C_sadDoc.TYP).de(C_sadDoc.SAD), lng("Type"));
    addFinder_ViewFld(ds(C_sadDoc.CMP).ds(C_sadDoc.EXP).de(C_sadDoc.COD), lng("Exporter"));
    addFinder_ViewFld(ds(C_sadDoc.CMP).ds(C_sadDoc.EXP).de(C_sadDoc.NAM), lng("Exporter name"));
    addFinder_ViewFld(ds(C_sadDoc.CMP).ds(C_sadDoc.CON).de(C_sadDoc.COD), lng("Consignee"));
    addFinder_ViewFld(ds(C_sadDoc.CMP).ds(C_sadDoc.CON).de(C_sadDoc.NAM), lng("Consignee name"));
    addFinder_ViewFld(ds(C_sadDoc.TAR).ds(C_sadDoc.HSC).de(C_sadDoc.NB1), lng("Commodity code"));
    addFinder_ViewFld(ds(C_sadDoc.GDS).ds(C_sadDoc.ORG).de(C_sadDoc.CTY), lng("Cty. orig."));

    // Define initial sort
    setDefaultSort(getList(ds(C_sadDoc.IDE).ds(C_sadDoc.REG).de(C_sadDoc.SER),
        ds(C_sadDoc.IDE).ds(C_sadDoc.REG).de(C_sadDoc.NBR)), 2);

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
   * Returns an IntlObj rather than a ready string, unlike the lng helper in D_sadDoc, which calls
   * IntlObj.createMessage.
   */
  private static IntlObj lng(String key) {
    return (new IntlObj("un.asyaim", key));
  }
}
