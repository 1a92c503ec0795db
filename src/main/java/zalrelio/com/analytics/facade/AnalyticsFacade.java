package zalrelio.com.analytics.facade;

import android.content.Context;

import com.zalrelio.common.facade.AnalyticsEventControllerFacade;

import org.androidannotations.annotations.EBean;

import kotlin.jvm.functions.Function0;

/**
 * The one analytics facade of the process: the app (AnalyticsFacadeHandler, AccountDataFacadeHandler)
 * hands in the sources of store, settings, account, country and payment-account data, and the
 * analytics controller reads them from here. AnalyticsFacade.kt is another version (the AEP
 * tracker's, left out).
 */
@EBean(scope = EBean.Scope.Singleton)
public class AnalyticsFacade {

    private Function0<? extends KlLoyaltyCustomerManager> loyaltyCustomerManagerProvider;
    private AnalyticsEventControllerFacade eventControllerFacade;
    private String trackingPrefix;
    private StoreDataCacheFacade storeDataCacheFacade;
    private SettingsFacade settingsFacade;
    private CountryConfigFacade countryConfigFacade;
    private PrivaTraAnalyticsFacade privaTraAnalyticsFacade;
    private AccountDataFacade accountDataFacade;

    public static AnalyticsFacade getInstance(Context context) {
        return AnalyticsFacade_.getInstance_(context);
    }

    /**
     * The manager is looked up through the provider on each call, only when analytics asks for it.
     */
    public void setLoyaltyCustomerManagerProvider(Function0<? extends KlLoyaltyCustomerManager> provider) {
        loyaltyCustomerManagerProvider = provider;
    }

    public KlLoyaltyCustomerManager getLoyaltyCustomerManager() {
        return loyaltyCustomerManagerProvider == null ? null : loyaltyCustomerManagerProvider.invoke();
    }

    public void setAnalyticsEventController(AnalyticsEventControllerFacade controller) {
        eventControllerFacade = controller;
    }

    public AnalyticsEventControllerFacade getEventControllerFacade() {
        return eventControllerFacade;
    }

    public void setTrackingPrefix(String prefix) {
        trackingPrefix = prefix;
    }

    public String getTrackingPrefix() {
        return trackingPrefix;
    }

    public void setStoreDataCacheFacade(StoreDataCacheFacade facade) {
        storeDataCacheFacade = facade;
    }

    public StoreDataCacheFacade getStoreDataCacheFacade() {
        return storeDataCacheFacade;
    }

    public void setSettingsFacade(SettingsFacade facade) {
        settingsFacade = facade;
    }

    public SettingsFacade getSettingsFacade() {
        return settingsFacade;
    }

    public void setCountryConfigFacade(CountryConfigFacade facade) {
        countryConfigFacade = facade;
    }

    public CountryConfigFacade getCountryConfigFacade() {
        return countryConfigFacade;
    }

    public void setPrivaTraAnalyticsFacade(PrivaTraAnalyticsFacade facade) {
        privaTraAnalyticsFacade = facade;
    }

    public PrivaTraAnalyticsFacade getPrivaTraAnalyticsFacade() {
        return privaTraAnalyticsFacade;
    }

    public void setAccountDataFacade(AccountDataFacade facade) {
        accountDataFacade = facade;
    }

    public AccountDataFacade getAccountDataFacade() {
        return accountDataFacade;
    }
}
