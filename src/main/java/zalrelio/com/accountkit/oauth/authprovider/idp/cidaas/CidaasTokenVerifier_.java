/*
 * Builds CidaasTokenVerifier once per process. The first getInstance_ creates it on the
 * application context and sets its token store, identity provider settings and pinned client
 * factory from app-wide instances. Later calls return that instance.
 */
package zalrelio.com.accountkit.oauth.authprovider.idp.cidaas;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import zalrelio.com.accountkit.ApiClient;
import zalrelio.com.accountkit.oauth.AccountManagerTokenStore;

/**
 * Lazily created process-wide singleton; its token store, settings and pinned client are set in init_.
 */
public final class CidaasTokenVerifier_ extends CidaasTokenVerifier {
    private static CidaasTokenVerifier_ instance_;
    private Context context_;

    private CidaasTokenVerifier_(Context context) {
        this.context_ = context;
    }

    public static CidaasTokenVerifier_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is used because the instance is kept for the whole process.
            instance_ = new CidaasTokenVerifier_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // This token store is where isTokenInvalid reads the access token that it asks the
        // identity provider about.
        this.oAuthConfig = AccountManagerTokenStore.create(context_, null);
        this.cidaasConfig = CidaasDefaultSettings.getInstance(context_);
        // ApiClient's singleton acts as the pinned client factory, the same one
        // PinnedOkHttpClientFactory_ returns.
        this.pinnedOkHttpClientFactory = ApiClient.getInstance(context_);
    }
}
