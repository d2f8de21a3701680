package resources;

/**
 * The string ids under the R name that the dynamic screen uses: R.string.x is app.resources2's StringIds.x.
 */
public final class R {
    public static final class string extends app.resources2.StringIds {
    }
}
