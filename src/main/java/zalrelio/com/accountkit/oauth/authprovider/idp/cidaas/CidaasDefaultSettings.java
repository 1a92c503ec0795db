/*
 * Lazily created process-wide settings object; the first getInstance keeps the application
 * context, not the caller's.
 */
package zalrelio.com.accountkit.oauth.authprovider.idp.cidaas;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CidaasDefaultSettings extends CidaasConfig {

    private static CidaasDefaultSettings instance;

    private Context context;

    private CidaasDefaultSettings(Context context) {
        this.context = context;
    }

    public static CidaasDefaultSettings getInstance(Context context) {
        if (instance == null) {
            // The current OnViewChangedNotifier is cleared during construction and init, then the
            // previous one is put back.
            OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new CidaasDefaultSettings(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(notifier);
        }
        return instance;
    }

    private void init() {
    }
}
