/*
 * Example host: does the host's part for the document modules on its own sample data (opens each
 * document with an operation, types values, verifies) and prints what the rules gave.
 * Run after the build: java -cp target/classes examples/Host.java
 */
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

import so.kernel.core.AttachedFinder;
import so.kernel.core.DataField;
import so.kernel.core.DataPath;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.FindItemStructure;
import so.kernel.core.FinderInfo;
import so.kernel.core.KDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Transaction;
import so.kernel.core.TransactionEvent;

import un.asyaim.rules.D_Rule;
import un.asyaim.sad.D_sadDoc;
import un.asyaim.sharedUtils.R_GetDeclarant;
import un.asyaim.selectivity.algo.D_Algo;
import un.asyaim.selectivity.criteria.D_Criteria;
import un.asyaim.selectivity.mdl.D_Mdl;
import un.asyaim.selectivity.mdl.X_Mdl;
import un.asyaim.task.conf.D_Conf;
import un.asyaim.task.errors.D_Errors;
import un.asyref.services.AWReferenceService;

/**
 * Runs each demonstration on sample data and prints what the document rules produced. Every
 * document passed through open shares the SERVER transaction, and the tests expect opening to take
 * the work date from the transaction's clock, so these documents all get the same day.
 */
public class Host {
  /** The middle-tier server, whose clock reads 1 March 2026. */
  static final Transaction SERVER = new Transaction(
      Clock.fixed(Instant.parse("2026-03-01T09:00:00Z"), ZoneId.systemDefault()));

  public static void main(String[] args) {
    declarations();
    selectivity();
    tasks();
    finders();
    reference();
  }

  /** Reference rows of its own: an office renamed on a date, companies and declarants valid in different periods. */
  static void reference() {
    // addRow takes the table, the first and last day of validity, and then column name and value
    // pairs. A null last day leaves the row open, and ReferenceTest expects such a row to be
    // listed at any later work date.
    AWReferenceService ref = AWReferenceService.getInstance();
    // Two CUO01 rows with adjoining periods, so the office name the declaration shows depends on
    // which row covers PTY.WDE.
    ref.addRow("UN_CUO_TAB", day("2020-01-01"), day("2025-12-31"), "CUO_COD", "CUO01", "CUO_NAM", "Harbour office");
    ref.addRow("UN_CUO_TAB", day("2026-01-01"), null, "CUO_COD", "CUO01", "CUO_NAM", "Port and airport office");
    ref.addRow("UN_CMP_TAB", day("2019-01-01"), day("2024-06-30"), "CMP_COD", "EXP1", "CMP_NAM", "Old Traders");
    ref.addRow("UN_CMP_TAB", day("2024-07-01"), null, "CMP_COD", "EXP2", "CMP_NAM", "New Traders");
    // EXP3 starts after the server's day, so neither company listing below is expected to include
    // it.
    ref.addRow("UN_CMP_TAB", day("2026-06-01"), null, "CMP_COD", "EXP3", "CMP_NAM", "Future Traders");
    // The declarants cover the cases the rule below meets: D1 is current and active, D2 has
    // expired, and D3 is current but has DEC_ACT false.
    ref.addRow("UN_DEC_TAB", day("2020-01-01"), null, "DEC_COD", "D1", "DEC_NAM", "Quay Brokers", "DEC_ADR",
        "1 Quay Street", "DEC_ACT", true);
    ref.addRow("UN_DEC_TAB", day("2018-01-01"), day("2022-12-31"), "DEC_COD", "D2", "DEC_NAM", "Gone Brokers",
        "DEC_ADR", "2 Old Road", "DEC_ACT", true);
    ref.addRow("UN_DEC_TAB", day("2020-01-01"), null, "DEC_COD", "D3", "DEC_NAM", "Idle Brokers", "DEC_ADR",
        "3 Quiet Lane", "DEC_ACT", false);

    // Create sets PTY.WDE from SERVER, and typing the office code then fills IDE.CUO.NAM from the
    // row valid at that date, as ReferenceTest checks.
    D_sadDoc sad = open(new D_sadDoc(), "Create");
    type(sad, "IDE.CUO.COD", "CUO01");
    show(sad, "PTY.WDE", "IDE.CUO.NAM");
    // The same attached finder serves both listings, so the second listing reflects the work date
    // changed in between.
    AttachedFinder exporter = field(sad, "CMP.EXP.COD").getAttachedFinder();
    listCompanies(ref, exporter, sad);
    type(sad, "PTY.WDE", day("2023-06-01"));
    // The code is typed again after the date changes, as ReferenceTest also does, so the name
    // lookup runs at the new work date.
    type(sad, "IDE.CUO.COD", "CUO01");
    show(sad, "IDE.CUO.NAM");
    listCompanies(ref, exporter, sad);
    // CUO99 has no row at all. Like an out-of-period code in ReferenceTest, it is expected to be
    // refused with an error on the code and an empty name.
    type(sad, "IDE.CUO.COD", "CUO99");
    show(sad, "IDE.CUO.COD", "IDE.CUO.NAM");
    // Back to the server's day, because the declarant rule below reads this same PTY.WDE field.
    type(sad, "PTY.WDE", day("2026-03-01"));

    DataSet declarant = new DataSet();
    declarant.add("COD");
    declarant.add("NAM");
    declarant.add("ADR");
    // R_GetDeclarant is registered for COD's DATA_VERIFY event. It gets the names NAM and ADR,
    // three flags passed as they stand, and the declaration's PTY.WDE field as the date of the
    // lookup.
    declarant.de("COD").addRule(new R_GetDeclarant("NAM", "ADR", true, true, true, field(sad, "PTY.WDE")),
        KernelEventConstants.DATA_VERIFY);
    System.out.println("Declarant looked up at the declaration's work date:");
    // The codes cover a current active declarant, an expired one, an inactive one, an unknown one
    // and an empty value.
    for (String code : new String[] { "D1", "D2", "D3", "D9", "" }) {
      type(declarant, "COD", code);
      show(declarant, "COD", "NAM", "ADR");
    }
  }

