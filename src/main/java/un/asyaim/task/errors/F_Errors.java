/*
 * Describes the search dialog for the Errors document. It searches by operation and by date, and
 * its result table shows operation, date with time and status, drawn white with vertical lines
 * only.
 */
package un.asyaim.task.errors;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public class F_Errors extends FinderInfo {
    private static final long serialVersionUID = -8568153254598931080L;

    /**
     * D_Errors hands this one shared instance to define_Finder.
     */
    public static F_Errors finder = new F_Errors();

    protected void define_FinderModel() {
        /* finder settings*/
        this.setDefaultSize(750, 400);
        this.setDefaultCriteriaSize(500, 400);

        //search domain
        this.addFinder_SearchFld(de( C_Errors.OPE ), lng("Operation"), "so.kernel.core.types.String");
        this.addFinder_SearchFld(de( C_Errors.DAT ), lng("Date"), "so.kernel.core.types.Date", "Date");

        //result domain
        this.addFinder_ViewFld( de( C_Errors.OPE ), lng("Operation") );
        this.addFinder_ViewFld(de( C_Errors.DAT ), lng("Date"), "Date_with_Time");
        // STS appears only in the results and cannot be searched.
        this.addFinder_ViewFld(de( C_Errors.STS ), lng("Status"));

        defineVisualSkin();
        return;
    }

/*
 * 'Simple' visual skin.
 */
    protected void defineVisualSkin() {
        // Uses the same settings as F_Conf.defineVisualSkin, so both finders look alike.
        this.setResultBackground( Color.white );
        this.setResultGridColor( Color.white );
        this.setShowGrid( false );
        this.setShowHorizontalLines( false );
        this.setShowVerticalLines( true );
        this.setRowMargin( 1 );
        return;
    }

    private static IntlObj lng(String key) {
        return new IntlObj("un.asyaim", key);
    }
}
