package app.keys;

public final class Throttle {
    public final int intervalMillis;
    public long lastTimeMillis;

    public Throttle(int intervalMillis) {
        this.intervalMillis = intervalMillis;
        // Timing starts at construction, so calls made within the first interval are throttled.
        this.lastTimeMillis = System.currentTimeMillis();
    }

    /**
     * Returns true while less than the interval has passed since the last accepted call;
     * otherwise records the current time as the last accepted call and returns false.
     */
    public final boolean isThrottled() {
        if (this.intervalMillis <= 0) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // With a 300 ms interval and a last time of 1000, calls before 1300 are throttled.
        if (currentTimeMillis < this.lastTimeMillis + this.intervalMillis) {
            return true;
        }
        this.lastTimeMillis = currentTimeMillis;
        return false;
    }
}
