package un.asyaim.sad;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;
import so.kernel.core.rules.KR_DataMandatory;
import so.util.DebugOutput;

import un.kernel.core.KDocument;
import un.kernel.core.rules.KR_HTConnectorFactory;
import un.kernel.core.rules.KR_HTSetDateFactory;
import un.kernel.util.AWClientTranslator;

/**
 * Customs declaration document. Finders and rules address its fields by segment path, so the names
 * built here must match theirs.
 */
public class D_sadDoc extends KDocument {

  private static final long serialVersionUID = 1L;

  /**
   * Constructor for the document
   * 
   * @param id unused, the document code is always SAD
   */
  public D_sadDoc(String id) {
    // The argument is ignored, so both constructors yield the same document code.
    super("SAD");
  }

  public D_sadDoc() {
    super("SAD");
  }

  /**
   * Define the used data model i.e define what will be saved into data base
   */
  public void define_DataModel() {
    // Main segment for sad document
    key(C_sadDoc.INSTANCE_ID);
    DataSet sad = seg(C_sadDoc.SAD);
    // Fixed fields, not in sad document and for administration purpose
    sad.add(C_sadDoc.IDT); // Unicity for the document
    // Reset to "U" on every document init by R_Init_Document.
    sad.add(C_sadDoc.STA); // Current sad document status
    // Defaults to false on init when empty.
    sad.add(C_sadDoc.FRD); // Indicate if sad document creation has been done for free
    sad.add(C_sadDoc.TGT);

    // Personal informations segment for the user who saved the document on the server and date
    DataSet pty = seg(C_sadDoc.PTY);
    // Filled from server time on init when empty; every date rule and historized finder reads it.
    pty.add(C_sadDoc.WDE); // Work Date, used to filter the historized reference tables

    // Identification segment = SAD 5th field
    DataSet ide = seg(C_sadDoc.IDE);
    // Clearance office segment (into IDE segment)
    DataSet cuo = ide.seg(C_sadDoc.CUO);
    cuo.add(C_sadDoc.COD);
    cuo.add(C_sadDoc.NAM);
    // Type segment
    DataSet typ = ide.seg(C_sadDoc.TYP);
    typ.add(C_sadDoc.SAD);
    typ.add(C_sadDoc.PRC);
    // Registration
    DataSet reg = ide.seg(C_sadDoc.REG);
    reg.add(C_sadDoc.SER);
    reg.add(C_sadDoc.NBR);
    // Only the DAT elements are typed as dates; DAY, MTH and YER get no type here.
    reg.add(C_sadDoc.DAT).setDateType();
    reg.add(C_sadDoc.DAY);
    reg.add(C_sadDoc.MTH);
    reg.add(C_sadDoc.YER);
    // Post clearance
    DataSet pst = ide.seg(C_sadDoc.PST);
    // Names repeat across segments (NBR, DAT, COD, NAM), so each is always reached through its
    // full segment path.
    pst.add(C_sadDoc.NBR);
    pst.add(C_sadDoc.DAT).setDateType();

    // Company segment
    DataSet cmp = seg(C_sadDoc.CMP);
    // Exporter code and name
    DataSet exp = cmp.seg(C_sadDoc.EXP);
    exp.add(C_sadDoc.COD);
    exp.add(C_sadDoc.NAM);
    // Consignee code and name
    DataSet con = cmp.seg(C_sadDoc.CON);
    con.add(C_sadDoc.COD);
    con.add(C_sadDoc.NAM);

    // Declaration segment
    DataSet dec = seg(C_sadDoc.DEC);
    dec.add(C_sadDoc.COD);
    dec.add(C_sadDoc.NAM);
    DataSet ref = dec.seg(C_sadDoc.REF);
    ref.add(C_sadDoc.YER);
    ref.add(C_sadDoc.NBR);

    // General item data segment
    DataSet gen = seg(C_sadDoc.GEN);
    // Trading country code
    DataSet cty = gen.seg(C_sadDoc.CTY);
    cty.add(C_sadDoc.FLT);
    cty.add(C_sadDoc.TRD);

    // Items segment
    DataSet itm = seg(C_sadDoc.ITM);
    itm.add(C_sadDoc.IDT);

    // Tarif segment
    DataSet tar = seg(C_sadDoc.TAR);
    // Commodity code segment
    DataSet hsc = tar.seg(C_sadDoc.HSC);
    hsc.add(C_sadDoc.NB1);
    // PRC segment
    DataSet prc = tar.seg(C_sadDoc.PRC);
    prc.add(C_sadDoc.EXT); // Extension
    prc.add(C_sadDoc.NAT);

    // GDS segment
    DataSet gds = seg(C_sadDoc.GDS);
    // Country of origin
    DataSet ogn = gds.seg(C_sadDoc.ORG);
    ogn.add(C_sadDoc.CTY);

    // Model selected for the document
    DataSet mdl = seg("MDL");

    mdl.add(C_sadDoc.COD); // Selected model for this document
    // Several element names are literals with no constant in C_sadDoc.
    mdl.add("ACU");
    mdl.add(C_sadDoc.DSC);
    mdl.add("SRY");
    // Receives USE_REF on document init.
    mdl.add(C_sadDoc.REF);
    mdl.add(C_sadDoc.IND);
    mdl.add(C_sadDoc.STA);
    mdl.add("MAE");
    mdl.add("RAE");
    mdl.add("RMP");
    mdl.add("RMS");
    mdl.add("RRS");

    // Translate AWCLIENT messages
    AWClientTranslator.setLocale(this);
  }

