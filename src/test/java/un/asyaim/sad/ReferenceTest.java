/*
 * Checks that reference lookups and finders on a declaration follow its work date. Rows are added
 * to the shared AWReferenceService instance under codes and tables of their own. found prepares a
 * table finder with a field's attached finder and returns the C column of each row found.
 */
package un.asyaim.sad;

import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import so.kernel.core.AttachedFinder;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import un.asyref.services.AWReferenceService;

public class ReferenceTest {
  static final AWReferenceService REF = AWReferenceService.getInstance();

  public static Date day(String iso) {
    return Date.from(LocalDate.parse(iso).atStartOfDay(ZoneId.systemDefault()).toInstant());
  }

  @Test
  void officeNameComesFromTheRowValidAtTheWorkDate() {
    // Two T5 rows with adjoining periods; the name is expected to follow whichever row is valid at
    // PTY.WDE.
    REF.addRow("UN_CUO_TAB", day("2020-01-01"), day("2025-12-31"), "CUO_COD", "T5", "CUO_NAM", "Old name");
    REF.addRow("UN_CUO_TAB", day("2026-01-01"), null, "CUO_COD", "T5", "CUO_NAM", "New name");
    D_sadDoc sad = DeclarationTest.open(new D_sadDoc());
    DataField code = sad.ds("IDE").ds("CUO").de("COD");
    DataField name = sad.ds("IDE").ds("CUO").de("NAM");
    assertTrue(code.tryToSetContent("T5"));
    assertEquals("New name", name.getContent());
    DeclarationTest.wde(sad).tryToSetContent(day("2023-06-01"));
    code.tryToSetContent("T5");
    assertEquals("Old name", name.getContent());
    // A work date before both rows: the code is refused, the name is cleared, and an error is set
    // on the code.
    DeclarationTest.wde(sad).tryToSetContent(day("2019-06-01"));
    assertFalse(code.tryToSetContent("T5"));
    assertNull(name.getContent());
    assertNotNull(code.getError());
    // Even after a name has been typed, clearing the code with an empty string is accepted and
    // empties the name.
    name.tryToSetContent("typed");
    assertTrue(code.tryToSetContent(""));
    assertNull(name.getContent());
  }

  @Test
  void referenceFindersListOnlyRowsValidAtTheWorkDate() {
    // Four rows: one that has ended, one that is open, one that ends on the server's own day, and
    // one that starts later. The row ending on the server's day is still expected in the list.
    REF.addRow("UN_T6_TAB", day("2019-01-01"), day("2024-06-30"), "C", "past");
    REF.addRow("UN_T6_TAB", day("2024-07-01"), null, "C", "open");
    REF.addRow("UN_T6_TAB", day("2025-01-01"), day("2026-03-01"), "C", "last day");
    REF.addRow("UN_T6_TAB", day("2026-06-01"), null, "C", "future");
    D_sadDoc sad = DeclarationTest.open(new D_sadDoc());
    // The two company codes, the declarant code and the tariff code are each expected to apply the
    // same work-date filter.
    List<DataField> codes = List.of(sad.ds("CMP").ds("EXP").de("COD"), sad.ds("CMP").ds("CON").de("COD"),
        sad.ds("DEC").de("COD"), sad.ds("TAR").ds("HSC").de("NB1"));
    for (DataField field : codes) {
      assertEquals(List.of("open", "last day"), found(field.getAttachedFinder()), field.getName());
    }
    DeclarationTest.wde(sad).tryToSetContent(day("2023-01-01"));
    assertEquals(List.of("past"), found(codes.get(0).getAttachedFinder()));
    assertEquals("model", sad.ds("MDL").de("COD").getAttachedFinder().getName());
  }

  static List<Object> found(AttachedFinder finder) {
    // Every call reads UN_T6_TAB, whichever field the finder belongs to; the attached finder takes
    // part only through prepare.
    AWReferenceService.TableFinder rows = REF.getFinder("UN_T6_TAB");
    finder.prepare(rows);
    return rows.search().stream().map((DataSet row) -> row.de("C").getContent()).collect(Collectors.toList());
  }
}
