/*
 * Lays out each row of the numbered ATR list in D_Mdl, with one field per C_Mdl attribute name
 * plus TYP.
 */
package un.asyaim.selectivity.mdl;

import so.kernel.core.KNumberedSubDocument;

public class DS_Attr extends KNumberedSubDocument {
  private static final long serialVersionUID = 778205609954832326L;

  public void define_DataModel() {
    add(C_Mdl.IDX);
    add(C_Mdl.CNT);
    add(C_Mdl.DNT);
    add(C_Mdl.INT);
    add(C_Mdl.MAX);
    add(C_Mdl.MEN);
    add(C_Mdl.MIN);
    add(C_Mdl.MNT);
    add(C_Mdl.NAM);
    add(C_Mdl.RNT);
    add(C_Mdl.STV);
    add(C_Mdl.STR);
    add(C_Mdl.SUM);
    add(C_Mdl.SSQ);
    add(C_Mdl.TNT);
    add("TYP");
    add(C_Mdl.UNT);
  }

  public void define_ClientBusinessRule() {
  }

  /**
   * A row whose name is blank or only spaces counts as empty even if its other fields hold values.
   */
  public boolean isEmpty() {
    return de(C_Mdl.NAM).getString("").trim().equals("");
  }
}
