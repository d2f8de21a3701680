/*
 * Models an operation's state as a small hierarchy under the abstract State. Success and
 * InProgress carry no data and are exposed as the shared constants SUCCESS and IN_PROGRESS, while
 * Failure wraps the Throwable. Each state's toString names it.
 */
package work;

public interface Operation {

    /**
     * None of the states overrides equals, so comparison is by identity. A new Success() is not
     * equal to SUCCESS; callers should test with instanceof or against these constants.
     */
    public static final Operation.State.Success SUCCESS = new Operation.State.Success();
    public static final Operation.State.InProgress IN_PROGRESS = new Operation.State.InProgress();

    public abstract static class State {

        /**
         * Holds the cause of the failure, returned unchanged by getThrowable.
         */
        public static final class Failure extends Operation.State {
            public final Throwable throwable;

            public Failure(Throwable th) {
                this.throwable = th;
            }

            public Throwable getThrowable() {
                return this.throwable;
            }

            @Override
            public String toString() {
                // A throwable with no message prints as "FAILURE (null)".
                return "FAILURE (" + this.throwable.getMessage() + ")";
            }
        }

        public static final class InProgress extends Operation.State {
            @Override
            public String toString() {
                return "IN_PROGRESS";
            }
        }

        public static final class Success extends Operation.State {
            @Override
            public String toString() {
                return "SUCCESS";
            }
        }
    }
}
