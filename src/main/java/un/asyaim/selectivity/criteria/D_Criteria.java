/*
 * Defines the criteria document: a key, a work date WDE, and a CRI segment with code, description,
 * type and fifteen parameters PAR1 to PAR15. R_Init_Doc fills these parameters with booleans on
 * creation. Searching goes through F_Criteria, initialisation runs R_Init_Doc, and verification
 * requires the CRI code.
 */
package un.asyaim.selectivity.criteria;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.rules.KR_DataMandatory;

import un.kernel.core.KDocument;
import un.kernel.util.AWClientTranslator;

public class D_Criteria extends KDocument {
  private static final long serialVersionUID = -497944343139071511L;

  public D_Criteria() {
    super("Criteria");
  }

  /**
   * F_Criteria and R_Init_Doc look these fields up by name, so renaming one here means changing
   * those lookups too.
   */
  public void define_DataModel() {
    key("InstanceId");
    add("WDE"); // Work Date
    AWClientTranslator.setLocale(this);

    DataSet cri = seg("CRI");
    cri.add("COD"); // Algorithm Code
    cri.add("DSC"); // Algorithm Description
    // TYP exists only in this CRI segment; the CRI segment of D_Mdl has no TYP field.
    cri.add("TYP"); // type
    cri.add("PAR1"); // Support
    cri.add("PAR2"); // MinConf
    cri.add("PAR3"); // Strict
    cri.add("PAR4"); // X
    cri.add("PAR5");
    cri.add("PAR6");
    cri.add("PAR7");
    cri.add("PAR8");
    cri.add("PAR9");
    cri.add("PAR10");
    cri.add("PAR11");
    cri.add("PAR12");
    cri.add("PAR13");
    cri.add("PAR14");
    cri.add("PAR15");

    define_DataInformation();
  }

  public void define_DataInformation() {
    setHumanName(lng("SeclectivityCriteria"));
  }

  public void define_FinderModel() {
    define_Finder(F_Criteria.finder);
  }

  public void define_ReferenceModel() {
  }

  /**
   * Resolves to the criteria package's own R_Init_Doc, not the same-named classes in algo or mdl.
   */
  public void define_ClientBusinessRule() {
    addRule(new R_Init_Doc(), KernelEventConstants.DOCUMENT_INIT);

    define_MandatoryDataRule();
  }

  /**
   * Only the code is mandatory; description, type and parameters may stay empty.
   */
  public void define_MandatoryDataRule() {
    ds("CRI").de("COD").addRule(KR_DataMandatory.sharedInstance(),
        KernelEventConstants.DATA_VERIFY);
  }

  private static String lng(String property) {
    return IntlObj.createMessage("un.asyaim", property);
  }
}
