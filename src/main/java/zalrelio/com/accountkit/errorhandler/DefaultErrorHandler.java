/*
 * Keeps one error observer per process, created lazily with the application context while the
 * global OnViewChangedNotifier is swapped to null and then restored. Its init does nothing, and
 * ApiClient, the token store and the OAuth manager all receive this same instance.
 */
package zalrelio.com.accountkit.errorhandler;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DefaultErrorHandler extends ErrorObserver {

    private Context appContext;

    private static DefaultErrorHandler instance;

    private DefaultErrorHandler(Context context) {
        appContext = context;
    }

    public static DefaultErrorHandler getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new DefaultErrorHandler(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init() {
    }
}
