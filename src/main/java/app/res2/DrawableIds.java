/*
 * Holds drawable ids as public static int fields that are not final, so any caller can reassign
 * them.
 */
package app.res2;

/**
 * Drawable resource ids.
 */
public abstract class DrawableIds {
    public static int ic_fast_forward = 2131230979;
    public static int ic_next = 2131231157;
    public static int ic_previous = 2131231158;
    public static int ic_rewind = 2131231159;
}
