/* Stand-in for the document kernel (the kernel can't be had): the middle tier's answer to an event. */
package so.kernel.core;

public class TransactionEvent {
  private final DataSet result;
  private final Exception exception;

  public TransactionEvent(DataSet result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  public DataSet getResult() {
    return result;
  }

  public Exception getException() {
    return exception;
  }
}