  public void define_FinderModel() {
    define_Finder(F_sadDoc.finder);
  }

  public void define_CrossImplHTModel() {
    // USE_REF is constant true, so this always runs. Turning it off also drops the date rules, the
    // office-name rule and the reference finders.
    if (C_sadDoc.USE_REF) {
      // Historized reference tables with their event tables
      defineHistorizedTable(C_sadDoc.MOD_TAB, C_sadDoc.MOD_TAB_EVENT);
      defineHistorizedTable(C_sadDoc.TAR_TAB, C_sadDoc.TAR_TAB_EVENT);
      defineHistorizedTable(C_sadDoc.CTY_TAB, C_sadDoc.CTY_TAB_EVENT);
      defineHistorizedTable(C_sadDoc.DEC_TAB, C_sadDoc.DEC_TAB_EVENT);
      defineHistorizedTable(C_sadDoc.CP3_TAB, C_sadDoc.CP3_TAB_EVENT);
      defineHistorizedTable(C_sadDoc.CP4_CP3, C_sadDoc.CP4_CP3_EVENT);
      defineHistorizedTable(C_sadDoc.CP4_TAB, C_sadDoc.CP4_TAB_EVENT);
      defineHistorizedTable(C_sadDoc.CUO_TAB, C_sadDoc.CUO_TAB_EVENT);
      defineHistorizedTable(C_sadDoc.BNK_TAB, C_sadDoc.BNK_TAB_EVENT);
      // All ten tables are registered here, but only six get a work-date rule below.
      defineHistorizedTable(C_sadDoc.CMP_TAB, C_sadDoc.CMP_TAB_EVENT);
    }
  }

  /**
   * Define locale rules for the different data elements
   */
  public void define_ClientBusinessRule() {

    // Work date initalization for filtering reference
    addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);

    // User Designed Rule : Mandatory test
    define_MandatoryDataRule();
    // Attached finder rules
    define_AttachedFinderRule();

