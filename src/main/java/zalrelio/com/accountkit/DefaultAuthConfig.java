/*
 * Keeps one config instance per process, created lazily with the application context under the
 * same notifier swap as the other singletons. Its init does nothing, so the URLs, client id and
 * certificates stay unset until callers use the inherited setters.
 */
package zalrelio.com.accountkit;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DefaultAuthConfig extends AuthGeneralConfig {

    private Context appContext;

    private static DefaultAuthConfig instance;

    private DefaultAuthConfig(Context context) {
        appContext = context;
    }

    public static DefaultAuthConfig getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new DefaultAuthConfig(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init() {
    }

}
