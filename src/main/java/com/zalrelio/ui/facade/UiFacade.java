/*
 * Keeps six facade references in one bean that AndroidAnnotations creates once per application and
 * shares with every class that injects it. Each reference is a plain field with a getter and a
 * setter and no locking or checks. A later set replaces the earlier value, and setting null
 * removes it.
 */
package com.zalrelio.ui.facade;

import androidx.annotation.Nullable;

import org.androidannotations.annotations.EBean;

/**
 * The facades the app hands to the ui library at start (see the app's UiFacadeHandler); each stays
 * null until it is set, and readers treat null as "not available".
 */
@EBean(scope = EBean.Scope.Singleton)
public class UiFacade {

    /**
     * Each getter returns the same reference that was last passed to its setter.
     */
    @Nullable
    private LoginHandlerFacade loginHandlerFacade;
    @Nullable
    private LoginNotificationProviderFacade loginNotificationProviderFacade;
    @Nullable
    private AnalyticsEventControllerFacade analyticsEventControllerFacade;
    @Nullable
    private StoreDataCacheFacade storeDataCacheFacade;
    @Nullable
    private StoreLocationFacade storeLocationFacade;
    @Nullable
    private FeatureManagerFacade featureManagerFacade;

    @Nullable
    public LoginHandlerFacade getLoginHandlerFacade() {
        return loginHandlerFacade;
    }

    /**
     * Overwrites any handler set before. Holders of the old reference keep it, because nothing is
     * notified.
     */
    public void setLoginHandlerFacade(@Nullable LoginHandlerFacade loginHandlerFacade) {
        this.loginHandlerFacade = loginHandlerFacade;
    }

    @Nullable
    public LoginNotificationProviderFacade getLoginNotificationProviderFacade() {
        return loginNotificationProviderFacade;
    }

    public void setLoginNotificationProviderFacade(@Nullable LoginNotificationProviderFacade loginNotificationProviderFacade) {
        this.loginNotificationProviderFacade = loginNotificationProviderFacade;
    }

    @Nullable
    public AnalyticsEventControllerFacade getAnalyticsEventControllerFacade() {
        return analyticsEventControllerFacade;
    }

    public void setAnalyticsEventControllerFacade(@Nullable AnalyticsEventControllerFacade analyticsEventControllerFacade) {
        this.analyticsEventControllerFacade = analyticsEventControllerFacade;
    }

    @Nullable
    public StoreDataCacheFacade getStoreDataCacheFacade() {
        return storeDataCacheFacade;
    }

    public void setStoreDataCacheFacade(@Nullable StoreDataCacheFacade storeDataCacheFacade) {
        // Store data is held as the interface the app passed in, so values are read from the app's
        // cache on each call.
        this.storeDataCacheFacade = storeDataCacheFacade;
    }

    @Nullable
    public StoreLocationFacade getStoreLocationFacade() {
        return storeLocationFacade;
    }

    public void setStoreLocationFacade(@Nullable StoreLocationFacade storeLocationFacade) {
        this.storeLocationFacade = storeLocationFacade;
    }

    @Nullable
    public FeatureManagerFacade getFeatureManagerFacade() {
        return featureManagerFacade;
    }

    /**
     * As with the other setters, readers see the change on their next getter call.
     */
    public void setFeatureManagerFacade(@Nullable FeatureManagerFacade featureManagerFacade) {
        this.featureManagerFacade = featureManagerFacade;
    }
}
