/*
 * An abstract entry point for work scheduling. getInstance and initialize delegate to
 * WorkManagerImpl. The single-request enqueue wraps its argument in a one-element list and
 * forwards it to the list form that subclasses implement, so both forms share one code path.
 */
package work;

import android.content.Context;

import androidx.work.Configuration;

import workimpl.WorkManagerImpl;

import java.util.Collections;
import java.util.List;

public abstract class WorkManager {

    public static WorkManager getInstance(Context context) {
        return WorkManagerImpl.getInstance(context);
    }

    public static void initialize(Context context, Configuration configuration) {
        WorkManagerImpl.initialize(context, configuration);
    }

    /**
     * Collections.singletonList is immutable, so a list implementation must not try to modify the
     * list it receives.
     */
    public final Operation enqueue(WorkRequest workRequest) {
        return enqueue(Collections.singletonList(workRequest));
    }

    public abstract Operation enqueue(List workRequests);

    /**
     * Cancels the work whose id is given as a string and reports the result as an Operation.
     */
    public abstract Operation cancelWorkById(String workId);
}
