// Stand-in for androidx.webkit's WebViewFeature (androidx.webkit is not served here). Without a
// WebView provider to ask, a feature counts as supported only where the platform itself has it:
// force dark from API 29; the dark strategy only exists in newer WebView providers.
package androidx.webkit;

import android.os.Build;

public final class WebViewFeature {
    public static final String FORCE_DARK = "FORCE_DARK";
    public static final String FORCE_DARK_STRATEGY = "FORCE_DARK_STRATEGY";

    private WebViewFeature() {
    }

    public static boolean isFeatureSupported(String feature) {
        if (FORCE_DARK.equals(feature)) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        }
        return false;
    }
}
