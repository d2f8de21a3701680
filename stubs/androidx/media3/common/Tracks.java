/* Stand-in for media3's Tracks (media3 is an Android player library that is not served). */
package androidx.media3.common;

import java.util.Collections;
import java.util.List;

public final class Tracks {
  public static final Tracks EMPTY = new Tracks(Collections.emptyList());

  private final List<Group> groups;

  public Tracks(List<Group> groups) {
    this.groups = Collections.unmodifiableList(groups);
  }

  public List<Group> getGroups() {
    return groups;
  }

  public boolean isEmpty() {
    return groups.isEmpty();
  }

  /** A track group of the loaded item, and whether the player plays it. */
  public static final class Group {
    public final int length;
    private final TrackGroup mediaTrackGroup;
    private final boolean selected;

    public Group(TrackGroup mediaTrackGroup, boolean selected) {
      this.mediaTrackGroup = mediaTrackGroup;
      this.length = mediaTrackGroup.length;
      this.selected = selected;
    }

    public TrackGroup getMediaTrackGroup() { return mediaTrackGroup; }
    public int getType() { return mediaTrackGroup.type; }
    public boolean isSelected() { return selected; }
    public Format getTrackFormat(int index) { return mediaTrackGroup.getFormat(index); }
  }
}
