package un.asyaim.selectivity.mdl;

/**
 * Classe statique permettant la référence aux différentes opérations disponibles
 * sur le un Mdl
 */
public interface C_Mdl {
  /**
   * Fields in an interface are implicitly public static final, so the ones declared only final are
   * constants too.
   */
  public static final String ST_NULL = null;
  public static final String ST_CREATED = "Created";
  public static final String ST_DELETED = "Deleted";

  public static final String OP_CREATE = "Create";
  public static final String OP_UPDATE = "Update";
  public static final String OP_DELETE = "Delete";
  public static final String OP_VIEW = "View";
  public static final String OP_BUILD = "Build";
  public static final String OP_DESIGN = "Design";

  public static final int OI_CREATE = 1;
  public static final int OI_UPDATE = 3;
  public static final int OI_DELETE = 4;
  public static final int OI_VIEW = 2;
  /**
   * OI_BUILD pairs with OP_BUILD; OP_DESIGN has no OI_ number here.
   */
  public static final int OI_BUILD = 367;

  public final int GET_ALGO = 3025;
  public final int GET_MDL = 3026;
  public static final int GET_CRI = 3035;
  public final int SIM_MDL = 3027;
  public final int SIM_MODEL = 3028;
  public final int BUILD_MODEL = 3029;
  public final int FIRE_MODEL = 3030;
  public final int TR_UPDATE_MODEL = 3031;
  public final int TR_LOAD_MODEL = 3032;
  public final int IMP_XML = 21033;
  public final int EXP_XML = 3034;

  /**
   * Literal English labels, not keys passed through the un.asyaim bundle.
   */
  public static final String IMP_XML_MDL = "Import from ASYCUDA XML file";
  public static final String EXP_XML_MDL = "Export to ASYCUDA XML file";

  /**
   * Field names of each numbered ATR row; DS_Attr adds all of them, with TYP placed between TNT
   * and UNT.
   */
  public static final String ATR = "ATR"; // Model Attributes
  public static final String IDX = "IDX"; // Attribute Index
  public static final String CNT = "CNT"; // Continues name
  public static final String DNT = "DNT"; // Discret name
  public static final String INT = "INT"; // Intervals
  public static final String MAX = "MAX"; // Number of nominal symbols
  public static final String MEN = "MEN"; // Number of nominal symbols
  public static final String MIN = "MIN"; // Nominal Symbol name
  public static final String MNT = "MNT"; // Nominal symbol code order and
                                          // probability
  public static final String NAM = "NAM"; // Name
  public static final String RNT = "RNT"; // Attribute Strength
  public static final String STV = "STV"; // Weak ?
  public static final String STR = "STR"; // Strong
  public static final String SUM = "SUM"; // Sum
  public static final String SSQ = "SSQ"; // Standard Deviation
  public static final String TNT = "TNT"; // Total
  public static final String UNT = "UNT"; // Attribute Symbol code
}
