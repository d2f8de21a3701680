/*
 * Static helpers for WebView provider features. A web message listener is registered by wrapping
 * the view's provider boundary object, taken from a factory, in a y_2 adapter. The WebView package
 * info comes from g_2 on API 26 and later, or through reflection on older releases.
 */
package webview;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import g8.g_2;
import g8.w_2;
import g8.x_2;
import g8.y_2;
import g8.z_2;

import java.lang.reflect.InvocationTargetException;
import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public abstract class WebViewProviderHelper {
    public static final Uri EMPTY_ORIGIN = Uri.parse("");
    public static final Uri WILDCARD_ORIGIN = Uri.parse("*");

    public interface PostMessageListener {
        void onPostMessage(WebView view, WebMessageCompat webMessageCompat, Uri uri, boolean flag, f8.a_2 reply);
    }

    public static void addWebMessageListener(WebView view, String jsObjName, Set<String> allowedOriginRules, PostMessageListener listener) {
        // Throws the exception from w_2.a when the w_2.U check fails, before any provider is
        // created.
        if (!w_2.U.d()) {
            throw w_2.a();
        }
        // The origin rules are copied into an array for the adapter, in the set's iteration order.
        getAdapter(view).a(jsObjName, (String[]) allowedOriginRules.toArray(new String[0]), listener);
    }

    public static z_2 getFactory() {
        return x_2.c();
    }

    public static WebViewProviderBoundaryInterface createProvider(WebView view) {
        // Asks the factory for a provider bound to the given view on every call, and getAdapter
        // wraps each one in a new y_2.
        return getFactory().createWebView(view);
    }

    public static y_2 getAdapter(WebView view) {
        return new y_2(createProvider(view));
    }

    public static PackageInfo getWebViewPackageInfo() {
        // API 26 and later read the loaded package through g_2.a, while older releases need
        // reflection.
        if (Build.VERSION.SDK_INT >= 26) {
            return g_2.a();
        }
        try {
            return getLoadedPackageInfoReflectively();
        } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            return null;
        }
    }

    public static PackageInfo getLoadedPackageInfoReflectively() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Invokes getLoadedPackageInfo with no arguments and a null receiver, which works only
        // because the method is static.
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo", new Class[0]).invoke(null, new Object[0]);
    }
}
