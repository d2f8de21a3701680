/*
 * The default Clock, reading System.currentTimeMillis, which counts milliseconds since the Unix
 * epoch.
 */
package work;

public class SystemClock implements Clock {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
