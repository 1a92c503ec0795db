package zalrelio.com.accountkit.oauth.authprovider.idp.cidaas;

import android.content.Context;

/**
 * The app-wide identity provider settings: the CidaasDefaultSettings singleton, so the settings the app
 * configures are the ones the token requests use.
 */
public final class CidaasConfig_ {

    private CidaasConfig_() {
    }

    public static CidaasConfig getInstance_(Context context) {
        return CidaasDefaultSettings.getInstance(context);
    }
}
