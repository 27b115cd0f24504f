/* Stand-in for the host's client translator (the host can't be had). */
package un.kernel.util;

import java.util.Locale;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;

public final class AWClientTranslator {
  private AWClientTranslator() {
  }

  /** The document's LNG and LCT fields, added when absent, get the default locale's language and country. */
  public static void setLocale(DataSet document) {
    field(document, "LNG").tryToSetContent(Locale.getDefault().getLanguage());
    field(document, "LCT").tryToSetContent(Locale.getDefault().getCountry());
  }

  private static DataField field(DataSet document, String name) {
    return document.de(name) != null ? document.de(name) : document.add(name);
  }
}
