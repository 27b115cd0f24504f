/* Stand-in for the document kernel (the kernel can't be had): a document opened with an operation and verified. */
package so.kernel.core;

import java.util.ArrayList;

public class Document extends DataSet {
  private Transaction transaction;
  private Operation startedOperation;

  public Transaction getTransaction() {
    return transaction;
  }

  public void setTransaction(Transaction transaction) {
    this.transaction = transaction;
  }

  public TransactionEvent applyMiddleEvent(int eventId, DataSet data) {
    if (transaction == null) {
      return new TransactionEvent(null, new IllegalStateException("No transaction"));
    }
    return transaction.apply(eventId, data);
  }

  public Operation getStartedOperation() {
    return startedOperation;
  }

  /** Opens the document with the operation and runs its DOCUMENT_INIT rules. */
  public void start(String operationName) {
    startedOperation = new Operation(operationName);
    fire(KernelEventConstants.DOCUMENT_INIT);
  }

  /** Drops the empty numbered rows, runs every field's DATA_VERIFY rules; true when no field has an error. */
  public boolean verify() {
    return verify(this);
  }

  private static boolean verify(DataSet set) {
    boolean ok = true;
    for (Data d : new ArrayList<>(set.children.values())) {
      if (d instanceof KNumberedSubDocument && ((KNumberedSubDocument) d).isEmpty()) {
        set.children.remove(d.getName());
      } else if (d instanceof DataSet) {
        ok &= verify((DataSet) d);
      } else {
        DataField field = (DataField) d;
        field.setError(null);
        field.fire(KernelEventConstants.DATA_VERIFY);
        ok &= field.getError() == null;
      }
    }
    return ok;
  }

  public static final class Operation {
    private final String name;

    Operation(String name) {
      this.name = name;
    }

    public String getName() {
      return name;
    }
  }
}
