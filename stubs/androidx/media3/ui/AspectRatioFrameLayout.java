/* Stand-in for media3's AspectRatioFrameLayout (media3 is an Android player library that is not served). */
package androidx.media3.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class AspectRatioFrameLayout extends FrameLayout {
  public static final int RESIZE_MODE_FIT = 0;

  /** Told when the video's aspect ratio is known or changes. */
  public interface AspectRatioListener {
    void onAspectRatioUpdated(float targetAspectRatio, float naturalAspectRatio, boolean aspectRatioMismatch);
  }

  public AspectRatioFrameLayout(Context context) {
    super(context);
  }
}
