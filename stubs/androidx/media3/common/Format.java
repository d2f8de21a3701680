/* Stand-in for media3's Format (media3 is an Android player library that is not served). */
package androidx.media3.common;

/**
 * Compared by reference, with no equals, unlike media3's Format.
 */
public final class Format {
  public static final int NO_VALUE = -1;

  public final String label;
  public final String language;
  public final String sampleMimeType;
  public final int roleFlags;
  public final int width;
  public final int height;
  public final float frameRate;

  private Format(Builder b) {
    label = b.label;
    // Kept as given; media3's Format normalizes the code, so eng reads as en there.
    language = b.language;
    sampleMimeType = b.sampleMimeType;
    roleFlags = b.roleFlags;
    width = b.width;
    height = b.height;
    frameRate = b.frameRate;
  }

  public static final class Builder {
    private String label;
    private String language;
    private String sampleMimeType;
    private int roleFlags;
    private int width = NO_VALUE;
    private int height = NO_VALUE;
    private float frameRate = NO_VALUE;

    public Builder setLabel(String label) { this.label = label; return this; }
    public Builder setLanguage(String language) { this.language = language; return this; }
    public Builder setSampleMimeType(String sampleMimeType) { this.sampleMimeType = sampleMimeType; return this; }
    public Builder setRoleFlags(int roleFlags) { this.roleFlags = roleFlags; return this; }
    public Builder setWidth(int width) { this.width = width; return this; }
    public Builder setHeight(int height) { this.height = height; return this; }
    public Builder setFrameRate(float frameRate) { this.frameRate = frameRate; return this; }
    public Format build() { return new Format(this); }
  }
}
