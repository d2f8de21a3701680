/*
 * Handles one route path and reports back through an Integer callback.
 */
package app.livestream.countdown;

import kotlin.jvm.functions.Function1;

public interface ScreenHandler {
    void handle(RoutePath route, Function1<Integer, kotlin.Unit> callback);
}
