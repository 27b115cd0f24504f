/*
 * Holds the string codes that D_Errors and F_Errors use to name the fields of the Errors document,
 * plus the same operation labels and icon numbers as C_Conf.
 */
package un.asyaim.task.errors;

public interface C_Errors {
    /*Operations */
    public static final String OP_CREATE = "Create";
    public static final String OP_UPDATE = "Update";
    public static final String OP_VIEW = "View";
    public static final String OP_FIN = "Find";

    /*Operation Icons */
    public static final int OI_CREATE = 1;
    public static final int OI_UPDATE = 3;
    public static final int OI_VIEW = 2;
    public static final int OI_FIND = 5;

    /*Properties*/
    public static final String OPE = "OPE";
    public static final String SAD = "SAD";
    public static final String INS = "INS";
    public static final String ID = "ID";
    public static final String DAT = "DAT";
    public static final String ERR = "ERR";
    public static final String STS = "STS";
    public static final String MSG = "MSG";
}
