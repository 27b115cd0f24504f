/*
 * Initialises a model document. SIM and BLD are set to false for every operation. On Create, it
 * also stamps the server work date, defaults LTB and NOM to false when they are empty, and sets
 * the model type to IM. Other operations disable the model code. Finally, the numeric test mode in
 * ALG.TST decides which of the three booleans under MDL.TST is true.
 */
package un.asyaim.selectivity.mdl;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asyaim.sharedUtils.ServerDate;

public class R_Init_Doc extends Rule {
  public void apply(KernelEvent e) {
    D_Mdl doc = (D_Mdl) e.getSource();

    // Runs before the branch, so every operation, not only Create, starts with SIM false.
    doc.ds("MDL").de("SIM").tryToSetOriginalContent(false);

    // SI CREATION
    if (C_Mdl.OP_CREATE.equals(doc.getStartedOperation()
        .getName())) {

      ServerDate s_date = new ServerDate();
      s_date.initServerDate(doc, e);

      doc.de("WDE").tryToSetContent(s_date);
      doc.de("WDE").changeOriginalContent();
      // Only empty fields get the default, so a value already present is kept.
      if (doc.ds("ALG").de("LTB").getContent() == null)
        doc.ds("ALG").de("LTB").tryToSetOriginalContent(false);
      if (doc.ds("ALG").de("NOM").getContent() == null)
        doc.ds("ALG").de("NOM").tryToSetOriginalContent(false);

      doc.ds("MDL").de("TYP").tryToSetOriginalContent("IM");

    } // fin SI CREATION
    // SINON
    else {
      doc.ds("MDL").de("COD").setEnabled(false);
    }

    // Like SIM, BLD is reset whatever the operation.
    doc.ds("MDL").de("BLD").tryToSetOriginalContent(false);
    // Test mode: 1 = learning dataset, 2 = test set, otherwise percentage split
    if (doc.ds("ALG").de("TST").getContent() == null) {
      // Each branch leaves exactly one of LDS, PCT and TST true. A missing mode is stored as 0 and
      // handled like any mode other than 1 or 2.
      doc.ds("ALG").de("TST").tryToSetContent(0);
      doc.ds("MDL").ds("TST").de("PCT").tryToSetOriginalContent(true);
      doc.ds("MDL").ds("TST").de("LDS").tryToSetOriginalContent(false);
      doc.ds("MDL").ds("TST").de("TST").tryToSetOriginalContent(false);
    }
    else if (doc.ds("ALG").de("TST").getInt() == 1) {
      doc.ds("MDL").ds("TST").de("LDS").tryToSetOriginalContent(true);
      doc.ds("MDL").ds("TST").de("PCT").tryToSetOriginalContent(false);
      doc.ds("MDL").ds("TST").de("TST").tryToSetOriginalContent(false);
    }
    else if (doc.ds("ALG").de("TST").getInt() == 2) {
      doc.ds("MDL").ds("TST").de("LDS").tryToSetOriginalContent(false);
      doc.ds("MDL").ds("TST").de("PCT").tryToSetOriginalContent(false);
      doc.ds("MDL").ds("TST").de("TST").tryToSetOriginalContent(true);
    }
    else {
      // For example, a mode of 5 reaches this branch, is rewritten to 0, and selects PCT alone,
      // the same as a missing mode.
      doc.ds("ALG").de("TST").tryToSetContent(0);
      doc.ds("MDL").ds("TST").de("PCT").tryToSetOriginalContent(true);
      doc.ds("MDL").ds("TST").de("LDS").tryToSetOriginalContent(false);
      doc.ds("MDL").ds("TST").de("TST").tryToSetOriginalContent(false);
    }
  }
}
