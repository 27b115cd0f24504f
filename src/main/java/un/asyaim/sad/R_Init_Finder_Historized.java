/*
 * Kernel rule added to an attached finder. When the finder is being prepared, it sets the
 * begin-date and end-date criteria of the reference search to the value of one document date
 * field. D_sadDoc adds one instance per reference finder, each reading PTY.WDE.
 */
package un.asyaim.sad;

import so.kernel.core.DataField;
import so.kernel.core.FindItemStructure;
import so.kernel.core.FinderInfo;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.events.PrepareAttachedFinderEvent;

public class R_Init_Finder_Historized extends Rule {

  /**
   * Read on every apply rather than when built, so the finder always uses the field's current
   * date.
   */
  private DataField df = null;

  public R_Init_Finder_Historized(DataField df) {
    super();
    this.df = df;
  }

  public void apply(KernelEvent e) {
    // Preset the begin and end date criteria of the attached finder with the field date

    if (e instanceof PrepareAttachedFinderEvent) {

      PrepareAttachedFinderEvent pafe = (PrepareAttachedFinderEvent) e;
      FinderInfo fi = pafe.getFinderInfo();
      // The lookup result is used without a null check, so the attached finder must define DAT.BEG
      // and DAT.END criteria.
      FinderInfo.SearchableInfo si = fi.getSearchFldInfo(FinderInfo.ds(C_sadDoc.DAT).de(C_sadDoc.BEG));
      si.getFindItemStructure().setFirstValue(df.getContent());
      si.getFindItemStructure().setOperation(1);
      si = fi.getSearchFldInfo(FinderInfo.ds(C_sadDoc.DAT).de(C_sadDoc.END));
      si.getFindItemStructure().setFirstValue(df.getContent());
      si.getFindItemStructure().setOperation(3);
      // A copy of the end-date criterion with a different operation, chained as an OR alternative
      // so that a row can match either end-date condition.
      FindItemStructure fis = new FindItemStructure(si.getFindItemStructure());
      fis.setOperation(7);

      // Alternative condition on the end date
      si.getFindItemStructure().setOrStatement(fis);

    }
  }

}
