package app.livestream.countdown;

import tt.w1_2;

/**
 * Mutable holder for two w1_2 values. The fields are public, so they can be written directly as
 * well as through the setters. Neither path checks for null, and nothing ties first to second.
 */
public final class SlotPair {
    public w1_2 first;
    public w1_2 second;

    public final w1_2 getFirst() {
        return first;
    }

    public final w1_2 getSecond() {
        return second;
    }

    public final void setFirst(w1_2 first) {
        this.first = first;
    }

    public final void setSecond(w1_2 second) {
        this.second = second;
    }
}
