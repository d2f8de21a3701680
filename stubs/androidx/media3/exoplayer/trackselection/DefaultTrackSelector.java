/* Stand-in for media3's DefaultTrackSelector (media3 is an Android player library that is not served):
   picks one group a type by the preferred languages, none of a disabled type. */
package androidx.media3.exoplayer.trackselection;

import android.content.Context;
import androidx.media3.common.C;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DefaultTrackSelector extends TrackSelector {
  private Parameters parameters = new Parameters.Builder().build();

  public DefaultTrackSelector(Context context) {}

  public Parameters getParameters() {
    return parameters;
  }

  public Parameters.Builder buildUponParameters() {
    return parameters.buildUpon();
  }

  public void setParameters(Parameters.Builder builder) {
    parameters = builder.build();
    invalidate();
  }

  /**
   * preferredTextRoleFlags is kept in the parameters but never read here, while media3's selector
   * also weighs text tracks by the preferred roles.
   */
  @Override public Tracks selectTracks(List<TrackGroup> groups) {
    int audio = disabled(C.TRACK_TYPE_AUDIO) ? -1 : pick(groups, C.TRACK_TYPE_AUDIO, parameters.preferredAudioLanguages, true);
    int video = disabled(C.TRACK_TYPE_VIDEO) ? -1 : pick(groups, C.TRACK_TYPE_VIDEO, Collections.emptyList(), true);
    // Text plays only in a preferred language.
    int text = disabled(C.TRACK_TYPE_TEXT) ? -1 : pick(groups, C.TRACK_TYPE_TEXT, parameters.preferredTextLanguages, false);
    List<Tracks.Group> result = new ArrayList<>();
    for (int i = 0; i < groups.size(); i++) {
      result.add(new Tracks.Group(groups.get(i), i == audio || i == video || i == text));
    }
    return new Tracks(result);
  }

  private boolean disabled(int trackType) {
    return parameters.disabledTrackTypes.contains(trackType);
  }

  /** The group of the type in the first preferred language (same tag, else same primary language), else the first one or none. */
  private static int pick(List<TrackGroup> groups, int type, List<String> languages, boolean fallBackToFirst) {
    for (String language : languages) {
      for (boolean exact : new boolean[] {true, false}) {
        for (int i = 0; i < groups.size(); i++) {
          String trackLanguage = groups.get(i).length > 0 ? groups.get(i).getFormat(0).language : null;
          if (groups.get(i).type == type && trackLanguage != null && matches(language, trackLanguage, exact)) return i;
        }
      }
    }
    if (fallBackToFirst) {
      for (int i = 0; i < groups.size(); i++) {
        if (groups.get(i).type == type) return i;
      }
    }
    return -1;
  }

  private static boolean matches(String wanted, String language, boolean exact) {
    if (exact) return wanted.equalsIgnoreCase(language);
    return wanted.split("-")[0].equalsIgnoreCase(language.split("-")[0]);
  }

  public static final class Parameters {
    public final List<String> preferredAudioLanguages;
    public final List<String> preferredTextLanguages;
    public final int preferredTextRoleFlags;
    public final Set<Integer> disabledTrackTypes;

    private Parameters(Builder b) {
      preferredAudioLanguages = b.preferredAudioLanguages;
      preferredTextLanguages = b.preferredTextLanguages;
      preferredTextRoleFlags = b.preferredTextRoleFlags;
      disabledTrackTypes = Collections.unmodifiableSet(new HashSet<>(b.disabledTrackTypes));
    }

    public Builder buildUpon() {
      Builder b = new Builder();
      b.preferredAudioLanguages = preferredAudioLanguages;
      b.preferredTextLanguages = preferredTextLanguages;
      b.preferredTextRoleFlags = preferredTextRoleFlags;
      b.disabledTrackTypes.addAll(disabledTrackTypes);
      return b;
    }

    public static final class Builder {
      private List<String> preferredAudioLanguages = Collections.emptyList();
      private List<String> preferredTextLanguages = Collections.emptyList();
      private int preferredTextRoleFlags;
      private final Set<Integer> disabledTrackTypes = new HashSet<>();

      /** A null language clears the preference. */
      public Builder setPreferredAudioLanguage(String language) {
        preferredAudioLanguages = language == null ? Collections.emptyList() : Collections.singletonList(language);
        return this;
      }

      public Builder setPreferredTextLanguage(String language) {
        preferredTextLanguages = language == null ? Collections.emptyList() : Collections.singletonList(language);
        return this;
      }

      public Builder setPreferredTextRoleFlags(int roleFlags) {
        preferredTextRoleFlags = roleFlags;
        return this;
      }

      public Builder setTrackTypeDisabled(int trackType, boolean disabled) {
        if (disabled) disabledTrackTypes.add(trackType);
        else disabledTrackTypes.remove(trackType);
        return this;
      }

      public Parameters build() {
        return new Parameters(this);
      }
    }
  }
}
