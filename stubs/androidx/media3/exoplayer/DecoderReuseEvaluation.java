/* Stand-in for media3's DecoderReuseEvaluation (media3 is an Android player library that is not served). */
package androidx.media3.exoplayer;

/** Whether a decoder was kept across a format change; the stand-in has no decoders, so none is. */
public final class DecoderReuseEvaluation {}
