/*
 * Builds the data model of the Conf document: the key field OPE, plain fields, and the SRT, LIS,
 * OPR and LST segments. It then ties its finder to the shared F_Conf instance.
 */
package un.asyaim.task.conf;

import so.kernel.core.DataSet;
import so.kernel.core.KDocument;

import un.kernel.util.AWClientTranslator;

public class D_Conf extends KDocument {
    private static final long serialVersionUID = -4471121811696665983L;

    public D_Conf() {
        super("Conf");
    }

    public void define_DataModel(){
        /* The key */
        add( C_Conf.OPE );

        /* specific data */
        add( C_Conf.LNG );
        DataSet str = seg(C_Conf.SRT);
        str.add(  C_Conf.DAT ).setDateType();
        add( C_Conf.IGN );
        add( C_Conf.ERR );
        DataSet list = seg(C_Conf.LIS);
        list.add(  C_Conf.NUM );
        DataSet operation = seg(C_Conf.OPR);
        operation.add( C_Conf.EBL );
        operation.add( C_Conf.DBG );
        DataSet last = seg(C_Conf.LST);
        last.add( C_Conf.SAD );
        last.add( C_Conf.INS );
        // This LST date is the one that F_Conf shows as the result date column.
        last.add(  C_Conf.DAT ).setDateType();

        // Marks OPE as the document key, the same field the finder searches on.
        key( de(C_Conf.OPE) );
        //set the default locale for the client
        AWClientTranslator.setLocale( this );
    }

    public void define_FinderModel() {
        define_Finder( F_Conf.finder );
        return;
    }
}