  /**
   * prepare hands the company table finder to the field's attached finder before search.
   * ReferenceTest expects this to leave only the rows valid at the declaration's work date.
   */
  static void listCompanies(AWReferenceService ref, AttachedFinder finder, D_sadDoc sad) {
    AWReferenceService.TableFinder companies = ref.getFinder("UN_CMP_TAB");
    finder.prepare(companies);
    System.out.println("  " + finder.getTitle() + " finder at " + field(sad, "PTY.WDE").getContent() + " lists:");
    for (DataSet row : companies.search()) {
      System.out.println("    " + row.de("CMP_COD").getContent() + " " + row.de("CMP_NAM").getContent());
    }
  }

  /**
   * Converts to midnight in the local time zone, the same conversion ReferenceTest.day uses, so
   * these dates line up with the reference rows' validity bounds.
   */
  static Date day(String isoDate) {
    return Date.from(LocalDate.parse(isoDate).atStartOfDay(ZoneId.systemDefault()).toInstant());
  }

  static void declarations() {
    D_sadDoc sad = open(new D_sadDoc(), "Create");
    show(sad, "SAD.STA", "SAD.FRD", "PTY.WDE", "MDL.REF", "LNG", "LCT");
    // Verify runs before and after IDE.TYP.SAD is typed to show that the declaration type is
    // mandatory; the first run fails with an error on that field.
    verify(sad, "IDE.TYP.SAD");
    type(sad, "IDE.TYP.SAD", "IM4");
    verify(sad, "IDE.TYP.SAD");
    DataSet sent = new DataSet();
    // An empty set is sent so the printout shows the LNG and LCT the document copies into it.
    // DeclarationTest expects an exception in the answer for this event, and its message is
    // printed.
    TransactionEvent answer = sad.applyMiddleEvent(3025, sent);
    System.out.println("  event 3025 sent with LNG=" + sent.de("LNG").getContent() + " LCT="
        + sent.de("LCT").getContent() + "; the server answered: " + answer.getException().getMessage());

    // No transaction is set here, so DeclarationTest expects the work date to come from the local
    // clock instead of SERVER.
    D_sadDoc local = new D_sadDoc();
    local.start("Create");
    System.out.println("Declaration opened without a transaction: PTY.WDE = " + field(local, "PTY.WDE").getContent());

    D_Rule rule = open(new D_Rule(), "Create");
    show(rule, "SAD.STA", "PTY.WDE");
  }

