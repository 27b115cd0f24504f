/*
 * Stand-in for the reference-data service (it can't be had): an in-memory reference database.
 * A row is a DataSet with its columns as fields and a DAT set holding BEG and END (END empty: still
 * valid). Declarants are the UN_DEC_TAB rows, with the columns DEC_COD, DEC_NAM, DEC_ADR and DEC_ACT.
 */
package un.asyref.services;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.kernel.core.DataSet;
import so.kernel.core.FindItemStructure;
import so.kernel.core.FinderInfo;

import un.asyref.services.spi.AWDeclarantVerifier;

public final class AWReferenceService {
  private static final AWReferenceService INSTANCE = new AWReferenceService();
  private final Map<String, List<DataSet>> tables = new HashMap<>();

  private AWReferenceService() {
  }

  public static AWReferenceService getInstance() {
    return INSTANCE;
  }

  /** Host: adds a row valid from begin to end (null: still valid) with the given column names and values. */
  public void addRow(String table, Date begin, Date end, Object... columnsAndValues) {
    DataSet row = new DataSet();
    for (int i = 0; i < columnsAndValues.length; i += 2) {
      row.add((String) columnsAndValues[i]).tryToSetContent(columnsAndValues[i + 1]);
    }
    DataSet dat = row.seg("DAT");
    dat.add("BEG").tryToSetContent(begin);
    dat.add("END").tryToSetContent(end);
    tables.computeIfAbsent(table, t -> new ArrayList<>()).add(row);
  }

  public List<DataSet> getRows(String table) {
    return tables.getOrDefault(table, List.of());
  }

  /** The table's first row whose column holds the code and that is valid at the date, or null. */
  public DataSet find(String table, String column, Object code, Date date) {
    for (DataSet row : getRows(table)) {
      if (FindItemStructure.compare(column(row, column), code) == 0 && isValid(row, date)) {
        return row;
      }
    }
    return null;
  }

  private static boolean isValid(DataSet row, Date date) {
    Object end = row.ds("DAT").de("END").getContent();
    return FindItemStructure.compare(row.ds("DAT").de("BEG").getContent(), date) <= 0
        && (end == null || FindItemStructure.compare(end, date) >= 0);
  }

  /** Host: a finder over the table's rows, with the criteria DAT.BEG and DAT.END. */
  public TableFinder getFinder(String table) {
    return new TableFinder(table);
  }

  public AWDeclarantVerifier getDeclarantVerifier() {
    return this::declarant;
  }

  private AWDeclarantVerifier.DeclarantInfo declarant(String code, Date date) {
    boolean exist = getRows("UN_DEC_TAB").stream()
        .anyMatch(row -> FindItemStructure.compare(column(row, "DEC_COD"), code) == 0);
    DataSet valid = find("UN_DEC_TAB", "DEC_COD", code, date == null ? new Date() : date);
    if (valid == null) {
      return new AWDeclarantVerifier.DeclarantInfo(exist, false, false, null, null);
    }
    return new AWDeclarantVerifier.DeclarantInfo(exist, true, Boolean.TRUE.equals(column(valid, "DEC_ACT")),
        (String) column(valid, "DEC_NAM"), (String) column(valid, "DEC_ADR"));
  }

  /** A row's column content, null when the row has no such column. */
  public static Object column(DataSet row, String name) {
    return FinderInfo.de(name).content(row);
  }

  /** A reference table's finder. */
  public final class TableFinder extends FinderInfo {
    private final String table;

    TableFinder(String table) {
      this.table = table;
    }

    @Override
    protected void define_FinderModel() {
      addFinder_SearchFld(ds("DAT").de("BEG"), "Valid from", "so.kernel.core.types.Date");
      addFinder_SearchFld(ds("DAT").de("END"), "Valid to", "so.kernel.core.types.Date");
    }

    /** Host: the table's rows that meet the criteria. */
    public List<DataSet> search() {
      return search(getRows(table));
    }
  }
}
