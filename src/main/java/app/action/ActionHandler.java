/*
 * Forwards a component's value to an ActionSink, chosen by the component's runtime type: dispatch
 * sends an indicator's value to onIndicatorValue and a button's value to onButtonValue, and does
 * nothing for any other type. Factory builds one handler for each sink and component pair. All
 * Factory objects are equal and share one hash, so any of them can stand in for another.
 */
package app.action;

import app.component.Component;
import app.component.CtaButton;
import app.component.PhotonCircleIndicator;

/**
 * Passes the value of a component on to the sink, depending on the component type.
 */
public final class ActionHandler implements Action {
    public final ActionSink host;
    public final Component state;

    public ActionHandler(ActionSink host, Component state) {
        this.host = host;
        this.state = state;
    }

    @Override
    public void dispatch() {
        // A null state fails both instanceof tests, so dispatch then sends nothing.
        if (state instanceof PhotonCircleIndicator) {
            host.onIndicatorValue(((PhotonCircleIndicator) state).getIndicatorValue());
        } else if (state instanceof CtaButton) {
            // Reads the generic getValue from Component, where the indicator branch calls its own
            // getter.
            host.onButtonValue(state.getValue());
        }
    }

    public static final class Factory implements Action.Factory {
        @Override
        public Action create(ActionSink host, Component state) {
            return new ActionHandler(host, state);
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Factory;
        }

        @Override
        public int hashCode() {
            return Factory.class.hashCode();
        }
    }
}
