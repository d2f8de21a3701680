/*
 * Declares a handler whose handle method takes a Continuation and returns Object, plus two Flow
 * accessors for its IO and main schedulers.
 */
package app.scheduling;

import coroutines.Continuation;

import flow.Flow;

public interface RequestHandler {
    Object handle(Continuation $completion);

    Flow getIoScheduler();

    Flow getMainScheduler();
}
