/*
 * Checks that each kind of document's own finder filters a list of in-memory documents by the
 * given criteria, orders them and returns the expected columns. doc fills the documents, and path
 * turns a dotted name into a finder path. find sets each criterion's first value on the finder's
 * find items and resets those items in a finally block, so a criterion never carries into the next
 * search. col reads a column by the localized message of its header key.
 */
package un.asyaim;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import so.i18n.IntlObj;
import so.kernel.core.DataPath;
import so.kernel.core.DataSet;
import so.kernel.core.FindItemStructure;
import so.kernel.core.FinderInfo;
import so.kernel.core.KDocument;
import un.asyaim.rules.D_Rule;
import un.asyaim.sad.D_sadDoc;
import un.asyaim.selectivity.algo.D_Algo;
import un.asyaim.selectivity.criteria.D_Criteria;
import un.asyaim.selectivity.mdl.D_Mdl;
import un.asyaim.task.conf.D_Conf;
import un.asyaim.task.errors.D_Errors;

class FindersTest {

  /** Sets the fields named by dotted paths. */
  static <T extends DataSet> T doc(T doc, Object... pathsAndValues) {
    // Pairs run path then value. Every name before the last is a nested set and the last is the
    // field; the result of tryToSetContent is ignored, so a refused value goes unnoticed.
    for (int i = 0; i < pathsAndValues.length; i += 2) {
      String[] names = ((String) pathsAndValues[i]).split("\\.");
      DataSet set = doc;
      for (int n = 0; n < names.length - 1; n++) {
        set = set.ds(names[n]);
      }
      set.de(names[names.length - 1]).tryToSetContent(pathsAndValues[i + 1]);
    }
    return doc;
  }

  static DataPath path(String dotted) {
    // The first name goes through FinderInfo.ds and every later one through de. For example,
    // IDE.CUO.COD becomes ds(IDE).de(CUO).de(COD), and a single name such as OPE becomes ds(OPE).
    String[] names = dotted.split("\\.");
    DataPath path = FinderInfo.ds(names[0]);
    for (int n = 1; n < names.length; n++) {
      path = path.de(names[n]);
    }
    return path;
  }

  /** Searches with the document's own finder, the given criteria set, and gives the rows' columns. */
  static List<Map<String, Object>> find(List<? extends KDocument> docs, Object... criteria) {
    FinderInfo finder = docs.get(0).getFinder();
    // Items are collected as they are set, so the finally block resets exactly those, even if a
    // later getSearchFldInfo throws. With no criteria the search runs unfiltered.
    List<FindItemStructure> given = new ArrayList<>();
    try {
      for (int i = 0; i < criteria.length; i += 2) {
        FindItemStructure item = finder.getSearchFldInfo(path((String) criteria[i])).getFindItemStructure();
        item.setFirstValue(criteria[i + 1]);
        given.add(item);
      }
      return finder.search(docs).stream().map(finder::getColumns).collect(Collectors.toList());
    } finally {
      given.forEach(item -> item.setFirstValue(null));
    }
  }

  static Object col(Map<String, Object> row, String key) {
    // Column maps are keyed by the message that IntlObj.createMessage builds from the bundle key,
    // not by plain text, so the key must be written exactly as it appears in the bundle.
    return row.get(IntlObj.createMessage("un.asyaim", key));
  }

  static List<Object> col(List<Map<String, Object>> rows, String key) {
    // Gives one value per row in search order, with null where a row lacks that column.
    return rows.stream().map(r -> col(r, key)).collect(Collectors.toList());
  }

  @Test
  void declarationsAreFilteredByEveryGivenCriterionAndSortedBySerialAndNumber() {
    List<D_sadDoc> sads = List.of(
        doc(new D_sadDoc(), "IDE.CUO.COD", "CUO01", "IDE.REG.SER", "A", "IDE.REG.NBR", 12, "CMP.EXP.COD", "E1"),
        doc(new D_sadDoc(), "IDE.CUO.COD", "CUO02", "IDE.REG.SER", "B", "IDE.REG.NBR", 3, "CMP.EXP.COD", "E1"),
        doc(new D_sadDoc(), "IDE.CUO.COD", "CUO01", "IDE.REG.SER", "A", "IDE.REG.NBR", 15, "CMP.EXP.COD", "E2"));
    // The unfiltered order 3, 15, 12 puts serial B ahead of both A rows, and number 15 ahead of 12
    // within serial A.
    assertEquals(List.of(3, 15, 12), col(find(sads), "Reg. Nber"));
    List<Map<String, Object>> rows = find(sads, "IDE.CUO.COD", "CUO01");
    assertEquals(List.of(15, 12), col(rows, "Reg. Nber"));
    // Each declaration row is expected to carry 13 columns.
    assertEquals(13, rows.get(0).size());
    // Both criteria must hold: CUO01 leaves numbers 12 and 15, and exporter E1 then leaves only
    // 12.
    assertEquals(List.of(12), col(find(sads, "IDE.CUO.COD", "CUO01", "CMP.EXP.COD", "E1"), "Reg. Nber"));
    // The number is given as the text "3" and still matches the stored integer 3.
    assertEquals(List.of(3), col(find(sads, "IDE.REG.NBR", "3"), "Reg. Nber"));
  }

