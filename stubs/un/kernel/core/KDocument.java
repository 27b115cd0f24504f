/* Stand-in for the host's document (the host can't be had): keeps the date used for lookups in each historized table. */
package un.kernel.core;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import so.kernel.core.DataField;

public abstract class KDocument extends so.kernel.core.KDocument {
  /** Table to the field holding its lookup date; no initialiser, as it is filled while the model is built. */
  private Map<String, DataField> tableDates;

  public KDocument(String name) {
    super(name);
  }

  public void defineHistorizedTable(String table, String eventTable) {
    tableDates().putIfAbsent(table, new DataField());
  }

  /** The date that lookups in the table use: today until one is set. */
  public Date getHistorizedDate(String table) {
    DataField field = tableDates().get(table);
    return field == null || field.getContent() == null ? new Date() : (Date) field.getContent();
  }

  public void setHistorizedDateField(String table, DataField field) {
    tableDates().put(table, field);
  }

  private Map<String, DataField> tableDates() {
    if (tableDates == null) {
      tableDates = new HashMap<>();
    }
    return tableDates;
  }
}
