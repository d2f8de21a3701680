/*
 * Runs a Runnable now through execute, or later through schedule after a delay whose unit the
 * implementation sets.
 */
package work;

public interface Scheduler {
    void execute(Runnable runnable);
    void schedule(long delay, Runnable runnable);
}
