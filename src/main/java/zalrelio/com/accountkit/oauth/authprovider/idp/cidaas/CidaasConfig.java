package zalrelio.com.accountkit.oauth.authprovider.idp.cidaas;

/**
 * The identity provider settings as the app sets and reads them (CidaasDefaultSettings is the app-wide
 * one): the store sent as preferredStore, the referrer added to the redirect URI, and a token refresh for
 * another client id, carried out by whoever registered as token refresher (the AuthController).
 */
public abstract class CidaasConfig extends CidaasSettings {

    /** Renews the session's access token for the given client id. */
    public interface TokenRefresher {
        void refreshToken(String clientId);
    }

    private TokenRefresher tokenRefresher;

    public void setStoreId(String storeId) {
        setStore(storeId);
    }

    /** The path after the app's callback URI, e.g. "/marketplace". */
    public void setRedirectReferrer(String referrer) {
        setRedirectSuffix(referrer);
    }

    public String getCidaasUrl() {
        return getBaseUrl();
    }

    public void setTokenRefresher(TokenRefresher tokenRefresher) {
        this.tokenRefresher = tokenRefresher;
    }

    /**
     * Makes clientId the active client id and renews the access token for it; without a registered
     * refresher only the client id changes.
     */
    public void refreshToken(String clientId) {
        setClientId(clientId);
        if (tokenRefresher != null) {
            tokenRefresher.refreshToken(clientId);
        }
    }
}
