/* Stand-in for media3's MimeTypes (media3 is an Android player library that is not served). */
package androidx.media3.common;

public final class MimeTypes {
  public static final String APPLICATION_M3U8 = "application/x-mpegURL";
  public static final String VIDEO_H264 = "video/avc";
  public static final String AUDIO_AAC = "audio/mp4a-latm";
  public static final String TEXT_VTT = "text/vtt";
  public static final String APPLICATION_CEA608 = "application/cea-608";

  /** The track type of a sample MIME type: audio, video, text or unknown. */
  public static int getTrackType(String mimeType) {
    if (mimeType == null) return C.TRACK_TYPE_UNKNOWN;
    if (mimeType.startsWith("audio/")) return C.TRACK_TYPE_AUDIO;
    if (mimeType.startsWith("video/")) return C.TRACK_TYPE_VIDEO;
    if (mimeType.startsWith("text/") || mimeType.equals(APPLICATION_CEA608)) return C.TRACK_TYPE_TEXT;
    return C.TRACK_TYPE_UNKNOWN;
  }

  private MimeTypes() {}
}
