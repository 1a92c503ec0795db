/*
 * Refreshes the token of the shopping sync auth provider and turns each failure into a response.
 * An org.json "No value for access_token" error logs the user out of that provider and tells the
 * UI callback. A refresh failure resets the Cidaas provider, notifies the auth error observer with
 * the stored email and phone number, and reports the error to Crashlytics. Any other JSON,
 * provider or IO error is only logged. init must be called first for an expired login to reach the
 * UI; without it only the logout happens. The refresh is marked @Background, and the subclass runs
 * it off the caller's thread.
 */
package zalrelio.com.business.data.cbl;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.core.data.auth.AuthErrorObserver;
import app.core.data.auth.CidaasAccountInfo;

import java.io.IOException;

import zalrelio.com.accountkit.oauth.AuthController;
import zalrelio.com.accountkit.oauth.authprovider.AuthProvider;
import zalrelio.com.accountkit.oauth.authprovider.exception.AuthProviderException;
import zalrelio.com.accountkit.oauth.authprovider.exception.AuthProviderRefreshException;
import zalrelio.com.accountkit.oauth.authprovider.impl.cidaas.CidaasAuthProvider;
import zalrelio.com.business.data.acount.AccountData;
import zalrelio.com.business.data.auth.ShoppingSyncProvider;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.json.JSONException;

@EBean
public class ShoppingListAuthHandler {

    private static final String TAG = ShoppingListAuthHandler.class.getName();

    @Bean
    protected AuthController mAuthController;

    @Bean
    protected AccountData mAccountData;

    @Bean
    protected AuthErrorObserver mAuthErrorObserver;

    /**
     * Stays null until init; onLoginExpired checks for that before calling it.
     */
    private AuthUiCallback mCallback;

    public void init(AuthUiCallback callback) {
        mCallback = callback;
    }

    public boolean isAuthorized() {
        return mAuthController.isAuthorized(ShoppingSyncProvider.class);
    }

    /**
     * The provider class is passed straight to logout, even when it is null.
     */
    public <T extends AuthProvider> void onLoginExpired(@Nullable Class<T> provider) {
        mAuthController.logout(provider);
        if (mCallback != null) {
            mCallback.onLoginExpired();
        }
    }

    @Background
    public void refreshCouchbaseSync() {
        try {
            mAuthController.refreshToken(ShoppingSyncProvider.class);
        } catch (JSONException | AuthProviderException e) {
            Log.e(TAG, "Error Refreshing Couchbase-Sync", e);
            // Only this exact message, which is the org.json wording for a missing access_token
            // key, counts as an expired login.
            if ("No value for access_token".equals(e.getMessage())) {
                onLoginExpired(ShoppingSyncProvider.class);
            }
        } catch (AuthProviderRefreshException e) {
            // The account info is read before the provider is reset.
            CidaasAccountInfo accountInfo = new CidaasAccountInfo(mAccountData.getCidaasEmail(), mAccountData.getCidaasPhoneNumber());
            mAuthController.resetProvider(CidaasAuthProvider.class);
            mAuthErrorObserver.notifyAuthError(accountInfo);
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (IOException e) {
            Log.e(TAG, "Error Refreshing Couchbase-Sync", e);
        }
    }

    public interface AuthUiCallback {
        void onLoginExpired();
    }
}
