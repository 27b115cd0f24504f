package un.asyaim.selectivity.mdl;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.rules.KR_DataMandatory;

import un.kernel.core.KDocument;
import un.kernel.util.AWClientTranslator;

/**
 * Model document: the ALG and CRI settings, the MDL header with its nested TST choice, and the
 * numbered ATR attribute rows.
 */
public class D_Mdl extends KDocument {
  private static final long serialVersionUID = 1578165599824052545L;

  public D_Mdl() {
    super("MDL");
  }

  public void define_DataModel() {
    key("InstanceId");
    add("WDE"); // Work Date
    AWClientTranslator.setLocale(this);

    // ALG mirrors the D_Algo segment without DSC and is linked through the modelAlgo finder
    // attached to ALG.COD.
    DataSet alg = seg("ALG");
    alg.add("COD"); // Algorithm Code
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

    DataSet mdl = seg("MDL");
    mdl.add("COD"); // Code
    mdl.add("TYP"); // Model Type
    mdl.add("STA"); // Status
    mdl.add("ACU"); // Action
    mdl.add("AVC"); // ASYCUDA version
    mdl.add("NME"); // ASYCUDA Declartaion Number
    mdl.add("CCI"); // Country of consignment Code
    mdl.add("CRC"); // Currency Code
    mdl.add("CPR"); // Customs Procedure
    mdl.add("DSC"); // Description
    mdl.add("ERT"); // Exporter Code
    mdl.add("GOF"); // Goods Origin
    mdl.add("ICI"); // Intermed Country of Consignment code
    mdl.add("EVL"); // Invoice Goods Value
    mdl.add("MOD"); // Mode of Transport Code
    mdl.add("MXR"); // Model ref
    mdl.add("MAE"); // Number of nominal symbols
    mdl.add("NOM"); // Trained Attribute Number
    mdl.add("NOI"); // Number of instances
    mdl.add("RAE"); // Reste Aperqus
    mdl.add("RMP"); // Red Mp
    mdl.add("RMS"); // Red ms
    mdl.add("RRS"); // Reste
    mdl.add("MTX"); // Model Text
    mdl.add("SPR"); // Support
    mdl.add("SRG"); // Star Gini
    mdl.add("SRY"); // Sray Gini
    mdl.add("TTC"); // TTC
    mdl.add("END"); // Training end time
    mdl.add("FRM"); // Training start time
    mdl.add("ATS"); // ATS
    mdl.add("SIM"); // Simulation mode
    mdl.add("DOC"); // Doc Type
    mdl.add("ETI"); // Execution time in S
    mdl.add("IND"); // Global Indicator 0-1
    mdl.add("HDR"); // Used Header variables start
    mdl.add("BLD");

    // TST holds three flags, LDS, PCT and TST; R_Init_Doc sets exactly one of them from ALG.TST.
    DataSet tst = mdl.seg("TST");
    tst.add("LDS"); // Learning Dataset
    tst.add("PCT"); // Learning Train percentage
    tst.add("TST"); // Learning Test

    // CRI mirrors the D_Criteria segment without TYP and is linked through the modelCriteria
    // finder on CRI.COD.
    DataSet cri = seg("CRI");
    cri.add("COD"); // Algorithm Code
    cri.add("DSC"); // Algorithm Description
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

    // Each ATR row is a DS_Attr; DS_Attr.isEmpty decides which rows count as blank.
    numberedItm(C_Mdl.ATR, new DS_Attr());

    define_DataInformation();
  }

  public void define_DataInformation() {
    setHumanName(lng("Attributs"));
  }

  public void define_FinderModel() {
    define_Finder(F_Mdl.finder);
  }

  public void define_ReferenceModel() {
  }

  public void define_ClientBusinessRule() {

    addRule(new R_Init_Doc(), KernelEventConstants.DOCUMENT_INIT);

    define_MandatoryDataRule();

    define_AttachedFinderRule();
  }

  /**
   * Model, algorithm and criteria codes are all required, so a model cannot pass verification
   * without both references.
   */
  public void define_MandatoryDataRule() {
    ds("MDL").de("COD").addRule(KR_DataMandatory.sharedInstance(),
        KernelEventConstants.DATA_VERIFY);

    ds("ALG").de("COD").addRule(KR_DataMandatory.sharedInstance(),
        KernelEventConstants.DATA_VERIFY);

    ds("CRI").de("COD").addRule(KR_DataMandatory.sharedInstance(),
        KernelEventConstants.DATA_VERIFY);
  }

  public void define_AttachedFinderRule() {
    ds("ALG").de("COD").setAttachedFinder("modelAlgo", "algoCode",
        lng("Algorithm"));

    ds("CRI").de("COD").setAttachedFinder("modelCriteria", "criCode",
        lng("Criteria"));
  }

  private static String lng(String property) {
    return IntlObj.createMessage("un.asyaim", property);
  }
}
