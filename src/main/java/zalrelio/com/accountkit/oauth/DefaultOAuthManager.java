/*
 * Keeps one OAuth manager per process, created lazily with the application context while the
 * global OnViewChangedNotifier is swapped to null and then restored. Only the error handler is
 * wired here, so providers must still be supplied through setProviders before logging in,
 * authorizing or logging out.
 */
package zalrelio.com.accountkit.oauth;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import zalrelio.com.accountkit.errorhandler.DefaultErrorHandler;

public final class DefaultOAuthManager extends OAuthManager {

    private Context appContext;

    private static DefaultOAuthManager instance;

    private DefaultOAuthManager(Context context) {
        appContext = context;
    }

    public static DefaultOAuthManager getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new DefaultOAuthManager(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init() {
        errorHandler = DefaultErrorHandler.getInstance(appContext);
    }
}
