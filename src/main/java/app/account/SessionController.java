package app.account;

import async.Completion;

import flow.ObservableState;

/**
 * Two lookups that take a Completion, one observable flow, and start and stop.
 */
public interface SessionController {
    Object getSessionData(Completion completion);

    ObservableState getSessionFlow();

    Object getSessionState(Completion completion);

    void start();

    void stop();
}
