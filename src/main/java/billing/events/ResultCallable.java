/*
 * Wraps one call to billingClient.q0 with a fixed bundle, activity and result receiver as a
 * Callable, so it can run wherever a Callable is accepted. call always returns null, and a
 * RemoteException thrown by q0 propagates to whoever invokes call.
 */
package billing.events;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.ResultReceiver;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final Bundle bundle;
    public final Activity activity;
    public final com.android.billingclient.api.b_2 billingClient;
    public final ResultReceiver resultReceiver;

    public ResultCallable(com.android.billingclient.api.b_2 billingClient, Bundle bundle, Activity activity, ResultReceiver resultReceiver) {
        this.billingClient = billingClient;
        this.bundle = bundle;
        this.activity = activity;
        this.resultReceiver = resultReceiver;
    }

    @Override
    public final Object call() throws RemoteException {
        this.billingClient.q0(this.bundle, this.activity, this.resultReceiver);
        return null;
    }
}
