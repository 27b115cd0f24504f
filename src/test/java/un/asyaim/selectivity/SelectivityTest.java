/*
 * Checks what opening the algorithm, criteria and model documents sets for each operation, what
 * their verify requires, and that model command identifiers differ. open gives each document a
 * fresh transaction on a fixed UTC clock, and time reads a Date field as milliseconds, so work
 * dates compare exactly with SERVER_NOW. Create fills the work date, and so does View for the
 * algorithm; Update leaves it null and locks the code.
 */
package un.asyaim.selectivity;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.api.Test;

import so.kernel.core.Document;
import so.kernel.core.Transaction;
import un.asyaim.selectivity.algo.D_Algo;
import un.asyaim.selectivity.criteria.D_Criteria;
import un.asyaim.selectivity.mdl.C_Mdl;
import un.asyaim.selectivity.mdl.D_Mdl;

class SelectivityTest {
  static final Instant SERVER_NOW = Instant.parse("2026-03-01T09:00:00Z");

  static <T extends Document> T open(T doc, String operation) {
    doc.setTransaction(new Transaction(Clock.fixed(SERVER_NOW, ZoneOffset.UTC)));
    doc.start(operation);
    return doc;
  }

  static long time(Object date) {
    // A content that is not a Date throws ClassCastException, and a null content throws
    // NullPointerException.
    return ((Date) date).getTime();
  }

  @Test
  void algorithmOpensWithWorkDateAndLockedCodeAndAlgorithm() {
    D_Algo algo = open(new D_Algo(), "View");
    // Even View sets the work date and disables both fields, yet verify still demands ALG.ALG.
    assertEquals(SERVER_NOW.toEpochMilli(), time(algo.de("WDE").getContent()));
    assertFalse(algo.ds("ALG").de("COD").isEnabled());
    assertFalse(algo.ds("ALG").de("ALG").isEnabled());
    assertFalse(algo.verify());
    assertNotNull(algo.ds("ALG").de("ALG").getError());
    algo.ds("ALG").de("ALG").tryToSetContent("J48");
    assertTrue(algo.verify());
  }

  @Test
  void criteriaCreationSetsWorkDateAndParameterDefaults() {
    D_Criteria cri = open(new D_Criteria(), "Create");
    assertEquals(SERVER_NOW.toEpochMilli(), time(cri.de("WDE").getContent()));
    for (int i = 1; i <= 15; i++) {
      // PAR1, PAR2 and PAR4 to PAR9 default to true and the rest to false. For example, i = 3
      // gives false, i = 9 gives true and i = 10 gives false.
      boolean expected = i == 1 || i == 2 || (i >= 4 && i <= 9);
      assertEquals(expected, cri.ds("CRI").de("PAR" + i).getContent(), "PAR" + i);
    }
    assertTrue(cri.ds("CRI").de("COD").isEnabled());
    assertFalse(cri.verify());
    cri.ds("CRI").de("COD").tryToSetContent("CR1");
    assertTrue(cri.verify());
  }

  @Test
  void criteriaOtherOperationsLockTheCodeAndSetNoDefaults() {
    D_Criteria cri = open(new D_Criteria(), "Update");
    assertFalse(cri.ds("CRI").de("COD").isEnabled());
    assertNull(cri.de("WDE").getContent());
    assertNull(cri.ds("CRI").de("PAR1").getContent());
  }

  @Test
  void modelCreationSetsDefaultsAndKeepsGivenFlags() {
    D_Mdl mdl = new D_Mdl();
    // Both flags are set before opening. Create is expected to keep ALG.LTB true but reset MDL.SIM
    // to false.
    mdl.ds("ALG").de("LTB").tryToSetContent(true);
    mdl.ds("MDL").de("SIM").tryToSetContent(true);
    open(mdl, "Create");
    assertEquals(SERVER_NOW.toEpochMilli(), time(mdl.de("WDE").getContent()));
    assertEquals("IM", mdl.ds("MDL").de("TYP").getContent());
    assertEquals(true, mdl.ds("ALG").de("LTB").getContent());
    assertEquals(false, mdl.ds("ALG").de("NOM").getContent());
    assertEquals(false, mdl.ds("MDL").de("SIM").getContent());
    assertEquals(false, mdl.ds("MDL").de("BLD").getContent());
    assertTrue(mdl.ds("MDL").de("COD").isEnabled());
    assertEquals("modelAlgo", mdl.ds("ALG").de("COD").getAttachedFinder().getName());
    assertEquals("modelCriteria", mdl.ds("CRI").de("COD").getAttachedFinder().getName());
  }

  /**
   * Each row gives the mode typed, the value expected back and the three MDL.TST flags; an empty
   * first column reaches the method as null. Mode 5 and null are both expected to be stored as 0,
   * with PCT set.
   */
  @ParameterizedTest
  @CsvSource({ "1, 1, true, false, false", "2, 2, false, false, true", "5, 0, false, true, false",
      ", 0, false, true, false" })
  void modelTestModeSetsOneFlag(Integer mode, int stored, boolean lds, boolean pct, boolean tst) {
    D_Mdl mdl = new D_Mdl();
    mdl.ds("ALG").de("TST").tryToSetContent(mode);
    open(mdl, "Update");
    assertFalse(mdl.ds("MDL").de("COD").isEnabled());
    assertNull(mdl.de("WDE").getContent());
    // getInt reads the stored mode, which is expected to be 0 for both 5 and null.
    assertEquals(stored, mdl.ds("ALG").de("TST").getInt());
    assertEquals(lds, mdl.ds("MDL").ds("TST").de("LDS").getContent());
    assertEquals(pct, mdl.ds("MDL").ds("TST").de("PCT").getContent());
    assertEquals(tst, mdl.ds("MDL").ds("TST").de("TST").getContent());
  }

  @Test
  void modelVerifyNeedsTheThreeCodesAndDropsBlankAttributes() {
    D_Mdl mdl = open(new D_Mdl(), "Create");
    mdl.newItem("ATR").de("NAM").tryToSetContent("weight");
    // A row of spaces counts as blank and is expected to be gone after verify, so row 2 no longer
    // exists.
    mdl.newItem("ATR").de("NAM").tryToSetContent("  ");
    assertFalse(mdl.verify());
    for (String set : new String[] { "MDL", "ALG", "CRI" }) {
      // Each code must carry its own error before it is filled, and verify passes only once all
      // three are set.
      assertNotNull(mdl.ds(set).de("COD").getError(), set);
      mdl.ds(set).de("COD").tryToSetContent("X");
    }
    assertTrue(mdl.verify());
    assertEquals("weight", mdl.ds("ATR").ds("1").de("NAM").getContent());
    assertNull(mdl.ds("ATR").ds("2"));
  }

  @Test
  void modelCommandsHaveDistinctIdentifiers() throws IllegalAccessException {
    Set<Integer> ids = new HashSet<>();
    for (Field f : C_Mdl.class.getFields()) {
      // getFields includes inherited public fields. Int fields whose names start with OI_ are
      // skipped, and getInt(null) needs the rest to be static. A duplicate value makes add return
      // false, and the assertion message names the field.
      if (f.getType() == int.class && !f.getName().startsWith("OI_")) {
        assertTrue(ids.add(f.getInt(null)), f.getName());
      }
    }
  }
}
