/* Stand-in for the document kernel (the kernel can't be had): the value and operation of a finder criterion. */
package so.kernel.core;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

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

  /** Host: true when no value is given (and the operation is not 7, empty), or the value meets the test. */
  boolean accepts(Object value) {
    return firstValue == null && operation != 7 || matches(value);
  }

  /** Operation 7: empty; 1: value <= first value; 3: value >= first value; else equal; or the or-statement. */
  private boolean matches(Object value) {
    boolean met;
    if (operation == 7) {
      met = value == null || value.toString().isBlank();
    } else if (value == null) {
      met = false;
    } else {
      int c = compare(value, firstValue);
      met = operation == 1 ? c <= 0 : operation == 3 ? c >= 0 : c == 0;
    }
    return met || orStatement != null && orStatement.matches(value);
  }

  /** Dates by their day, numbers by value, anything else by its text; null first. */
  public static int compare(Object a, Object b) {
    if (a == null || b == null) {
      return Boolean.compare(a != null, b != null);
    }
    if (a instanceof Date && b instanceof Date) {
      return day((Date) a).compareTo(day((Date) b));
    }
    if (a instanceof Number || b instanceof Number) {
      try {
        return Double.compare(Double.parseDouble(a.toString().trim()), Double.parseDouble(b.toString().trim()));
      } catch (NumberFormatException e) {
        // not a number: compared as text
      }
    }
    return a.toString().compareTo(b.toString());
  }

  private static LocalDate day(Date date) {
    return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
  }
}