  @Test
  void ruleFinderFiltersByCodesAndShowsTheTradingCountries() {
    List<D_Rule> rules = List.of(doc(new D_Rule(), "IDE.TYP.SAD", "EX1", "GEN.CTY.TRD", "FR", "GEN.CTY.FLT", "DE"),
        doc(new D_Rule(), "IDE.TYP.SAD", "IM4", "GEN.CTY.TRD", "US", "DEC.COD", "D1"));
    // Unfiltered, IM4 is expected before EX1, which is the reverse of the order in which the rules
    // were built.
    assertEquals(List.of("IM4", "EX1"), col(find(rules), "Type"));
    List<Map<String, Object>> rows = find(rules, "IDE.TYP.SAD", "EX1");
    assertEquals(9, rows.get(0).size());
    assertEquals("FR", col(rows.get(0), "Trading country"));
    assertEquals("DE", col(rows.get(0), "Country destination/provenance"));
    // DEC.COD is set only on the second rule, so filtering on D1 returns that rule alone.
    assertEquals(List.of("IM4"), col(find(rules, "DEC.COD", "D1"), "Type"));
  }

  @Test
  void algorithmsAreFoundByCodeAndAlgorithm() {
    List<D_Algo> algos = List.of(doc(new D_Algo(), "ALG.COD", "A1", "ALG.ALG", "J48", "ALG.CAT", "Tree"),
        doc(new D_Algo(), "ALG.COD", "A2", "ALG.ALG", "Apriori", "ALG.CAT", "Rules"));
    assertEquals(List.of("Rules"), col(find(algos, "ALG.ALG", "Apriori"), "Category"));
    assertEquals(List.of("A1"), col(find(algos, "ALG.COD", "A1"), "Code"));
  }

  @Test
  void criteriaAreFoundByCodeAndName() {
    List<D_Criteria> criteria = List.of(doc(new D_Criteria(), "CRI.COD", "CR1", "CRI.DSC", "Strict"),
        doc(new D_Criteria(), "CRI.COD", "CR2", "CRI.DSC", "Loose"));
    assertEquals(List.of("CR2"), col(find(criteria, "CRI.DSC", "Loose"), "Code"));
    assertEquals(List.of("Strict"), col(find(criteria, "CRI.COD", "CR1"), "Name"));
  }

  @Test
  void modelsAreFoundByCodeAndNameWithEightColumns() {
    List<D_Mdl> models = List.of(doc(new D_Mdl(), "MDL.COD", "M1", "MDL.DSC", "Imports", "MDL.IND", 0.9),
        doc(new D_Mdl(), "MDL.COD", "M2", "MDL.DSC", "Exports", "CRI.COD", "CR1"));
    List<Map<String, Object>> rows = find(models, "MDL.COD", "M2");
    // Model rows carry eight columns. The header key "Criteria  code" keeps its double space,
    // because it must match the bundle key exactly.
    assertEquals(8, rows.get(0).size());
    assertEquals("CR1", col(rows.get(0), "Criteria  code"));
    assertEquals(List.of(0.9), col(find(models, "MDL.DSC", "Imports"), "Accuracy"));
  }

  @Test
  void configurationsAreFoundByOperationAndShowTheLastDate() {
    // Set to 400 days after the epoch. Only the LOAD configuration is expected back, with LST.DAT
    // shown under Date.
    Date last = new Date(86_400_000L * 400);
    List<D_Conf> confs = List.of(doc(new D_Conf(), "OPE", "LOAD", "LST.DAT", last, "SRT.DAT", new Date(0)),
        doc(new D_Conf(), "OPE", "CLEAN"));
    assertEquals(List.of(last), col(find(confs, "OPE", "LOAD"), "Date"));
  }

  @Test
  void errorsAreFoundByOperationAndByDayAndShowTheStatus() {
    // Noon of day 400 after the epoch: 400 × 86,400,000 ms plus 43,200,000 ms.
    Date noon = new Date(86_400_000L * 400 + 43_200_000L);
    List<D_Errors> errors = List.of(doc(new D_Errors(), "OPE", "LOAD", "DAT", noon, "STS", "Failed"),
        doc(new D_Errors(), "OPE", "CLEAN", "DAT", new Date(0), "STS", "Done"));
    // The criterion is 1,800,000 ms (half an hour) later than the stored time and still matches,
    // so dates are compared by day.
    assertEquals(List.of("Failed"), col(find(errors, "DAT", new Date(noon.getTime() + 1_800_000L)), "Status"));
    assertEquals(List.of("Done"), col(find(errors, "OPE", "CLEAN"), "Status"));
  }

  @Test
  void criterionOperationsAndTheOrStatement() {
    Date early = new Date(0);
    Date late = new Date(86_400_000L * 400);
    List<D_Errors> errors = List.of(doc(new D_Errors(), "STS", "early", "DAT", early),
        doc(new D_Errors(), "STS", "late", "DAT", late), doc(new D_Errors(), "STS", "none"));
    // This item is taken from the finder directly and changed outside find, so this test's own
    // finally block has to restore its value, operation and OR statement.
    FindItemStructure date = errors.get(0).getFinder().getSearchFldInfo(FinderInfo.de("DAT")).getFindItemStructure();
    try {
      date.setOperation(7);
      assertEquals(List.of("none"), col(find(errors), "Status"));
      date.setFirstValue(new Date(86_400_000L * 10));
      date.setOperation(1);
      assertEquals(List.of("early"), col(find(errors), "Status"));
      date.setOperation(3);
      assertEquals(List.of("late"), col(find(errors), "Status"));
      // The OR item is built from date and set to operation 7. The expected result joins "late",
      // which date's operation 3 matched, with "none", which operation 7 alone returned earlier.
      FindItemStructure empty = new FindItemStructure(date);
      empty.setOperation(7);
      date.setOrStatement(empty);
      assertEquals(List.of("late", "none"), col(find(errors), "Status"));
    } finally {
      date.setFirstValue(null);
      date.setOperation(0);
      date.setOrStatement(null);
    }
  }
}
