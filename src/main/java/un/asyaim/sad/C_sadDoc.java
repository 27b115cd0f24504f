/*
 * Shared constants for the SAD document. They cover the segment and element names joined into
 * paths such as ds(IDE).ds(CUO).de(COD), numeric operation, transaction and load codes, state and
 * operation names, and reference table names paired with their event tables. D_sadDoc reads
 * USE_REF to decide whether to register historized tables, set-date rules and date-filtered
 * attached finders. R_Init_Document copies USE_REF into MDL.REF.
 */
package un.asyaim.sad;

/**
 * Interface fields are implicitly public, static and final, so SR_OFFSET is public as well even
 * though it is declared without public.
 */
public interface C_sadDoc {

  // Offset code
  static final int SR_OFFSET = 1030;

  // Used by the document to know how to work : currently historized reference or not
  final public static Boolean USE_REF = true;

  // Document states
  final public static String ST_NULL = null;
  /**
   * ST_NULL above is null, so it must never be the receiver of equals; these two states are
   * ordinary strings.
   */
  final public static String ST_CREATED = "Created";
  final public static String ST_DELETED = "Deleted";

  // Operation codes
  final public static int OI_CREATE = 1;
  /**
   * The numbers identify operations and are not an ordering: OI_VIEW is 2, between create and
   * update, and the predict and clean codes jump to 366 and 367.
   */
  final public static int OI_UPDATE = 3;
  final public static int OI_DELETE = 4;
  final public static int OI_VIEW = 2;
  final public static int OI_PREDICT = 366;
  final public static int OI_CLEAN = 367;

  // Transactions types

  final public static int TR_AUTOMATIC_STORE = 1225;
  final public static int TR_AUTOMATIC_UPDATE = 1226;
  final public static int TR_AUTOMATIC_CLEAN = 1227;

  // Codes used to load external tables : banks, countries
  final public static int BNK_LOAD = 1325;
  /**
   * The load codes run consecutively, 1325 for BNK through 1334 for TAR, and each number is used
   * once.
   */
  final public static int CMP_LOAD = 1326;
  final public static int CP3_LOAD = 1327;
  final public static int CP4_LOAD = 1328;
  final public static int CP4_CP3_LOAD = 1329;
  final public static int CTY_LOAD = 1330;
  final public static int CUO_LOAD = 1331;
  final public static int DEC_LOAD = 1332;
  final public static int MOD_LOAD = 1333;
  final public static int TAR_LOAD = 1334;

  //
  // Codes used to identify operation
  //
  final public static int GET_SAD = 3025;
  final public static int VIEW_SAD = 3026;
  final public static int GET_SADDB = 3027;
  final public static int LOAD_DATA = 3028;
  final public static int GET_MDL = 3029;
  final public static int PREDICT = 3030;
  /**
   * GET_PRED stands apart at 6029, outside the 3025 to 3030 run of the other operation
   * identifiers.
   */
  final public static int GET_PRED = 6029;

  //
  // Operation names
  //

  final public static String OP_CREATE = "Create";
  /**
   * Names paired with the OI_ codes above, for example OP_UPDATE with OI_UPDATE = 3.
   */
  final public static String OP_UPDATE = "Update";
  final public static String OP_CLEAN = "Clean";
  final public static String OP_DELETE = "Delete";
  final public static String OP_VIEW = "View";
  final public static String OP_PREDICT = "Predict";

  //
  // The following fields have same name as DE in DataModel and FinderModel
  //

  final public static String INSTANCE_ID = "InstanceId";
  /**
   * The same short name is reused in several segments and joined by nesting. For example COD
   * appears under IDE.CUO, CMP.EXP, CMP.CON, DEC and MDL, so a path, not a name alone, identifies
   * a field.
   */
  final public static String BEG = "BEG";
  final public static String COD = "COD";
  final public static String CON = "CON";
  final public static String CMP = "CMP";
  final public static String CTY = "CTY";
  final public static String CUO = "CUO";
  final public static String DAT = "DAT";
  final public static String DAY = "DAY";
  final public static String DEC = "DEC";
  final public static String DSC = "DSC";
  final public static String END = "END";
  final public static String EXP = "EXP";
  final public static String EXT = "EXT";
  final public static String FLT = "FLT";
  final public static String FRD = "FRD";
  final public static String GDS = "GDS";
  final public static String GEN = "GEN";
  final public static String HSC = "HSC";
  final public static String IDE = "IDE";
  final public static String IDT = "IDT";
  final public static String IND = "IND";
  final public static String ITM = "ITM";
  final public static String MTH = "MTH";
  final public static String NAM = "NAM";
  final public static String NAT = "NAT";
  final public static String NB1 = "NB1";
  final public static String NBR = "NBR";
  final public static String ORG = "ORG";
  final public static String PRC = "PRC";
  final public static String PST = "PST";
  final public static String PTY = "PTY";
  final public static String REF = "REF";
  final public static String REG = "REG";
  /**
   * SAD is used twice: as the top-level segment name and as the type element inside IDE.TYP.
   */
  final public static String SAD = "SAD";
  final public static String SER = "SER";
  final public static String STA = "STA";
  final public static String TAR = "TAR";
  final public static String TGT = "TGT";
  final public static String TRD = "TRD";
  final public static String TYP = "TYP";
  final public static String WDE = "WDE";
  final public static String YER = "YER";

  // Table and event names

  final public static String BNK_TAB = "UN_BNK_TAB";
  /**
   * Each reference table name is paired with an event table name, and D_sadDoc passes each pair to
   * defineHistorizedTable.
   */
  final public static String BNK_TAB_EVENT = "BNK_TAB_EVENT";

  final public static String CMP_TAB = "UN_CMP_TAB";
  final public static String CMP_TAB_EVENT = "CMP_TAB_EVENT";

  final public static String CTY_TAB = "UN_CTY_TAB";
  final public static String CTY_TAB_EVENT = "CTY_TAB_EVENT";

  final public static String CP4_TAB = "UN_CP4_TAB";
  final public static String CP4_TAB_EVENT = "CP4_TAB_EVENT";

  final public static String CP3_TAB = "UN_CP3_TAB";
  final public static String CP3_TAB_EVENT = "CP3_TAB_EVENT";

  /**
   * Unlike the other reference tables, this table name has no _TAB suffix.
   */
  final public static String CP4_CP3 = "UN_CP4_CP3";
  final public static String CP4_CP3_EVENT = "CP4_CP3_EVENT";

  final public static String CUO_TAB = "UN_CUO_TAB";
  /**
   * Column names in the clearance office table. D_sadDoc uses CUO_COD to look up the code typed in
   * IDE.CUO.COD and copies CUO_NAM into IDE.CUO.NAM.
   */
  final public static String CUO_COD = "CUO_COD";
  final public static String CUO_NAM = "CUO_NAM";
  final public static String CUO_TAB_EVENT = "CUO_TAB_EVENT";

  final public static String DEC_TAB = "UN_DEC_TAB";
  final public static String DEC_TAB_EVENT = "DEC_TAB_EVENT";

  final public static String MOD_TAB = "UN_MOD_TAB";
  final public static String MOD_TAB_EVENT = "MOD_TAB_EVENT";

  final public static String TAR_TAB = "UN_TAR_TAB";
  final public static String TAR_TAB_EVENT = "TAR_TAB_EVENT";

}
