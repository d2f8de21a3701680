/* Stand-in for media3's PlaybackException (media3 is an Android player library that is not served). */
package androidx.media3.common;

public class PlaybackException extends Exception {
  public static final int ERROR_CODE_IO_UNSPECIFIED = 2000;
  public static final int ERROR_CODE_PARSING_MANIFEST_MALFORMED = 3002;

  public final int errorCode;

  public PlaybackException(String message, Throwable cause, int errorCode) {
    super(message, cause);
    this.errorCode = errorCode;
  }
}
