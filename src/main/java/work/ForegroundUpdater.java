/*
 * Applies a ForegroundInfo to the work identified by the UUID and returns a ResultFuture for the
 * outcome.
 */
package work;

import android.content.Context;

import java.util.UUID;

import futures.ResultFuture;

public interface ForegroundUpdater {
    ResultFuture updateForeground(Context context, UUID uuid, ForegroundInfo foregroundInfo);
}
