/*
 * Describes the search dialog for the Conf document. It has one search field on OPE and two result
 * columns, the operation and the date from the LST segment, with fixed default sizes and a white
 * result table without a grid.
 */
package un.asyaim.task.conf;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public class F_Conf extends FinderInfo {
    private static final long serialVersionUID = 7417826603899550433L;

    /**
     * D_Conf passes this single shared instance to define_Finder, so every Conf document uses the
     * same finder settings.
     */
    public static F_Conf finder = new F_Conf();

    protected void define_FinderModel() {
        /* finder settings*/
        this.setDefaultSize(750,400);
        this.setDefaultCriteriaSize(500,400);

        //search domain
        this.addFinder_SearchFld( de( C_Conf.OPE ), lng("Operation"), "so.kernel.core.types.String" );

        //result domain
        this.addFinder_ViewFld( de( C_Conf.OPE ), lng("Operation") );
        this.addFinder_ViewFld( ds(C_Conf.LST).de( C_Conf.DAT ), lng( "Date" ), "Date_with_Time" );
        defineVisualSkin();
        return;
    }

/*
 * 'Simple' visual skin.
 */
    protected void defineVisualSkin() {
        this.setResultBackground( Color.white );
        this.setResultGridColor( Color.white );
        this.setShowGrid( false );
        this.setShowHorizontalLines( false );
        this.setShowVerticalLines( true );
        this.setRowMargin( 1 );
        return;
    }

    /**
     * Wraps each label key with the un.asyaim name, the same name R_GetDeclarant uses for its
     * messages.
     */
    private static IntlObj lng(String key) {
        return new IntlObj("un.asyaim", key);
    }
}
