/* Stand-in for the document kernel (the kernel can't be had): the value and operation of a finder criterion. */
package so.kernel.core;

public class FindItemStructure {
  private Object firstValue;
  private int operation;
  private FindItemStructure orStatement;

  public FindItemStructure() {
  }

  public FindItemStructure(FindItemStructure other) {
    firstValue = other.firstValue;
    operation = other.operation;
    orStatement = other.orStatement;
  }

  public void setFirstValue(Object firstValue) {
    this.firstValue = firstValue;
  }

  public void setOperation(int operation) {
    this.operation = operation;
  }

  public void setOrStatement(FindItemStructure orStatement) {
    this.orStatement = orStatement;
  }
}
