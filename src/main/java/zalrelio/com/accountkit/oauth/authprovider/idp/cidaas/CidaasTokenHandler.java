/*
 * Concrete CidaasIdentityProvider made by create. Its constructor assigns the base class's HTTP
 * client factory, config and token store fields from the shared ApiClient, the settings singleton
 * and AccountManagerTokenStore.create.
 */
package zalrelio.com.accountkit.oauth.authprovider.idp.cidaas;

import android.content.Context;

import zalrelio.com.accountkit.ApiClient;
import zalrelio.com.accountkit.oauth.AccountManagerTokenStore;

public final class CidaasTokenHandler extends CidaasIdentityProvider {

    private Context context;

    private Object key;

    private CidaasTokenHandler(Context context) {
        this.context = context;
        initDependencies();
    }

    public static CidaasTokenHandler create(Context context) {
        return new CidaasTokenHandler(context);
    }

    private void initDependencies() {
        super.pinnedOkHttpClientFactory = ApiClient.getInstance(context);
        super.cidaasConfig = CidaasDefaultSettings.getInstance(context);
        super.oAuthConfig = AccountManagerTokenStore.create(context, key);
    }

}
