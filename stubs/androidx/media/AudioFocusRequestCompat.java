/* Stand-in for androidx.media's AudioFocusRequestCompat (an Android-only library that is not served):
   hands on to the platform's AudioFocusRequest. */
package androidx.media;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class AudioFocusRequestCompat {
  final AudioFocusRequest request;

  private AudioFocusRequestCompat(AudioFocusRequest request) {
    this.request = request;
  }

  public static final class Builder {
    private final AudioFocusRequest.Builder builder;

    public Builder(int focusGain) {
      builder = new AudioFocusRequest.Builder(focusGain);
    }

    public Builder setOnAudioFocusChangeListener(AudioManager.OnAudioFocusChangeListener listener) {
      builder.setOnAudioFocusChangeListener(listener);
      return this;
    }

    public AudioFocusRequestCompat build() {
      return new AudioFocusRequestCompat(builder.build());
    }
  }
}
