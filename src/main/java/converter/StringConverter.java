/*
 * Parses a string key into a Uri with Uri.parse, without reading the context argument.
 */
package converter;

import android.net.Uri;

import i9.m_2;

public final class StringConverter implements Converter<String, Uri> {
    @Override
    public Uri convert(String keyValue, m_2 keyContext) {
        return toUri(keyValue, keyContext);
    }

    public Uri toUri(String keyValue, m_2 keyContext) {
        return Uri.parse(keyValue);
    }
}
