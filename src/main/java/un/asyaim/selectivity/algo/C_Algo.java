package un.asyaim.selectivity.algo;

/**
 * Classe statique permettant la référence aux différentes opérations disponibles
 * sur le un Algo
 */
public interface C_Algo {
  /**
   * Only update and view are defined; Algo has no create or delete operation.
   */
  public static final String ST_NULL = null;
  public static final String ST_UPDATED = "Updated";

  public static final String OP_UPDATE = "Update";
  public static final String OP_VIEW = "View";

  public static final int OI_UPDATE = 3;
  public static final int OI_VIEW = 2;

  public final int GET_ALGO = 3025;
}
