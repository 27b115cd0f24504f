/*
 * Initialises a criteria document. For the Create operation it stamps the server work date and
 * gives each parameter a default: PAR1, PAR2 and PAR4 to PAR9 become true, and PAR3 and PAR10 to
 * PAR15 become false. For any other operation it only disables the code field.
 */
package un.asyaim.selectivity.criteria;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asyaim.sharedUtils.ServerDate;

public class R_Init_Doc extends Rule {
  public void apply(KernelEvent e) {
    D_Criteria doc = (D_Criteria) e.getSource();

    // SI CREATION
    if (C_Criteria.OP_CREATE
        .equals(doc.getStartedOperation().getName())) {

      ServerDate s_date = new ServerDate();
      s_date.initServerDate(doc, e);

      doc.de("WDE").tryToSetContent(s_date);
      doc.de("WDE").changeOriginalContent();
      
      doc.ds("CRI").de("PAR1").tryToSetContent(true);
      doc.ds("CRI").de("PAR2").tryToSetContent(true);
      doc.ds("CRI").de("PAR3").tryToSetContent(false);
      doc.ds("CRI").de("PAR4").tryToSetContent(true);
      doc.ds("CRI").de("PAR5").tryToSetContent(true);
      doc.ds("CRI").de("PAR6").tryToSetContent(true);
      doc.ds("CRI").de("PAR7").tryToSetContent(true);
      doc.ds("CRI").de("PAR8").tryToSetContent(true);
      doc.ds("CRI").de("PAR9").tryToSetContent(true);
      doc.ds("CRI").de("PAR10").tryToSetContent(false);
      doc.ds("CRI").de("PAR11").tryToSetContent(false);
      doc.ds("CRI").de("PAR12").tryToSetContent(false);
      doc.ds("CRI").de("PAR13").tryToSetContent(false);
      doc.ds("CRI").de("PAR14").tryToSetContent(false);
      doc.ds("CRI").de("PAR15").tryToSetContent(false);
      
    } // fin SI CREATION

    // SINON
    else {
      // Update, Delete and View all take this branch, so the code of an existing criteria cannot
      // be edited.
      doc.ds("CRI").de("COD").setEnabled(false);
    }
  }
}
