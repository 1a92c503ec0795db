/*
 * Builds AuthController once per process. The first getInstance_ creates it on the application
 * context and fills in the OAuth manager, the identity provider's session and its settings from
 * their app-wide instances. It then runs init, which passes the providers to the manager and
 * registers the token refresher. Later calls return the same instance and ignore their context.
 */
package zalrelio.com.accountkit.oauth;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasAuthProviderImpl;
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasDefaultSettings;

/**
 * Lazily created process-wide singleton; the OAuth manager, the identity provider's session and its
 * settings are filled in init_ before the instance is returned.
 */
public final class AuthController_ extends AuthController {
    private static AuthController_ instance_;
    private Context context_;

    private AuthController_(Context context) {
        this.context_ = context;
    }

    public static AuthController_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current notifier is cleared while the bean is built and put back afterwards, so
            // building it leaves any notifier active on this thread untouched.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept, not the caller's, because the singleton outlives
            // any single activity.
            instance_ = new AuthController_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        this.oAuthManager = DefaultOAuthManager.getInstance(context_);
        this.cidaasProvider = CidaasAuthProviderImpl.create(context_);
        this.cidaasConfig = CidaasDefaultSettings.getInstance(context_);
        // init must run after the three assignments above, because it reads oAuthManager,
        // cidaasProvider and cidaasConfig; before them those lateinit properties are unset.
        init();
    }
}
