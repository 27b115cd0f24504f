/* Stand-in for the host's historized-table rules (the host can't be had). */
package un.kernel.core.rules;

import so.kernel.core.Data;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.kernel.core.KDocument;

public final class KR_HTConnectorFactory {
  private KR_HTConnectorFactory() {
  }

  public static Rule getHTConnectorRule(KDocument doc, String table, int n, String keyColumn, Data[] targets,
      String[] columns) {
    return new Rule() {
      @Override
      protected void apply(KernelEvent e) {
      }
    };
  }
}
