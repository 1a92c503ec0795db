/*
 * Concrete provider built by create. Its constructor stores the context and fills each protected
 * dependency field of CidaasAuthProvider with the token store, code requester, shared ApiClient,
 * settings singleton, default error handler and token parser, so the object is ready once
 * returned.
 */
package zalrelio.com.accountkit.oauth.authprovider.idp.cidaas;

import android.content.Context;

import zalrelio.com.accountkit.ApiClient;
import zalrelio.com.accountkit.errorhandler.DefaultErrorHandler;
import zalrelio.com.accountkit.oauth.AccountManagerTokenStore;
import zalrelio.com.accountkit.oauth.tokenparser.TokenParser;

public final class CidaasAuthProviderImpl extends CidaasAuthProvider {

    private Context context;

    private Object key;

    private CidaasAuthProviderImpl(Context context) {
        this.context = context;
        initDependencies();
    }

    public static CidaasAuthProviderImpl create(Context context) {
        return new CidaasAuthProviderImpl(context);
    }

    private void initDependencies() {
        tokenStore = AccountManagerTokenStore.create(context, key);
        tokenRequester = CidaasCodeRequester.create(context, key);
        httpClient = ApiClient.getInstance(context);
        settings = CidaasDefaultSettings.getInstance(context);
        errorHandler = DefaultErrorHandler.getInstance(context);
        tokenParser = TokenParser.create(context, key);
    }

}
