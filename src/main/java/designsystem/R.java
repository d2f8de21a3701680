package designsystem;

/**
 * The design system's resource ids (the livestream screens' R): R.string.x is app.resources2's StringIds.x and
 * R.drawable.x its DrawableIds.x.
 */
public final class R {
    public static final class string extends app.resources2.StringIds {
    }

    public static final class drawable extends app.resources2.DrawableIds {
    }
}
