/*
 * Declares a source of screen data that has a screen id, loads data through getScreenData(boolean)
 * and exposes an ObservableState to observe.
 */
package app.questionnaire;

import flow.ObservableState;

public interface ScreenDataSource {

    public static abstract class ScreenDataDefaults {
        // Bit 0 of the mask means the argument was omitted and takes its default.
        public static void getScreenDataWithDefaults(ScreenDataSource screenDataSource, boolean value, int mask, Object superCallMarker) {
            // A non-null marker fails at once with UnsupportedOperationException, before any
            // defaulting or call.
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getScreenData");
            }
            // Example: mask 1 turns the value into false, while mask 0 passes the caller's value
            // on unchanged.
            if ((mask & 1) != 0) {
                value = false;
            }
            screenDataSource.getScreenData(value);
        }
    }

    String getScreenId();

    void getScreenData(boolean value);

    ObservableState getScreenDataFlow();
}
