/* Stand-in for the document kernel (the kernel can't be had): a field with content, original content and an error. */
package so.kernel.core;

import java.util.Objects;

public class DataField extends Data {
  private Object content;
  private Object originalContent;
  private String error;
  private boolean enabled = true;
  private AttachedFinder attachedFinder;

  public Object getContent() {
    return content;
  }

  public String getString(String dflt) {
    return content == null ? dflt : content.toString();
  }

  public int getInt() {
    return content instanceof Number ? ((Number) content).intValue() : Integer.parseInt(content.toString().trim());
  }

  /** Sets the content, clears the error and runs the DATA_VERIFY rules; true when none set an error. */
  public boolean tryToSetContent(Object value) {
    content = value;
    error = null;
    fire(KernelEventConstants.DATA_VERIFY);
    return error == null;
  }

  public boolean tryToSetOriginalContent(Object value) {
    boolean ok = tryToSetContent(value);
    changeOriginalContent();
    return ok;
  }

  public void changeOriginalContent() {
    originalContent = content;
  }

  public boolean hasOriginalContent() {
    return Objects.equals(content, originalContent);
  }

  public void copyFrom(DataField field) {
    content = field.getContent();
  }

  /** The stand-in does not check types. */
  public void setDateType() {
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setAttachedFinder(String name, String column, String title) {
    attachedFinder = new AttachedFinder(name, column, title);
  }

  public AttachedFinder getAttachedFinder() {
    return attachedFinder;
  }

  public String getError() {
    return error;
  }

  void setError(String message) {
    error = message;
  }
}
