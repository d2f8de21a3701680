/*
 * Holds one process-wide Logger in sLogger, read through get and replaced through setInstance,
 * both under sLock. get lazily creates a LogcatLogger at level 3 if none is set. A setInstance
 * call made before the first get therefore decides which logger is used, and later calls affect
 * only later get calls. LogcatLogger writes to android.util.Log only when a message's priority is
 * at or above its level, using the Log constants VERBOSE 2, DEBUG 3, INFO 4, WARN 5 and ERROR 6.
 * tag adds the "WM-" prefix and truncates what follows it.
 */
package work;

import android.util.Log;

public abstract class Logger {

    /**
     * tag keeps at most 20 characters after the 3-character prefix, so a tag is at most 23
     * characters, matching the StringBuilder capacity.
     */
    public static final int MAX_TAG_LENGTH = 20;
    /**
     * Volatile, so a logger set under the lock is seen by other threads.
     */
    public static volatile Logger sLogger;
    public static final Object sLock = new Object();

    public abstract void debug(String tag, String message);

    public abstract void debug(String tag, String message, Throwable throwable);

    public abstract void error(String tag, String message);

    public abstract void error(String tag, String message, Throwable throwable);

    public abstract void info(String tag, String message);

    public abstract void info(String tag, String message, Throwable throwable);

    public abstract void verbose(String tag, String message);

    public abstract void warning(String tag, String message);

    public abstract void warning(String tag, String message, Throwable throwable);

    public static class LogcatLogger extends Logger {
        /**
         * The lowest priority written. At level 4, info, warning and error pass, while debug and
         * verbose are dropped.
         */
        public final int mLoggingLevel;

        public LogcatLogger(int loggingLevel) {
            super(loggingLevel);
            this.mLoggingLevel = loggingLevel;
        }

        @Override
        public void debug(String tag, String message) {
            // Debug is written only at levels 2 and 3.
            if (this.mLoggingLevel <= 3) {
                Log.d(tag, message);
            }
        }

        @Override
        public void debug(String tag, String message, Throwable th) {
            if (this.mLoggingLevel <= 3) {
                Log.d(tag, message, th);
            }
        }

        @Override
        public void error(String tag, String message) {
            if (this.mLoggingLevel <= 6) {
                Log.e(tag, message);
            }
        }

        @Override
        public void error(String tag, String message, Throwable th) {
            if (this.mLoggingLevel <= 6) {
                Log.e(tag, message, th);
            }
        }

        @Override
        public void info(String tag, String message) {
            if (this.mLoggingLevel <= 4) {
                Log.i(tag, message);
            }
        }

        @Override
        public void info(String tag, String message, Throwable th) {
            if (this.mLoggingLevel <= 4) {
                Log.i(tag, message, th);
            }
        }

        @Override
        public void verbose(String tag, String message) {
            // Verbose is written only at level 2 or below; no Throwable overload exists for it.
            if (this.mLoggingLevel <= 2) {
                Log.v(tag, message);
            }
        }

        @Override
        public void warning(String tag, String message) {
            if (this.mLoggingLevel <= 5) {
                Log.w(tag, message);
            }
        }

        @Override
        public void warning(String tag, String message, Throwable th) {
            if (this.mLoggingLevel <= 5) {
                Log.w(tag, message, th);
            }
        }
    }

    /**
     * The level is ignored here; LogcatLogger keeps its own copy in mLoggingLevel.
     */
    public Logger(int loggingLevel) {
    }

    public static Logger get() {
        synchronized (sLock) {
            if (sLogger == null) {
                // The default level 3 passes debug and higher but drops verbose.
                sLogger = new LogcatLogger(3);
            }
            return sLogger;
        }
    }

    /**
     * Passing null clears the logger, so the next get creates a fresh default LogcatLogger.
     */
    public static void setInstance(Logger logger) {
        synchronized (sLock) {
            sLogger = logger;
        }
    }

    /**
     * A 25-character "WorkerWrapperAbstract" plus "Task" becomes "WM-WorkerWrapperAbstrac". A tag
     * of exactly 20 characters is kept whole, because substring(0, 20) then returns all of it.
     */
    public static String tag(String innerTag) {
        int length = innerTag.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        sb.append(length >= MAX_TAG_LENGTH ? innerTag.substring(0, MAX_TAG_LENGTH) : innerTag);
        return sb.toString();
    }
}
