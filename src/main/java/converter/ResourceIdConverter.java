/*
 * Turns a numeric Android resource id into an android.resource URI that names the app's package,
 * or returns null when the id does not resolve. convert narrows the number to int, and
 * toResourceUri then checks the id before it builds the URI.
 */
package converter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import i9.m_2;

public final class ResourceIdConverter implements Converter<Number, Uri> {
    @Override
    public Uri convert(Number keyValue, m_2 keyContext) {
        return toResourceUri(keyValue.intValue(), keyContext);
    }

    /**
     * Probes the id by asking the resources for its entry name. An unknown id throws
     * NotFoundException, which is mapped to false.
     */
    public final boolean isValidResourceId(int resId, Context context) {
        try {
            return context.getResources().getResourceEntryName(resId) != null;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    public Uri toResourceUri(int keyValue, m_2 keyContext) {
        // The Context comes from keyContext.g() and is used both for the check and for the package
        // name.
        if (!isValidResourceId(keyValue, keyContext.g())) {
            return null;
        }
        return Uri.parse("android.resource://" + keyContext.g().getPackageName() + "/" + keyValue);
    }
}
