/*
 * Routes by string, or opens a screen that returns a handler for route paths.
 */
package app.livestream.countdown;

public interface Navigator {
    void navigate(String route);

    ScreenHandler openScreen(String route, RoutePath... routes);
}