    if (C_sadDoc.USE_REF) {

      // Rules to set historized reference

      Rule rule1 = KR_HTSetDateFactory.getSetDateRule(this, C_sadDoc.MOD_TAB, new DataField());
      // TAR, DEC, BNK and CMP get no rule here, though registered as historized above. Each rule
      // is a separate instance hung on WDE.
      ds(C_sadDoc.PTY).de(C_sadDoc.WDE).addRule(rule1, KernelEventConstants.DATA_VERIFY);

      Rule rule2 = KR_HTSetDateFactory.getSetDateRule(this, C_sadDoc.CTY_TAB, new DataField());
      ds(C_sadDoc.PTY).de(C_sadDoc.WDE).addRule(rule2, KernelEventConstants.DATA_VERIFY);

      Rule rule3 = KR_HTSetDateFactory.getSetDateRule(this, C_sadDoc.CP3_TAB, new DataField());
      ds(C_sadDoc.PTY).de(C_sadDoc.WDE).addRule(rule3, KernelEventConstants.DATA_VERIFY);

      Rule rule4 = KR_HTSetDateFactory.getSetDateRule(this, C_sadDoc.CP4_CP3, new DataField());
      ds(C_sadDoc.PTY).de(C_sadDoc.WDE).addRule(rule4, KernelEventConstants.DATA_VERIFY);

      Rule rule5 = KR_HTSetDateFactory.getSetDateRule(this, C_sadDoc.CP4_TAB, new DataField());
      ds(C_sadDoc.PTY).de(C_sadDoc.WDE).addRule(rule5, KernelEventConstants.DATA_VERIFY);

      Rule rule6 = KR_HTSetDateFactory.getSetDateRule(this, C_sadDoc.CUO_TAB, new DataField());
      ds(C_sadDoc.PTY).de(C_sadDoc.WDE).addRule(rule6, KernelEventConstants.DATA_VERIFY);

      // Rules to complete name associated with code

      Data[] targets1 = {ds(C_sadDoc.IDE).ds(C_sadDoc.CUO).de(C_sadDoc.NAM)};
      String[] targets1Name = {C_sadDoc.CUO_NAM};
      // The two arrays are paired by position: the office name element receives the CUO_NAM
      // column.
      Rule ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(this, C_sadDoc.CUO_TAB, 0, C_sadDoc.CUO_COD,
          targets1, targets1Name);
      // Fires when the office code is verified, filling the office name from UN_CUO_TAB.
      ds(C_sadDoc.IDE).ds(C_sadDoc.CUO).de(C_sadDoc.COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);

    }

  }

  /**
   * Define rules for mandatory fields
   */
  public void define_MandatoryDataRule() {
    // Type of document is mandatory
    ds(C_sadDoc.IDE).ds(C_sadDoc.TYP).de(C_sadDoc.SAD).addRule(KR_DataMandatory.sharedInstance(),
        KernelEventConstants.DATA_VERIFY);
  }

  /**
   * Attach finders on fields
   */
  public void define_AttachedFinderRule() {

    // The model finder is attached whether or not USE_REF is set.
    ds("MDL").de(C_sadDoc.COD).setAttachedFinder("model", "modelCode", lng("Model"));

    if (C_sadDoc.USE_REF) {

      // Attached finders for reference, filtered on the work date
      ds(C_sadDoc.CMP).ds(C_sadDoc.EXP).de(C_sadDoc.COD).setAttachedFinder("Cmp", "code", lng("Company"));
      // Each reference finder gets its own rule bound to WDE, so its date criteria follow the
      // document's work date.
      ds(C_sadDoc.CMP).ds(C_sadDoc.EXP).de(C_sadDoc.COD).getAttachedFinder().addRule(
          new R_Init_Finder_Historized(ds(C_sadDoc.PTY).de(C_sadDoc.WDE)));

      ds(C_sadDoc.CMP).ds(C_sadDoc.CON).de(C_sadDoc.COD).setAttachedFinder("Cmp", "code", lng("Company"));
      ds(C_sadDoc.CMP).ds(C_sadDoc.CON).de(C_sadDoc.COD).getAttachedFinder().addRule(
          new R_Init_Finder_Historized(ds(C_sadDoc.PTY).de(C_sadDoc.WDE)));

      ds(C_sadDoc.DEC).de(C_sadDoc.COD).setAttachedFinder("Decl", "deccode", lng("Declarant"));
      ds(C_sadDoc.DEC).de(C_sadDoc.COD).getAttachedFinder().addRule(
          new R_Init_Finder_Historized(ds(C_sadDoc.PTY).de(C_sadDoc.WDE)));

      // The tariff finder is the only one labelled with a translated title distinct from its field
      // label.
      ds(C_sadDoc.TAR).ds(C_sadDoc.HSC).de(C_sadDoc.NB1).setAttachedFinder("TarTab", "Tarcode",
          lng("National Tariff"));
      ds(C_sadDoc.TAR).ds(C_sadDoc.HSC).de(C_sadDoc.NB1).getAttachedFinder().addRule(
          new R_Init_Finder_Historized(ds(C_sadDoc.PTY).de(C_sadDoc.WDE)));
    }

  }

  @Override
  public TransactionEvent applyMiddleEvent(int operId, DataSet ds) {

    // Copy the language fields onto the data set when it lacks them
    if (ds != null && ds.de("LNG") == null && this.de("LNG") != null) {
      // The LNG test keeps a language already on the data set from being overwritten. Only LNG is
      // tested; LCT is copied along with it.
      ds.add("LNG").copyFrom(this.de("LNG"));
      ds.add("LCT").copyFrom(this.de("LCT"));

    }
    DebugOutput.print("ApplyMiddleEvent Event ID : " + operId);
    return super.applyMiddleEvent(operId, ds);
  }

  //
  // Internal method to return an internationalized message
  //
  private static String lng(String property) {
    // Returns a translated String, unlike the finders' lng, which returns an IntlObj.
    return (IntlObj.createMessage("un.asyaim", property));
  }

}
