/* Stand-in for the kernel's internationalised text (the kernel can't be had): reads java.util.ResourceBundle. */
package so.i18n;

import java.util.ResourceBundle;

public class IntlObj {
  private final String bundle;
  private final String key;

  public IntlObj(String bundle, String key) {
    this.bundle = bundle;
    this.key = key;
  }

  /** The bundle's text for the key; a missing key throws. */
  public static String createMessage(String bundle, String key) {
    return ResourceBundle.getBundle(bundle).getString(key);
  }

  @Override
  public String toString() {
    return createMessage(bundle, key);
  }
}
