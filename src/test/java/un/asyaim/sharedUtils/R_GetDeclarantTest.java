/*
 * Tests a verify rule hung on a declarant code field: it looks the code up in the reference table,
 * then fills, empties, enables or disables the name and address fields beside it. The three
 * reference rows are seeded once for the class into the shared reference service. Each test then
 * builds a fresh form through form() and sets COD, which fires the rule. The test reads the
 * outcome from the fields' content, enabled state and COD's error.
 */
package un.asyaim.sharedUtils;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import un.asyaim.sad.ReferenceTest;
import un.asyref.services.AWReferenceService;

class R_GetDeclarantTest {

  @BeforeAll
  static void declarants() {
    // The service is a singleton, so rows added here stay visible to every test in the class.
    AWReferenceService ref = AWReferenceService.getInstance();
    ref.addRow("UN_DEC_TAB", ReferenceTest.day("2020-01-01"), null, "DEC_COD", "T16A", "DEC_NAM", "Quay Brokers",
        "DEC_ADR", "1 Quay Street", "DEC_ACT", true);
    // Its validity ends on 2022-12-31, before the 2026-03-01 work date set in form(), so with the
    // work date passed this row is expected to count as expired.
    ref.addRow("UN_DEC_TAB", ReferenceTest.day("2018-01-01"), ReferenceTest.day("2022-12-31"), "DEC_COD", "T16E",
        "DEC_NAM", "Gone", "DEC_ACT", false);
    // Open-ended validity but DEC_ACT false, giving the not-active case without any expiry.
    ref.addRow("UN_DEC_TAB", ReferenceTest.day("2020-01-01"), null, "DEC_COD", "T16I", "DEC_NAM", "Idle", "DEC_ACT",
        false);
  }

  /** A code field with name and address beside it, the rule hung on the code. */
  static DataSet form(boolean clean, boolean enableNotFound, boolean disableFound, boolean withWorkDate) {
    DataSet form = new DataSet();
    DataField wde = form.add("WDE");
    wde.tryToSetContent(ReferenceTest.day("2026-03-01"));
    // The booleans go to the rule in form()'s order: clean, enableNotFound, disableFound; the
    // work-date field is passed only when withWorkDate is true.
    form.add("COD").addRule(new R_GetDeclarant("NAM", "ADR", clean, enableNotFound, disableFound,
        withWorkDate ? wde : null), KernelEventConstants.DATA_VERIFY);
    // Both fields start as "stored" so a test can tell whether the rule emptied them.
    form.add("NAM").tryToSetContent("stored");
    form.add("ADR").tryToSetContent("stored");
    return form;
  }

  /**
   * Expected messages go through the same bundle lookup, so the assertions compare the bundle's
   * text rather than the key.
   */
  static String lng(String key) {
    return IntlObj.createMessage("un.asyaim", key);
  }

  @Test
  void aKnownValidActiveCodeFillsNameAndAddress() {
    DataSet form = form(false, false, true, false);
    // The padded " T16A " is still expected to match, so the rule must find the row despite the
    // surrounding spaces.
    assertTrue(form.de("COD").tryToSetContent(" T16A "));
    assertEquals("Quay Brokers", form.de("NAM").getContent());
    assertEquals("1 Quay Street", form.de("ADR").getContent());
    assertFalse(form.de("NAM").isEnabled());
    assertFalse(form.de("ADR").isEnabled());
  }

  @Test
  void eachFailureSetsOnlyItsError() {
    DataSet form = form(true, false, true, true);
    DataField code = form.de("COD");
    // false means the rule put an error on COD; COD had no original content, so the code counts as
    // changed and clean is expected to empty NAM.
    assertFalse(code.tryToSetContent("T16X"));
    assertEquals(lng("Declarant does not exist"), code.getError());
    assertNull(form.de("NAM").getContent());
    // Each attempt is expected to replace the previous error, not add to it.
    code.tryToSetContent("T16E");
    assertEquals(lng("Declarant has expired"), code.getError());
    code.tryToSetContent("T16I");
    assertEquals(lng("Declarant is not active"), code.getError());
    // disableFound applies only to a found code, so NAM keeps its default enabled state.
    assertTrue(form.de("NAM").isEnabled());
  }

  @Test
  void cleanEmptiesNameAndAddressOnlyWhenTheCodeChanged() {
    DataSet form = form(true, false, false, true);
    // Setting T16X here still counts as a change, because the original is recorded only
    // afterwards, so NAM is emptied; the next line restores "stored".
    form.de("COD").tryToSetOriginalContent("T16X");
    form.de("NAM").tryToSetContent("stored");
    // T16X now equals the original content, so the code is unchanged and clean leaves NAM alone,
    // even though the lookup fails.
    assertFalse(form.de("COD").tryToSetContent("T16X"));
    assertEquals("stored", form.de("NAM").getContent());

    // With clean false, even a changed unknown code leaves the stored values in place.
    DataSet keep = form(false, false, false, true);
    assertFalse(keep.de("COD").tryToSetContent("T16X"));
    assertEquals("stored", keep.de("ADR").getContent());
  }

  @Test
  void anEmptyCodeEnablesAndEmptiesTheNameOnlyWhenAsked() {
    DataSet form = form(false, true, true, true);
    form.de("COD").tryToSetContent("T16A");
    // A blank code is not an error; enableNotFound empties the name and enables both fields.
    assertTrue(form.de("COD").tryToSetContent(" "));
    assertNull(form.de("NAM").getContent());
    assertTrue(form.de("NAM").isEnabled());
    assertTrue(form.de("ADR").isEnabled());
    // Only the name is emptied; the address from the earlier T16A lookup stays.
    assertEquals("1 Quay Street", form.de("ADR").getContent());

    // Without enableNotFound, a null code leaves the name and its disabled state from the T16A
    // lookup untouched.
    DataSet asIs = form(false, false, true, true);
    asIs.de("COD").tryToSetContent("T16A");
    asIs.de("COD").tryToSetContent(null);
    assertEquals("Quay Brokers", asIs.de("NAM").getContent());
    assertFalse(asIs.de("NAM").isEnabled());
  }
}
