/* Stand-in for media3's TrackSelector (media3 is an Android player library that is not served). */
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import java.util.List;

/** Chooses which track groups of the loaded item the player plays. */
public abstract class TrackSelector {
  /** Told when the selection must be made again, e.g. after the parameters changed. */
  public interface InvalidationListener {
    void onTrackSelectionsInvalidated();
  }

  private InvalidationListener listener;

  public void init(InvalidationListener listener) {
    this.listener = listener;
  }

  protected final void invalidate() {
    if (listener != null) listener.onTrackSelectionsInvalidated();
  }

  /** The loaded item's groups, each marked selected or not. */
  public abstract Tracks selectTracks(List<TrackGroup> groups);
}
