/*
 * Supplies the current time in milliseconds, so a source other than SystemClock can be
 * substituted.
 */
package work;

public interface Clock {
    long currentTimeMillis();
}
