package strings;

/** The string ids under the R name that the emote toast and the scenes sidebar import: R.string.x is app.resources2's StringIds.x. */
public final class R {
    public static final class string extends app.resources2.StringIds {
    }
}
