// Stand-in for androidx.webkit's WebSettingsCompat (androidx.webkit is not served here): force dark
// goes to the platform's WebSettings (API 29+); the dark strategy needs a WebView provider feature
// that WebViewFeature reports missing, so it is kept nowhere.
package androidx.webkit;

import android.os.Build;
import android.webkit.WebSettings;

public final class WebSettingsCompat {
    public static final int FORCE_DARK_OFF = 0;
    public static final int FORCE_DARK_AUTO = 1;
    public static final int FORCE_DARK_ON = 2;
    public static final int DARK_STRATEGY_USER_AGENT_DARKENING_ONLY = 0;
    public static final int DARK_STRATEGY_WEB_THEME_DARKENING_ONLY = 1;
    public static final int DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING = 2;

    private WebSettingsCompat() {
    }

    @SuppressWarnings("deprecation")
    public static void setForceDark(WebSettings settings, int forceDarkMode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        settings.setForceDark(forceDarkMode);
    }

    public static void setForceDarkStrategy(WebSettings settings, int forceDarkBehavior) {
        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