  static void selectivity() {
    // Verify fails until ALG.ALG has a value; SelectivityTest checks the same on an algorithm
    // opened with View.
    D_Algo algo = open(new D_Algo(), "Update");
    show(algo, "WDE", "ALG.COD", "ALG.ALG");
    verify(algo, "ALG.ALG");
    type(algo, "ALG.ALG", "J48");
    verify(algo, "ALG.ALG");

    // Create fills the work date and the PAR defaults and leaves the code enabled. The second
    // criteria document, opened with View, is printed beside it for comparison.
    D_Criteria criteria = open(new D_Criteria(), "Create");
    show(criteria, "WDE", "CRI.COD", "CRI.PAR1", "CRI.PAR3", "CRI.PAR9", "CRI.PAR10");
    verify(criteria, "CRI.COD");
    type(criteria, "CRI.COD", "CR1");
    verify(criteria, "CRI.COD");
    show(open(new D_Criteria(), "View"), "CRI.COD", "CRI.PAR1");

    D_Mdl model = new D_Mdl();
    // ALG.TST is typed before start because opening reads it to set one of the three MDL.TST
    // flags; SelectivityTest maps the value 2 to MDL.TST.TST.
    type(model, "ALG.TST", 2);
    open(model, "Create");
    show(model, "WDE", "MDL.TYP", "MDL.SIM", "MDL.BLD", "ALG.LTB", "ALG.NOM", "MDL.TST.LDS", "MDL.TST.PCT",
        "MDL.TST.TST");
    // One named attribute row and one blank row are added. Verify is expected to drop the blank
    // one, which the printout below checks by ds returning null for row 2.
    type(model.newItem("ATR"), "NAM", "value");
    model.newItem("ATR");
    // Verify fails first because MDL.COD, ALG.COD and CRI.COD are all empty, and each of them gets
    // an error.
    verify(model, "MDL.COD", "ALG.COD", "CRI.COD");
    type(model, "MDL.COD", "M1");
    type(model, "ALG.COD", "J48");
    type(model, "CRI.COD", "CR1");
    verify(model, "MDL.COD");
    System.out.println("  ATR rows kept: " + model.ds("ATR").ds("1").de("NAM").getContent()
        + (model.ds("ATR").ds("2") == null ? " (the blank row was dropped)" : ""));
    // stored sets values without printing them. The description holds characters that XML must
    // escape, and the bytes are exported as Base64, as X_MdlTest checks.
    stored(model, "InstanceId", 7, "MDL.DSC", "Imports <2026> & co", "MDL.MOD", new byte[] { 1, 2, 3, 4 },
        "ALG.ALG", "J48", "CRI.DSC", "Strict", "CRI.PAR1", true, "CRI.PAR3", false);
    System.out.println("  exported to XML:\n" + X_Mdl.getDocumentToXMLSpec().toXML(model));
    // This is a fresh model opened with Update and no ALG.TST. SelectivityTest expects the test
    // mode to be stored as 0, MDL.TST.PCT to be set and the code to be locked.
    show(open(new D_Mdl(), "Update"), "MDL.COD", "ALG.TST", "MDL.TST.PCT");
  }

  static void tasks() {
    D_Conf conf = open(new D_Conf(), "Create");
    type(conf, "OPE", "LOAD");
    type(conf, "LST.DAT", new Date());
    show(conf, "OPE", "LNG", "LST.DAT");
    System.out.println("  key: " + conf.getKeys().de("OPE").getName());

    D_Errors errors = open(new D_Errors(), "Create");
    type(errors, "OPE", "LOAD");
    type(errors, "STS", "Failed");
    show(errors, "OPE", "STS", "LNG");
    System.out.println("  keys: " + errors.getKeys().de("OPE").getName() + ", " + errors.getKeys().de("SAD").getName()
        + ", " + errors.getKeys().de("INS").getName());
  }

  /** Stores a few documents of each kind and searches them with one criterion, as the finder window would. */
  static void finders() {
    // The first and third declarations share office CUO01, so the search below is expected to
    // return those two.
    List<D_sadDoc> sads = List.of(
        stored(new D_sadDoc(), "IDE.CUO.COD", "CUO01", "IDE.REG.SER", "A", "IDE.REG.NBR", 12, "CMP.EXP.COD", "EXP1"),
        stored(new D_sadDoc(), "IDE.CUO.COD", "CUO02", "IDE.REG.SER", "B", "IDE.REG.NBR", 3, "CMP.EXP.COD", "EXP2"),
        stored(new D_sadDoc(), "IDE.CUO.COD", "CUO01", "IDE.REG.SER", "A", "IDE.REG.NBR", 15, "CMP.EXP.COD", "EXP2"));
    find(sads, FinderInfo.ds("IDE").ds("CUO").de("COD"), "CUO01");
    List<D_Rule> rules = List.of(stored(new D_Rule(), "IDE.TYP.SAD", "IM4", "GEN.CTY.TRD", "FR", "GEN.CTY.FLT", "DE"),
        stored(new D_Rule(), "IDE.TYP.SAD", "EX1", "GEN.CTY.TRD", "US", "GEN.CTY.FLT", "US"));
    find(rules, FinderInfo.ds("IDE").ds("TYP").de("SAD"), "EX1");
    find(List.of(stored(new D_Algo(), "ALG.COD", "A1", "ALG.ALG", "J48", "ALG.CAT", "Tree"),
        stored(new D_Algo(), "ALG.COD", "A2", "ALG.ALG", "Apriori", "ALG.CAT", "Rules")),
        FinderInfo.ds("ALG").de("ALG"), "Apriori");
    find(List.of(stored(new D_Criteria(), "CRI.COD", "CR1", "CRI.DSC", "Strict"),
        stored(new D_Criteria(), "CRI.COD", "CR2", "CRI.DSC", "Loose")), FinderInfo.ds("CRI").de("DSC"), "Strict");
    find(List.of(stored(new D_Mdl(), "MDL.COD", "M1", "MDL.DSC", "Imports", "ALG.ALG", "J48", "MDL.NOI", 1200),
        stored(new D_Mdl(), "MDL.COD", "M2", "MDL.DSC", "Exports", "ALG.ALG", "Apriori", "MDL.NOI", 300)),
        FinderInfo.ds("MDL").de("COD"), "M2");
    find(List.of(stored(new D_Conf(), "OPE", "LOAD", "LST.DAT", new Date(0)), stored(new D_Conf(), "OPE", "CLEAN")),
        FinderInfo.de("OPE"), "CLEAN");
    // SERVER_DATE is answered by the transaction, with the server's date in the result's DAT
    // field. That date is the criterion, so only the first error, stored with the same day, should
    // match.
    Date day = (Date) SERVER.apply(Transaction.SERVER_DATE, null).getResult().de("DAT").getContent();
    find(List.of(stored(new D_Errors(), "OPE", "LOAD", "DAT", day, "STS", "Failed"),
        stored(new D_Errors(), "OPE", "LOAD", "DAT", new Date(0), "STS", "Done")), FinderInfo.de("DAT"), day);
  }

