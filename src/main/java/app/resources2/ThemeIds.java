/*
 * Holds a single mutable static int id, above every value in the string and drawable id classes.
 */
package app.resources2;

public abstract class ThemeIds {
    public static int appTheme = 2131952232;
}
