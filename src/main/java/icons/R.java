package icons;

/** The app's drawables under the R name that the scenes sidebar and the torch results import. */
public final class R {
    public static final class drawable {
        public static final int photon_scene = com.ixdetix.tv.R.drawable.photon_scene;
        public static final int photon_chart = com.ixdetix.tv.R.drawable.photon_chart;
    }
}
