/*
 * Answers whether a named WebView feature is supported by delegating the check to w_2.b.
 */
package webview;

import g8.w_2;

public abstract class WebViewFeature {
    public static boolean isFeatureSupported(String feature) {
        return w_2.b(feature);
    }
}
