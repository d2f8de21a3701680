/* Stand-in for media3's MediaItem (media3 is an Android player library that is not served). */
package androidx.media3.common;

import android.net.Uri;

/**
 * Compared by reference, with no equals, unlike media3's MediaItem, which compares by value.
 */
public final class MediaItem {
  /** Null when the item has no URI. */
  public final LocalConfiguration localConfiguration;
  public final MediaMetadata mediaMetadata;

  private MediaItem(LocalConfiguration localConfiguration, MediaMetadata mediaMetadata) {
    this.localConfiguration = localConfiguration;
    this.mediaMetadata = mediaMetadata;
  }

  public static MediaItem fromUri(String uri) {
    return new Builder().setUri(uri).build();
  }

  public Builder buildUpon() {
    Builder builder = new Builder().setMediaMetadata(mediaMetadata);
    if (localConfiguration != null) {
      builder.uri = localConfiguration.uri;
      builder.mimeType = localConfiguration.mimeType;
      builder.adsConfiguration = localConfiguration.adsConfiguration;
    }
    return builder;
  }

  public static final class LocalConfiguration {
    public final Uri uri;
    public final String mimeType;
    public final AdsConfiguration adsConfiguration;

    private LocalConfiguration(Uri uri, String mimeType, AdsConfiguration adsConfiguration) {
      this.uri = uri;
      this.mimeType = mimeType;
      this.adsConfiguration = adsConfiguration;
    }
  }

  /** Where the ads of an item are described (a VAST or VMAP ad tag). */
  public static final class AdsConfiguration {
    public final Uri adTagUri;

    private AdsConfiguration(Uri adTagUri) {
      this.adTagUri = adTagUri;
    }

    public static final class Builder {
      private final Uri adTagUri;

      public Builder(Uri adTagUri) { this.adTagUri = adTagUri; }
      public AdsConfiguration build() { return new AdsConfiguration(adTagUri); }
    }
  }

  public static final class Builder {
    private Uri uri;
    private String mimeType;
    private AdsConfiguration adsConfiguration;
    private MediaMetadata mediaMetadata = MediaMetadata.EMPTY;

    public Builder setUri(String uri) { this.uri = uri == null ? null : Uri.parse(uri); return this; }
    public Builder setUri(Uri uri) { this.uri = uri; return this; }
    public Builder setMimeType(String mimeType) { this.mimeType = mimeType; return this; }
    public Builder setAdsConfiguration(AdsConfiguration adsConfiguration) { this.adsConfiguration = adsConfiguration; return this; }
    public Builder setMediaMetadata(MediaMetadata mediaMetadata) { this.mediaMetadata = mediaMetadata; return this; }

    public MediaItem build() {
      LocalConfiguration local = uri == null ? null : new LocalConfiguration(uri, mimeType, adsConfiguration);
      return new MediaItem(local, mediaMetadata);
    }
  }
}
