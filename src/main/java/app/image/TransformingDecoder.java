package app.image;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import loading.StreamLoad;

/**
 * A decoder that passes the decoded result through {@code transform} with the given list
 * when that list is non-empty.
 */
public final class TransformingDecoder implements StreamLoad.Decoder {

    public final StreamLoad.Decoder decoder;
    public final List transformations;

    public TransformingDecoder(StreamLoad.Decoder decoder, List transformations) {
        this.decoder = decoder;
        this.transformations = transformations;
    }

    /**
     * With null or empty transformations the decoded result is returned unchanged. The inner
     * decoder must return a Transformable, or the cast throws ClassCastException.
     */
    @Override public Transformable decode(Uri uri, InputStream inputStream) throws IOException {
        Transformable result = (Transformable) decoder.decode(uri, inputStream);
        if (transformations != null && !transformations.isEmpty()) {
            result = (Transformable) result.transform(transformations);
        }
        return result;
    }
}
