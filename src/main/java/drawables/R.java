package drawables;

/** The app's drawables under the R name that the emote toast imports. */
public final class R {
    public static final class drawable {
        public static final int photon_heart = com.ixdetix.tv.R.drawable.photon_heart;
    }
}
