/* Stand-in for media3's PlayerView (media3 is an Android player and renderer that is not served): a view that
   holds the player and a surface, and draws no video. */
package androidx.media3.ui;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.Player;

public class PlayerView extends FrameLayout implements AdViewProvider {
  private final SurfaceView surfaceView;
  private Player player;
  private boolean useController = true;
  private boolean controllerVisible;
  private int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
  private AspectRatioFrameLayout.AspectRatioListener aspectRatioListener;

  public PlayerView(Context context) {
    super(context);
    surfaceView = new SurfaceView(context);
    addView(surfaceView);
  }

  public Player getPlayer() { return player; }

  public void setPlayer(Player player) { this.player = player; }

  public void setUseController(boolean useController) {
    this.useController = useController;
    if (!useController) controllerVisible = false;
  }

  public void hideController() { controllerVisible = false; }

  public void setResizeMode(int resizeMode) { this.resizeMode = resizeMode; }

  public void setAspectRatioListener(AspectRatioFrameLayout.AspectRatioListener listener) { aspectRatioListener = listener; }

  public View getVideoSurfaceView() { return surfaceView; }
}
