package icons;

/** The app's drawables under the R name that the scenes sidebar imports. */
public final class R {
    public static final class drawable {
        public static final int photon_scene = com.ixdetix.tv.R.drawable.photon_scene;
    }
}
