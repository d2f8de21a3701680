/* Stand-in for androidx.media's AudioManagerCompat (an Android-only library that is not served):
   hands on to the platform's AudioManager. */
package androidx.media;

import android.media.AudioManager;

public final class AudioManagerCompat {
  public static int requestAudioFocus(AudioManager audioManager, AudioFocusRequestCompat request) {
    return audioManager.requestAudioFocus(request.request);
  }

  public static int abandonAudioFocusRequest(AudioManager audioManager, AudioFocusRequestCompat request) {
    return audioManager.abandonAudioFocusRequest(request.request);
  }

  private AudioManagerCompat() {}
}
