package zalrelio.com.accountkit.oauth.authprovider.idp.cidaas;

import android.content.Context;

/**
 * The app-wide identity provider settings: the CidaasDefaultSettings singleton of this context's
 * application.
 */
public final class CidaasDefaultSettings_ {

    private CidaasDefaultSettings_() {
    }

    public static CidaasDefaultSettings getInstance_(Context context) {
        return CidaasDefaultSettings.getInstance(context);
    }
}
