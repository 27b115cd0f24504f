package un.asyaim.sad;

import java.util.Date;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asyaim.sharedUtils.ServerDate;

/*
 * Class R_Init_Document is a kernel rule. Dynamic initialization rule for document.
 */
public class R_Init_Document extends Rule {

  /**
   * Not read by apply.
   */
  int default_NbrOfItems = 1;

  /**
   * Dynamic initialization rule for document.
   * 
   * @param event The kernel event fired from kernel client.
   */
  public void apply(KernelEvent event) {

    // Cast event
    if (event.getData() instanceof D_sadDoc) {

      // STA is reset to "U" on every init; WDE and FRD are filled only when empty, so stored
      // values survive a reload.
      D_sadDoc sad = (D_sadDoc) event.getData();

      // Must always be set
      sad.ds("MDL").de(C_sadDoc.REF).tryToSetOriginalContent(C_sadDoc.USE_REF);

      // Initial status
      sad.ds(C_sadDoc.SAD).de(C_sadDoc.STA).tryToSetContent("U");

      // Work date computing if not yet set
      if (sad.ds(C_sadDoc.PTY).de(C_sadDoc.WDE).getContent() == null) {
        // Set date from the server
        ServerDate s_date = new ServerDate();
        // The time comes from ServerDate, not from the local clock.
        s_date.initServerDate(sad, event);
        sad.ds(C_sadDoc.PTY).de(C_sadDoc.WDE).tryToSetContent(new Date(s_date.getTime()));
        // Makes the computed date the original content, like REF and FRD, which are set directly
        // as original.
        sad.ds(C_sadDoc.PTY).de(C_sadDoc.WDE).changeOriginalContent();
      }

      // Set free characteristic
      if (sad.ds(C_sadDoc.SAD).de(C_sadDoc.FRD).getContent() == null) {
        // Only an empty FRD is defaulted, so a stored true is kept.
        sad.ds(C_sadDoc.SAD).de(C_sadDoc.FRD).tryToSetOriginalContent(false);
      }
    }
  }
}
