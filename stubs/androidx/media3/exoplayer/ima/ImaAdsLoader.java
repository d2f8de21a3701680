/* Stand-in for media3's ImaAdsLoader (IMA, the ad service, is not served): a plain loader that plays no ads. */
package androidx.media3.exoplayer.ima;

import android.content.Context;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.ads.AdsLoader;

public final class ImaAdsLoader implements AdsLoader {
  private final boolean debugModeEnabled;
  private Player player;

  private ImaAdsLoader(boolean debugModeEnabled) {
    this.debugModeEnabled = debugModeEnabled;
  }

  @Override public void setPlayer(Player player) {
    this.player = player;
  }

  @Override public void release() {
    player = null;
  }

  public static final class Builder {
    private boolean debugModeEnabled;

    public Builder(Context context) {}

    public Builder setDebugModeEnabled(boolean debugModeEnabled) {
      this.debugModeEnabled = debugModeEnabled;
      return this;
    }

    public ImaAdsLoader build() {
      return new ImaAdsLoader(debugModeEnabled);
    }
  }
}
