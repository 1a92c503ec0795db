/*
 * Concrete token requester made by create. It fills each dependency of CidaasTokenRequester from
 * shared singletons, with the PKCE store obtained for the given key, so code-verifier lookups in
 * requestTokenByCode go to that store.
 */
package zalrelio.com.accountkit.oauth.authprovider.idp.cidaas;

import android.content.Context;

import zalrelio.com.accountkit.ApiClient;
import zalrelio.com.accountkit.errorhandler.DefaultErrorHandler;
import zalrelio.com.accountkit.oauth.pkce.PkceInitializer;

public final class CidaasCodeRequester extends CidaasTokenRequester {

    private Context context;

    private Object key;

    private CidaasCodeRequester(Context context, Object key) {
        this.context = context;
        this.key = key;
        initDependencies();
    }

    public static CidaasCodeRequester create(Context context, Object key) {
        return new CidaasCodeRequester(context, key);
    }

    /**
     * Runs from the constructor, so create returns a requester ready for both token calls.
     */
    private void initDependencies() {
        super.settings = CidaasDefaultSettings.getInstance(context);
        super.httpClient = ApiClient.getInstance(context);
        super.pkceStore = PkceInitializer.getInstance(context, key);
        super.errorHandler = DefaultErrorHandler.getInstance(context);
        super.context = context;
    }

}
