package un.asyaim.sharedUtils;

import java.util.Calendar;

import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.TransactionEvent;
import so.util.calendar.DateValue;

/**
 * A DateValue initialised from the server date.
 * Falls back to the local time when there is no transaction or the
 * server call gives no date.
 */
public class ServerDate extends DateValue {

    private static final long serialVersionUID = 771948607336425454L;

    /** Creates a new instance of ServerDate */
    public ServerDate() {
        // Holds time 0 until initServerDate sets it.
        super(0L);
    }

    /**
     * Initialises the current time of the server.
     *
     * @param pdoc the transaction
     * @param pevt the event from which the server must init the date
     */
    public void initServerDate(Document pdoc ,KernelEvent pevt) {
        //set a default event
        if (pevt == null) {
            pevt = new KernelEvent(C_Common.REC_DAT);
        }

        //without a transaction use the local time
        if (pdoc.getTransaction() == null) {
            // pdoc must not be null, since it is dereferenced here.
            Calendar cal = Calendar.getInstance();
            super.setTime(cal.getTime().getTime());
            return;
        }

        //call the middle for processing
        TransactionEvent te_date = pdoc.applyMiddleEvent(C_Common.REC_DAT, new DataSet());

        // use the server date if the server rule succeeded
        if (te_date.getException() == null && te_date.getResult() != null && te_date.getResult().de("DAT") != null) {
            // The check above proves only that DAT exists. Its content is expected to be a
            // DateValue.
            DateValue server_date = (DateValue) te_date.getResult().de("DAT").getContent();
            super.setTime(server_date.getTime());
            return;
        }

        // An exception, a missing result or a missing DAT all fall back to the local clock, so a
        // time is always set.
        Calendar cal = Calendar.getInstance();
        super.setTime(cal.getTime().getTime());
    }
}
