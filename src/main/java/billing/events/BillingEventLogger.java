/*
 * Builds billing log entries and passes each one to a QrCodeCta created from the given context.
 * Each log call starts a builder with v5_2.C(), gives it the current clientInfo and one record,
 * event or result, and passes the built v5_2 to eventLogger.log. The WithCode variants first
 * rebuild clientInfo with the response code through its own builder, store it, and then delegate
 * to logEvent or logResult, so later entries carry that code too. Inside every try block, any
 * Throwable is caught and handed to a0_2.k with the tag BillingLogger, and none reaches the
 * caller.
 */
package billing.events;

import android.content.Context;

import com.google.android.gms.internal.play_billing.a0_2;
import com.google.android.gms.internal.play_billing.c6_2;
import com.google.android.gms.internal.play_billing.k5_2;
import com.google.android.gms.internal.play_billing.l5_2;
import com.google.android.gms.internal.play_billing.r4_2;
import com.google.android.gms.internal.play_billing.u5_2;
import com.google.android.gms.internal.play_billing.v4_2;
import com.google.android.gms.internal.play_billing.v5_2;

public final class BillingEventLogger implements BillingLogger {
    /**
     * Every built entry goes to this sink's log method.
     */
    public final QrCodeCta eventLogger;

    // Client info attached to every logged event; replaced whenever a code is reported.
    public l5_2 clientInfo;


    public BillingEventLogger(Context context, l5_2 clientInfo) {
        this.eventLogger = new QrCodeCta(context);
        this.clientInfo = clientInfo;
    }

    @Override
    public final void logRecord(c6_2 record) {
        // A null record is dropped without logging anything.
        if (record == null) {
            return;
        }
        try {
            u5_2 builder = v5_2.C();
            builder.q(this.clientInfo);
            builder.r(record);
            this.eventLogger.log((v5_2) builder.h());
        } catch (Throwable e) {
            a0_2.k("BillingLogger", "Unable to log.", e);
        }
    }

    @Override
    public final void logEventWithCode(v4_2 event, int responseCode) {
        try {
            // The rebuilt clientInfo is stored before logEvent runs, so even when the event is
            // null and nothing is logged, the new code still applies to later entries.
            k5_2 infoBuilder = (k5_2) this.clientInfo.g();
            infoBuilder.n(responseCode);
            this.clientInfo = (l5_2) infoBuilder.h();
            logEvent(event);
        } catch (Throwable e) {
            a0_2.k("BillingLogger", "Unable to log.", e);
        }
    }

    @Override
    public final void logEvent(v4_2 event) {
        // A null event returns early and logs nothing.
        if (event == null) {
            return;
        }
        try {
            u5_2 builder = v5_2.C();
            builder.q(this.clientInfo);
            builder.o(event);
            this.eventLogger.log((v5_2) builder.h());
        } catch (Throwable e) {
            a0_2.k("BillingLogger", "Unable to log.", e);
        }
    }

    @Override
    public final void logResultWithCode(r4_2 result, int responseCode) {
        try {
            // Works like logEventWithCode: the code is stored on clientInfo first, then the result
            // is logged with it.
            k5_2 infoBuilder = (k5_2) this.clientInfo.g();
            infoBuilder.n(responseCode);
            this.clientInfo = (l5_2) infoBuilder.h();
            logResult(result);
        } catch (Throwable e) {
            a0_2.k("BillingLogger", "Unable to log.", e);
        }
    }

    @Override
    public final void logResult(r4_2 result) {
        // A null result returns early and logs nothing.
        if (result == null) {
            return;
        }
        try {
            u5_2 builder = v5_2.C();
            builder.q(this.clientInfo);
            builder.n(result);
            this.eventLogger.log((v5_2) builder.h());
        } catch (Throwable e) {
            a0_2.k("BillingLogger", "Unable to log.", e);
        }
    }
}
