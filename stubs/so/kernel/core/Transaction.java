/*
 * Stand-in for the host's middle-tier server (the host can't be had): it answers the server-date
 * event 6025 from its clock and any other event with an exception.
 */
package so.kernel.core;

import java.time.Clock;

import so.util.calendar.DateValue;

public class Transaction {
  public static final int SERVER_DATE = 6025;
  private final Clock clock;

  public Transaction() {
    this(Clock.systemDefaultZone());
  }

  public Transaction(Clock clock) {
    this.clock = clock;
  }

  public TransactionEvent apply(int eventId, DataSet data) {
    if (eventId != SERVER_DATE) {
      return new TransactionEvent(null, new UnsupportedOperationException("No server rule for event " + eventId));
    }
    DataSet result = new DataSet();
    result.add("DAT").tryToSetContent(new DateValue(clock.millis()));
    return new TransactionEvent(result, null);
  }
}
