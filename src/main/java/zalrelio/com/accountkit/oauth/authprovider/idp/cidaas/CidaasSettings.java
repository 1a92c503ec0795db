/*
 * Mutable holder for the endpoint base URL, client id, store and redirect URI parts read by the
 * provider, URL builder and token requester; unset values read as null.
 */
package zalrelio.com.accountkit.oauth.authprovider.idp.cidaas;

public abstract class CidaasSettings {

    private String baseUrl;

    private String clientId;
    private String appScheme;
    private String redirectSuffix;
    private String store;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public String getRedirectUri() {
        return appScheme + "://oauth/callback" + (redirectSuffix == null ? "" : redirectSuffix);
    }

    public String getStore() {
        return store;
    }

    public void setBaseUrl(String value) {
        baseUrl = value;
    }
    public void setClientId(String value) {
        clientId = value;
    }
    public void setRedirectSuffix(String value) {
        redirectSuffix = value;
    }

    public void setAppScheme(String value) {
        appScheme = value;
    }

    public void setStore(String store) {
        this.store = store;
    }

}
