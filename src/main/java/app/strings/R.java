package app.strings;

/**
 * The string ids under the R name that the episode player imports: R.string.x is app.resources2's StringIds.x; the
 * vote-submitted confetti's drawable under R.drawable.
 */
public final class R {
    public static final class string extends app.resources2.StringIds {
    }

    public static final class drawable {
        public static final int photon_guild_outline = com.ixdetix.tv.R.drawable.photon_guild_outline;
    }
}
