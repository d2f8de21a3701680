package app.resources;

/**
 * The string ids under the R name that the rows use: R.x is app.resources2's StringIds.x.
 */
public final class R extends app.resources2.StringIds {
}
