/*
 * Holds constants for criteria documents: status names, operation names compared with the started
 * operation's name (OP_CREATE in R_Init_Doc), and numeric operation ids. GET_CRITERIA has the same
 * value, 3025, as GET_ALGO in C_Algo and C_Mdl.
 */
package un.asyaim.selectivity.criteria;

/**
 * Classe statique permettant la référence aux différentes opérations disponibles
 * sur le un Criteria
 */
public interface C_Criteria {
  public static final String ST_NULL = null;
  public static final String ST_CREATED = "Created";
  public static final String ST_DELETED = "Deleted";

  public static final String OP_CREATE = "Create";
  public static final String OP_UPDATE = "Update";
  public static final String OP_DELETE = "Delete";
  public static final String OP_VIEW = "View";

  public static final int OI_CREATE = 1;
  public static final int OI_UPDATE = 3;
  public static final int OI_DELETE = 4;
  public static final int OI_VIEW = 2;

  public final int GET_CRITERIA = 3025;
}
