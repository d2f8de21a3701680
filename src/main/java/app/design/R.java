package app.design;

/** The design system's drawables under the R name that the episode player imports: the app's own resources. */
public final class R {
    public static final class drawable {
        public static final int photon_scene = com.ixdetix.tv.R.drawable.photon_scene;
        public static final int photon_scene_outline = com.ixdetix.tv.R.drawable.photon_scene_outline;
    }
}
