/*
 * Holds the string codes that D_Conf and F_Conf use to name the fields and segments of the Conf
 * document, together with operation labels and icon numbers. Keeping them in one place lets the
 * data model and the finder refer to the same field names.
 */
package un.asyaim.task.conf;

public interface C_Conf {
    /*Properties */
    public static final String OPE = "OPE";
    public static final String LNG = "LNG";
    public static final String OPR = "OPR";
    public static final String SRT = "SRT";
    public static final String IGN = "IGN";
    public static final String LIS = "LIS";
    public static final String ERR = "ERR";
    public static final String NUM = "NUM";
    public static final String EBL = "EBL";
    public static final String DBG = "DBG";
    public static final String LST = "LST";
    public static final String SAD = "SAD";
    public static final String INS = "INS";
    public static final String ID = "ID";
    /**
     * DAT names a date field in both the SRT and LST segments, so this one constant serves two
     * separate fields.
     */
    public static final String DAT = "DAT";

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

    public static final int OE_CREATE_BEFORE_COMMIT = 2024;
}
