/* Stand-in for the document kernel (the kernel can't be had): the mandatory-field rule. */
package so.kernel.core.rules;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public final class KR_DataMandatory extends Rule {
  private static final KR_DataMandatory INSTANCE = new KR_DataMandatory();

  public static KR_DataMandatory sharedInstance() {
    return INSTANCE;
  }

  @Override
  protected void apply(KernelEvent e) {
    DataField field = e.getDataField();
    if (field.getString("").isBlank()) {
      setError(field, field.getName() + " is mandatory");
    }
  }
}