  /**
   * Sets fields from path and value pairs without printing, for documents that are only searched
   * or exported. An odd number of arguments ends in ArrayIndexOutOfBoundsException, and a refused
   * value goes unnoticed because the result of tryToSetContent is dropped.
   */
  static <T extends DataSet> T stored(T doc, Object... pathsAndValues) {
    for (int i = 0; i < pathsAndValues.length; i += 2) {
      field(doc, (String) pathsAndValues[i]).tryToSetContent(pathsAndValues[i + 1]);
    }
    return doc;
  }

  static void find(List<? extends KDocument> docs, DataPath criterion, Object value) {
    // The finder comes from the first document, so the list must be non-empty and hold only one
    // kind of document.
    FinderInfo finder = docs.get(0).getFinder();
    FindItemStructure item = finder.getSearchFldInfo(criterion).getFindItemStructure();
    // Only the first value of the criterion's find item is set; its operation is left as it is.
    item.setFirstValue(value);
    System.out.println("Find " + docs.get(0).getName() + " where " + criterion + " = " + value + ":");
    for (DataSet found : finder.search(docs)) {
      System.out.println("  " + finder.getColumns(found));
    }
    // The value is cleared afterwards, as FindersTest does in its finally block, so the criterion
    // does not carry over to a later search through the same find item.
    item.setFirstValue(null);
  }

  static <T extends Document> T open(T doc, String operation) {
    // The transaction must be set before start, because opening takes the work date from it;
    // without a transaction the local clock is used.
    doc.setTransaction(SERVER);
    doc.start(operation);
    // A KDocument's human name is preferred for the printout; other documents, and KDocuments
    // without a human name, fall back to getName.
    String title = doc instanceof KDocument && ((KDocument) doc).getHumanName() != null
        ? ((KDocument) doc).getHumanName() : doc.getName();
    System.out.println(title + " opened with " + operation);
    return doc;
  }

  static void verify(Document doc, String... paths) {
    // Verify runs over the whole document before the given fields are shown, so any errors it sets
    // on them appear in the printout.
    System.out.println("  verify: " + (doc.verify() ? "passed" : "failed"));
    show(doc, paths);
  }

  static void type(DataSet doc, String path, Object value) {
    // The result of tryToSetContent is not checked, so a refused value is still reported as typed;
    // a following show reveals the field's error.
    field(doc, path).tryToSetContent(value);
    System.out.println("  typed " + path + " = " + value);
  }

  static DataField field(DataSet doc, String path) {
    // Every name but the last walks nested sets through ds, and the last picks a field with de:
    // PTY.WDE becomes ds(PTY).de(WDE), and LNG becomes doc.de(LNG). A missing set name makes ds
    // return null, and the next step then throws NullPointerException.
    String[] names = path.split("\\.");
    DataSet set = doc;
    for (int i = 0; i < names.length - 1; i++) {
      set = set.ds(names[i]);
    }
    return set.de(names[names.length - 1]);
  }

  static void show(DataSet doc, String... paths) {
    for (String path : paths) {
      DataField f = field(doc, path);
      // Prints each field's content, a marker if the field is disabled, and any error a rule has
      // set on it.
      System.out.println("    " + path + " = " + f.getContent() + (f.isEnabled() ? "" : " (disabled)")
          + (f.getError() == null ? "" : "  error: " + f.getError()));
    }
  }
}
