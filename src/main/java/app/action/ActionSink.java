package app.action;

import app.interaction.InteractionListener;

/**
 * Receives the values that {@link ActionHandler} passes on.
 */
public interface ActionSink extends InteractionListener {
}
