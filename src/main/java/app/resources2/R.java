package app.resources2;

/**
 * The resource id tables of this package under the R names that some screens use: R.string.x is
 * StringIds.x and R.drawable.x is DrawableIds.x.
 */
public final class R {
    public static final class string extends StringIds {
    }

    public static final class drawable extends DrawableIds {
    }
}
