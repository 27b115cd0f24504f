/*
 * Checks that initServerDate takes its time from the document's transaction answer to the
 * server-date event, and falls back to the local clock when that answer carries an exception.
 */
package un.asyaim.sharedUtils;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;

import org.junit.jupiter.api.Test;

import so.kernel.core.DataSet;
import so.kernel.core.Transaction;
import so.kernel.core.TransactionEvent;
import un.asyaim.task.conf.D_Conf;

class ServerDateTest {

  @Test
  void takesTheServerDateWhenTheDocumentHasATransaction() {
    Instant serverNow = Instant.parse("2025-05-05T10:00:00Z");
    D_Conf doc = new D_Conf();
    // A fixed clock makes the expected epoch millis exact.
    doc.setTransaction(new Transaction(Clock.fixed(serverNow, ZoneOffset.UTC)));
    ServerDate date = new ServerDate();
    date.initServerDate(doc, null);
    assertEquals(serverNow.toEpochMilli(), date.getTime());
  }

  @Test
  void takesTheLocalDateWhenTheServerAnswersWithAnException() {
    D_Conf doc = new D_Conf();
    // The result is kept and only an exception is added, so the fallback is shown to follow the
    // exception even when a date is present.
    doc.setTransaction(new Transaction(Clock.fixed(Instant.EPOCH, ZoneOffset.UTC)) {
      @Override
      public TransactionEvent apply(int eventId, DataSet data) {
        return new TransactionEvent(super.apply(eventId, data).getResult(), new IllegalStateException("down"));
      }
    });
    // The local time can't be fixed, so the result is bracketed between readings taken before and
    // after.
    long before = System.currentTimeMillis();
    ServerDate date = new ServerDate();
    date.initServerDate(doc, null);
    assertTrue(date.getTime() >= before && date.getTime() <= System.currentTimeMillis());
  }
}
