/*
 * On document initialisation, stamps the work date WDE from the server and disables the code and
 * algorithm fields, whatever operation opened the document.
 */
package un.asyaim.selectivity.algo;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asyaim.sharedUtils.ServerDate;

public class R_Init_Doc extends Rule {
  public void apply(KernelEvent e) {
    D_Algo doc = (D_Algo) e.getSource();
    ServerDate s_date = new ServerDate();
    s_date.initServerDate(doc, e);

    doc.de("WDE").tryToSetContent(s_date);
    doc.de("WDE").changeOriginalContent();
    
    doc.ds("ALG").de("COD").setEnabled(false);
    doc.ds("ALG").de("ALG").setEnabled(false);
    
  }
}
