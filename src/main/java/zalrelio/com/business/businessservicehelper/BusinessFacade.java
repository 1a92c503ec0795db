/*
 * Holds the five providers that the app registers for the business layer, as plain mutable fields.
 * Each getter hands back its field unchanged. No setter checks its argument, so passing null
 * clears a provider and a later call replaces it. The class has no synchronization of its own.
 * ServiceHelperFactory hands out the shared instance.
 */
package zalrelio.com.business.businessservicehelper;

import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasIdentityProvider;

/**
 * What the business layer asks of the app: the providers the app sets (token, user, home store,
 * cookie). A provider that was not set is null.
 */
public class BusinessFacade {

    /**
     * Typed to CidaasIdentityProvider, so getTokenAsBearer is always asked with that class.
     */
    private BearerTokenProvider<CidaasIdentityProvider> bearerTokenProvider;
    private UserInfoProvider userInfoProvider;
    private StoreInfoProvider storeProvider;
    private CookieProvider cookieProvider;
    private HomeStoreLocationProvider homeStoreProvider;

    public BearerTokenProvider<CidaasIdentityProvider> getBearerTokenProvider() {
        return bearerTokenProvider;
    }

    public void setBearerTokenProvider(BearerTokenProvider<CidaasIdentityProvider> bearerTokenProvider) {
        this.bearerTokenProvider = bearerTokenProvider;
    }

    public UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public void setUserInfoProvider(UserInfoProvider userInfoProvider) {
        this.userInfoProvider = userInfoProvider;
    }

    public StoreInfoProvider getStoreProvider() {
        return storeProvider;
    }

    /**
     * Pairs with getStoreProvider even though the name differs.
     */
    public void setStoreInfoProvider(StoreInfoProvider storeProvider) {
        this.storeProvider = storeProvider;
    }

    public CookieProvider getCookieProvider() {
        return cookieProvider;
    }

    public void setCookieProvider(CookieProvider cookieProvider) {
        this.cookieProvider = cookieProvider;
    }

    public HomeStoreLocationProvider getHomeStoreProvider() {
        return homeStoreProvider;
    }

    /**
     * Pairs with getHomeStoreProvider even though the name differs.
     */
    public void setHomeStoreLocationProvider(HomeStoreLocationProvider homeStoreProvider) {
        this.homeStoreProvider = homeStoreProvider;
    }
}
