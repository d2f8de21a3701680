/* Stand-in for media3's AdViewProvider (media3 is an Android player library that is not served). */
package androidx.media3.common;

/** A view that ads can be shown over. */
public interface AdViewProvider {}
