/*
 * Creates a new token store on each create call and wires it to the shared config and error
 * handler singletons. Its init must set the inherited context before calling initAccountManager,
 * which reads that context to fetch the AccountManager.
 */
package zalrelio.com.accountkit.oauth;

import android.content.Context;

import zalrelio.com.accountkit.DefaultAuthConfig;
import zalrelio.com.accountkit.errorhandler.DefaultErrorHandler;

public final class AccountManagerTokenStore extends AccountTokenStore {

    private Context appContext;

    private Object owner;

    private AccountManagerTokenStore(Context context, Object owner) {
        appContext = context;
        this.owner = owner;
        init();
    }

    public static AccountManagerTokenStore create(Context context, Object owner) {
        return new AccountManagerTokenStore(context, owner);
    }

    private void init() {
        authConfig = DefaultAuthConfig.getInstance(appContext);
        errorHandler = DefaultErrorHandler.getInstance(appContext);
        context = appContext;
        initAccountManager();
    }
}
