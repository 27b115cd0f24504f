package un.asyaim.selectivity.algo;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.rules.KR_DataMandatory;

import un.kernel.core.KDocument;
import un.kernel.util.AWClientTranslator;

/**
 * Algo document: one ALG segment of algorithm settings, keyed by InstanceId, with a work date.
 */
public class D_Algo extends KDocument {
  /**
   * Pour sérialisation par interface.
   */
  private static final long serialVersionUID = 1L;

  public D_Algo() {
    super("Algo");
  }

  public void define_DataModel() {
    key("InstanceId");
    add("WDE"); // Work Date
    AWClientTranslator.setLocale(this);

    DataSet alg = seg("ALG");
    alg.add("COD"); // Code
    alg.add("DSC"); // Description
    alg.add("ALG"); // Algorithm
    alg.add("LTR"); // Local Treatment Required
    alg.add("LTB"); // Local Treatment Before
    alg.add("LDS"); // Learning Dataset
    alg.add("LTP"); // Learning Train percentage
    alg.add("OPT"); // Options
    alg.add("PCT"); // Learning Train percentage
    alg.add("RRN"); // Random or constant
    alg.add("TST"); // Learning Test Mode
    alg.add("TYP"); // Intelligence mode
    alg.add("NOM"); // Continus values buckets number
    alg.add("CAT"); // Algorithm category

    define_DataInformation();
  }

  public void define_DataInformation() {
    // SeclectivityConfig is a key in the un.asyaim bundle and must match the bundle entry exactly
    // as spelled.
    setHumanName(lng("SeclectivityConfig"));
  }

  public void define_FinderModel() {
    define_Finder(F_Algo.finder);
  }

  public void define_ReferenceModel() {
  }

  public void define_ClientBusinessRule() {

    addRule(new R_Init_Doc(), KernelEventConstants.DOCUMENT_INIT);

    define_MandatoryDataRule();
  }
  
  public void define_MandatoryDataRule() {
    // Only the ALG field is mandatory, so every other field of the segment may stay empty at
    // verification.
    ds("ALG").de("ALG").addRule(KR_DataMandatory.sharedInstance(),
        KernelEventConstants.DATA_VERIFY);
  }

  private static String lng(String property) {
    return IntlObj.createMessage("un.asyaim", property);
  }
}
