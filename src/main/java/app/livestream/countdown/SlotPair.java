/*
 * Mutable holder for two coroutine Jobs, reachable both as public fields and through getters and
 * setters.
 */
package app.livestream.countdown;

import kotlinx.coroutines.Job;

public final class SlotPair {
    /**
     * Both fields are null until a setter or a direct write assigns them.
     */
    public Job first;
    public Job second;

    public final Job getFirst() {
        return first;
    }

    public final Job getSecond() {
        return second;
    }

    public final void setFirst(Job first) {
        this.first = first;
    }

    public final void setSecond(Job second) {
        this.second = second;
    }
}
