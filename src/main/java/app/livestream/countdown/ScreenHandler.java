package app.livestream.countdown;

import rq.l_2;

/**
 * Handler returned by Navigator.openScreen. Each navigation step is given a RoutePath and an l_2
 * callback.
 */
public interface ScreenHandler {
    void navigate(RoutePath route, l_2 callback);
}
