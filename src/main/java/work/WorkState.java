/*
 * The lifecycle states of a unit of work. isFinished is true only for SUCCEEDED, FAILED and
 * CANCELLED, so ENQUEUED, RUNNING and BLOCKED count as unfinished.
 */
package work;

public enum WorkState {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    BLOCKED,
    CANCELLED;

    public final boolean isFinished() {
        return this == SUCCEEDED || this == FAILED || this == CANCELLED;
    }
}
