package res;

/** The string ids under the R name that the audio and captions sidebar imports: R.string.x is app.resources2's StringIds.x. */
public final class R {
    public static final class string extends app.resources2.StringIds {
    }
}
