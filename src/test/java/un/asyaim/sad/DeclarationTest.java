/*
 * Checks how opening a declaration fills its header fields, that the declaration type is
 * mandatory, and how server calls take the document's language. open gives each declaration a
 * fresh transaction on a fixed UTC clock, so the work date can be compared exactly with
 * SERVER_NOW.
 */
package un.asyaim.sad;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Date;

import org.junit.jupiter.api.Test;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.Transaction;

class DeclarationTest {
  static final Instant SERVER_NOW = Instant.parse("2026-03-01T09:00:00Z");

  static D_sadDoc open(D_sadDoc sad) {
    sad.setTransaction(new Transaction(Clock.fixed(SERVER_NOW, ZoneOffset.UTC)));
    sad.start("Create");
    return sad;
  }

  static DataField wde(D_sadDoc sad) {
    return sad.ds("PTY").de("WDE");
  }

  @Test
  void openingSetsStatusServerWorkDateFreeAndReference() {
    D_sadDoc sad = open(new D_sadDoc());
    assertEquals("U", sad.ds("SAD").de("STA").getContent());
    assertEquals(Date.from(SERVER_NOW), wde(sad).getContent());
    // The work date set on opening is expected to count as the field's original content.
    assertTrue(wde(sad).hasOriginalContent());
    assertEquals(false, sad.ds("SAD").de("FRD").getContent());
    assertEquals(true, sad.ds("MDL").de("REF").getContent());
  }

  @Test
  void openingKeepsAStoredWorkDateAndFreeFlag() {
    // These values are set before start. The stored work date and free flag are expected to
    // survive opening, while the status is reset to U.
    D_sadDoc sad = new D_sadDoc();
    Date stored = new Date(0);
    wde(sad).tryToSetContent(stored);
    sad.ds("SAD").de("FRD").tryToSetContent(true);
    sad.ds("SAD").de("STA").tryToSetContent("S");
    open(sad);
    assertEquals(stored, wde(sad).getContent());
    assertEquals(true, sad.ds("SAD").de("FRD").getContent());
    assertEquals("U", sad.ds("SAD").de("STA").getContent());
  }

  @Test
  void withoutATransactionTheWorkDateIsTheLocalDate() {
    D_sadDoc sad = new D_sadDoc();
    // With no transaction, the work date must fall between the clock readings taken before and
    // after start.
    long before = System.currentTimeMillis();
    sad.start("Create");
    long wde = ((Date) wde(sad).getContent()).getTime();
    assertTrue(wde >= before && wde <= System.currentTimeMillis());
  }

  @Test
  void declarationTypeIsMandatory() {
    D_sadDoc sad = open(new D_sadDoc());
    DataField type = sad.ds("IDE").ds("TYP").de("SAD");
    assertFalse(sad.verify());
    assertNotNull(type.getError());
    // A single space still fails verify, so a blank type counts as missing.
    type.tryToSetContent(" ");
    assertFalse(sad.verify());
    type.tryToSetContent("IM4");
    assertTrue(sad.verify());
    assertNull(type.getError());
  }

  @Test
  void serverCallsCarryTheDocumentLanguageUnlessTheSetHasOne() {
    D_sadDoc sad = open(new D_sadDoc());
    sad.de("LNG").tryToSetContent("fr");
    sad.de("LCT").tryToSetContent("FR");
    DataSet sent = new DataSet();
    // The call is expected to fail, yet LNG and LCT are still copied into the set before it is
    // sent.
    assertNotNull(sad.applyMiddleEvent(3025, sent).getException());
    assertEquals("fr", sent.de("LNG").getContent());
    assertEquals("FR", sent.de("LCT").getContent());

    DataSet own = new DataSet();
    // A set that already has LNG keeps its own value, and LCT is then not added at all.
    own.add("LNG").tryToSetContent("es");
    sad.applyMiddleEvent(3025, own);
    assertEquals("es", own.de("LNG").getContent());
    assertNull(own.de("LCT"));
  }
}
