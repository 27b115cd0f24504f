/* Stand-in for the kernel's date value (the kernel can't be had). */
package so.util.calendar;

import java.util.Date;

public class DateValue extends Date {
  private static final long serialVersionUID = 1L;

  public DateValue(long time) {
    super(time);
  }
}
