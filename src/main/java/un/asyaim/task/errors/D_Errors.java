/*
 * Defines the Errors document: a three-part key of OPE, SAD and INS, then ERR, a date field DAT,
 * MSG and STS, with its finder taken from the shared F_Errors instance.
 */
package un.asyaim.task.errors;

import so.kernel.core.DataSet;
import so.kernel.core.KDocument;

import un.kernel.util.AWClientTranslator;

public class D_Errors extends KDocument {

    private static final long serialVersionUID = 4464695013624703510L;

    public D_Errors() {
        super("Errors");
    }

    public void define_DataModel(){

        // Unlike D_Conf, the key fields are added straight into the key set.
        DataSet keys = getKeys();
        keys.add( C_Errors.OPE );
        keys.add( C_Errors.SAD );
        keys.add( C_Errors.INS );
        add(C_Errors.ERR);
        add( C_Errors.DAT ).setDateType();
        add(C_Errors.MSG);
        add(C_Errors.STS);
        //set the default locale for the client
        AWClientTranslator.setLocale( this );
    }

    public void define_FinderModel() {
        define_Finder(F_Errors.finder);
    }
}
