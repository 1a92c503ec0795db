/*
 * Lazily builds one shared HTTP client factory per process and keeps only the application context
 * of the first caller. Construction and init run while the global OnViewChangedNotifier is set to
 * null, and the previous notifier is restored afterwards. Init fills the inherited config and
 * error handler from their singletons.
 */
package zalrelio.com.accountkit;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import zalrelio.com.accountkit.errorhandler.DefaultErrorHandler;

public final class ApiClient extends PinnedOkHttpClientFactory {

    private Context appContext;

    private static ApiClient instance;

    private ApiClient(Context context) {
        appContext = context;
    }

    public static ApiClient getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new ApiClient(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init() {
        authConfig = DefaultAuthConfig.getInstance(appContext);
        errorHandler = DefaultErrorHandler.getInstance(appContext);
    }
}
