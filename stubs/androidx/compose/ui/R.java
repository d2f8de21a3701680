/*
 * Stand-in for Compose UI's own Android resources (androidx.compose.ui.R, Android only): the strings that the app
 * reads from it, as the app's resources of the same text.
 */
package androidx.compose.ui;

public final class R {
    public static final class string {
        public static final int off = com.ixdetix.tv.R.string.compose_ui_off;
    }
}
