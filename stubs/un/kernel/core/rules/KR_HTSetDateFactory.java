/* Stand-in for the host's historized-table rules (the host can't be had). */
package un.kernel.core.rules;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.kernel.core.KDocument;

public final class KR_HTSetDateFactory {
  private KR_HTSetDateFactory() {
  }

  /** A DATA_VERIFY rule: the verified field's date becomes the date of the document's lookups in the table. */
  public static Rule getSetDateRule(KDocument doc, String table, DataField dateField) {
    doc.setHistorizedDateField(table, dateField);
    return new Rule() {
      @Override
      protected void apply(KernelEvent e) {
        dateField.tryToSetContent(e.getDataField().getContent());
      }
    };
  }
}
