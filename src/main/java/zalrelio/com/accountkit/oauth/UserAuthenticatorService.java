/*
 * Android service that hands the account framework an authenticator binder. Android lets an app
 * add accounts explicitly only for a type whose authenticator it provides, and this service
 * supplies one. Every authenticator callback returns null, so framework requests such as adding an
 * account or fetching an auth token get no result from here. AccountTokenStore instead sets and
 * peeks tokens on the account directly.
 */
package zalrelio.com.accountkit.oauth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class UserAuthenticatorService extends Service {

    private static final Object LOCK = new Object();
    private AbstractAccountAuthenticator authenticator;

    @Override
    public IBinder onBind(Intent intent) {
        // Relies on onCreate having run first, which the Android service lifecycle ensures before
        // binding.
        return authenticator.getIBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The lock is static, so authenticator creation is serialized across service instances;
        // each authenticator uses this service as its context.
        synchronized(LOCK) {
            authenticator = new AbstractAccountAuthenticator(this) {
                @Override
                public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
                    return null;
                }

                @Override
                public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
                    return null;
                }

                @Override
                public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
                    return null;
                }

                @Override
                public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
                    return null;
                }

                @Override
                public String getAuthTokenLabel(String authTokenType) {
                    return null;
                }

                @Override
                public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
                    return null;
                }

                @Override
                public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
                    return null;
                }
            };
        }
    }
}
