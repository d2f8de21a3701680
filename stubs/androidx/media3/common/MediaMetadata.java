/* Stand-in for media3's MediaMetadata (media3 is an Android player library that is not served). */
package androidx.media3.common;

import android.net.Uri;

/**
 * Compared by reference, with no equals, unlike media3's MediaMetadata, which compares its fields.
 */
public final class MediaMetadata {
  public static final MediaMetadata EMPTY = new Builder().build();

  public final CharSequence title;
  public final CharSequence subtitle;
  public final CharSequence description;
  public final Uri artworkUri;

  private MediaMetadata(Builder b) {
    title = b.title;
    subtitle = b.subtitle;
    description = b.description;
    artworkUri = b.artworkUri;
  }

  public static final class Builder {
    private CharSequence title;
    private CharSequence subtitle;
    private CharSequence description;
    private Uri artworkUri;

    public Builder setTitle(CharSequence title) { this.title = title; return this; }
    public Builder setSubtitle(CharSequence subtitle) { this.subtitle = subtitle; return this; }
    public Builder setDescription(CharSequence description) { this.description = description; return this; }
    public Builder setArtworkUri(Uri artworkUri) { this.artworkUri = artworkUri; return this; }
    public MediaMetadata build() { return new MediaMetadata(this); }
  }
}
