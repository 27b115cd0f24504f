/* Stand-in for the host's historized-table rules (the host can't be had). */
package un.kernel.core.rules;

import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asyref.services.AWReferenceService;
import un.kernel.core.KDocument;

public final class KR_HTConnectorFactory {
  private KR_HTConnectorFactory() {
  }

  /**
   * A DATA_VERIFY rule: the table's row whose key column holds the field's code, valid at the
   * document's date for the table, gives columns[i] to targets[i]. An empty code empties the
   * targets; no such row empties them and sets an error on the field. n is not used here.
   */
  public static Rule getHTConnectorRule(KDocument doc, String table, int n, String keyColumn, Data[] targets,
      String[] columns) {
    return new Rule() {
      @Override
      protected void apply(KernelEvent e) {
        DataField field = e.getDataField();
        String code = field.getString("").trim();
        DataSet row = code.isEmpty() ? null
            : AWReferenceService.getInstance().find(table, keyColumn, code, doc.getHistorizedDate(table));
        for (int i = 0; i < targets.length; i++) {
          ((DataField) targets[i]).tryToSetContent(row == null ? null : AWReferenceService.column(row, columns[i]));
        }
        if (row == null && !code.isEmpty()) {
          setError(field, "No " + table + " row with " + keyColumn + " " + code + " at the work date");
        }
      }
    };
  }
}
