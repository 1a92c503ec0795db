package com.zalrelio.zalrelio;

import androidx.annotation.NonNull;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import com.couchbase.lite.CouchbaseLite;
import com.zalrelio.common.CoreConfig;
import com.zalrelio.common.accountkit.CidaasTokenManager;
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper;
import com.zalrelio.common.facade.payment.PaymentWrapper;
import com.zalrelio.common.sdks.lokalise.LokaliseConfigHandler;
import com.zalrelio.common.sync.SyncManager;
import com.zalrelio.consentbanner.util.ConsentBannerManager;
import com.zalrelio.crm.ui.customercard.qr.CustomerCardFragmentsFactory;
import com.zalrelio.echarge.EMobilityWrapper;
import com.zalrelio.kscan.usecases.cortexDecoder.CortexScannerConfigProvider;
import com.zalrelio.mss.MSSConfig;
import com.zalrelio.network.versioning.VersionVerifier;
import com.zalrelio.shoppinghistory.business.summary.sync.PurchaseSummarySyncService;
import com.zalrelio.shoppinglist.repositories.ShoppingListItemV2Repository;
import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository;
import com.zalrelio.shoppinglist.sync.ShoppingListV2SyncService;
import com.zalrelio.shoppinglist.usecases.ShoppingListV2InteractionUseCase;
import com.zalrelio.uicore.snackbar.UiSnackBarCallbackProvider;
import com.zalrelio.util.logging.RemoteLogger;
import com.zalrelio.zalrelio.api.ApiHolderInitializer;
import com.zalrelio.zalrelio.applicationlifecycle.ApplicationLifecycleManager;
import com.zalrelio.zalrelio.facade.CRMFacadeHandler;
import com.zalrelio.zalrelio.facade.CoreFacadeHandler;
import com.zalrelio.zalrelio.di.HiltFacade;
import com.zalrelio.zalrelio.di.HiltFacade_;
import com.zalrelio.zalrelio.facade.FacadeHolder;
import com.zalrelio.zalrelio.facade.MPayFacadeHandler;
import com.zalrelio.zalrelio.facade.MSSFacadeHandler;
import com.zalrelio.zalrelio.facade.PrivaTraFacadeHandler;
import com.zalrelio.zalrelio.facade.UiCoreFacadeHandler;
import com.zalrelio.zalrelio.facade.UiFacadeHandler;
import com.zalrelio.zalrelio.facade.UtilFacadeHandler;
import com.zalrelio.zalrelio.facade.business.AnalyticsFacadeHandler;
import com.zalrelio.zalrelio.facade.business.AccountDataFacadeHandler;
import com.zalrelio.zalrelio.log.CrashlyticsConfigHandler;
import com.zalrelio.zalrelio.offer.personalisedOffer.sync.PersonalisedOfferSyncService;
import com.zalrelio.zalrelio.homescreen.sync.HomeSyncService;
import com.zalrelio.zalrelio.pushnotification.DynamicLinksHandler;
import com.zalrelio.zalrelio.startupconfigs.CidaasConfigurator;
import com.zalrelio.zalrelio.view.root.MenuConfigurator;

import javax.inject.Inject;

import dagger.Lazy;
import dagger.hilt.android.HiltAndroidApp;

import zalrelio.com.accountkit.AuthGeneralConfig;
import zalrelio.com.accountkit.PinnedOkHttpClientFactory;
import zalrelio.com.accountkit.oauth.AuthController;
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasConfig;
import zalrelio.com.analytics.adjust.AdjustConfigHandler;

/**
 * The app's Application. Hilt_Application builds the singleton component and injects the fields
 * below (Application_MembersInjector) before onCreate goes on; onCreate then does what the other
 * parts expect of the start: the document store is configured, the facades get their handlers,
 * the REST mappers are registered on the ApiHolder, sign-in, translations, crash keys and the
 * SDKs are set up and the sync services are started. WorkManager builds Hilt's workers through
 * the injected factory.
 */
@HiltAndroidApp(android.app.Application.class)
public class Application extends Hilt_Application implements Configuration.Provider {

    @Inject AuthController mAuthController;
    @Inject AuthGeneralConfig mAuthGeneralConfig;
    @Inject CidaasConfig mCidaasConfig;
    @Inject CoreConfig mCoreConfig;
    @Inject ApplicationLifecycleManager mApplicationLifecycleManager;
    @Inject PinnedOkHttpClientFactory mPinnedOkHttpClientFactory;
    @Inject CertificateManager mCertificateManager;
    @Inject MSSConfig mMssConfig;
    @Inject CortexScannerConfigProvider cortexScannerConfigProvider;
    @Inject SyncManager mSyncManager;
    @Inject CidaasConfigurator mCidaasConfigurator;
    @Inject VersionVerifier mVersionVerifier;
    @Inject UiSnackBarCallbackProvider mUiSnackBarCallbackProvider;
    @Inject CidaasTokenManager cidaasTokenManager;
    @Inject ConsentBannerManager mConsentBannerManager;
    @Inject EMobilityWrapper mEMobilityWrapper;
    @Inject PaymentWrapper mPaymentSDKWrapper;
    @Inject LokaliseConfigHandler mLokaliseConfigHandler;
    @Inject CrashlyticsConfigHandler mCrashlyticsConfigHandler;
    @Inject AdjustConfigHandler mAdjustConfigHandler;
    @Inject CustomerCardFragmentsFactory customerCardFragmentsFactory;
    @Inject ShoppingListV2Repository shoppingListV2Repository;
    @Inject ShoppingListItemV2Repository shoppingListItemV2Repository;
    @Inject ShoppingListV2InteractionUseCase shoppingListV2InteractionUseCase;
    @Inject ShoppingListV2SyncService shoppingListV2SyncService;
    @Inject PurchaseSummarySyncService purchaseSummarySyncService;
    @Inject PersonalisedOfferSyncService personalisedOfferSyncService;
    @Inject RemoteLogger remoteLogger;
    @Inject Lazy<MenuConfigurator> menuConfigurator;
    @Inject Lazy<DynamicLinksHandler> dynamicLinksHandler;
    @Inject ApiHolderInitializer apiHolderInitializer;
    @Inject HiltWorkerFactory workerFactory;

    @Override
    public void onCreate() {
        // The document stores (the crystal-map documents and the business entities) open on
        // this application's Couchbase connector; before the injection, as injected singletons
        // (the store cache) read their settings when they are built.
        CouchbaseLite.init(this);
        com.schwarz.crystalapi.PersistenceConfig.configure(new Couchbase2ConnectorWrapper(this));
        zalrelio.com.coachbasebinderapi.PersistenceConfig.configure(
                new com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper(this));

        // Hilt_Application injects the fields above before this goes on.
        super.onCreate();

        registerFacadeHandlers();
        // the AndroidAnnotations beans (the bottom bar's handler) reach these Hilt objects through HiltFacade
        HiltFacade hiltFacade = HiltFacade_.getInstance_(this);
        hiltFacade.setMenuConfiguratorLazy(menuConfigurator);
        hiltFacade.setDynamicLinksHandlerLazy(dynamicLinksHandler);
        apiHolderInitializer.invoke();

        registerActivityLifecycleCallbacks(mApplicationLifecycleManager);
        mCidaasConfigurator.initCidaasConfig();
        mLokaliseConfigHandler.initSDK();
        mCrashlyticsConfigHandler.initCrashlyticsKeys();
        mAdjustConfigHandler.initAdjustSDK();
        mPaymentSDKWrapper.initializePaymentSDK();
        mEMobilityWrapper.initializeEMobility();

        mSyncManager.addSyncService(shoppingListV2SyncService, purchaseSummarySyncService,
                personalisedOfferSyncService, new HomeSyncService());
        mSyncManager.init();
    }

    /**
     * Each handler fills its facade in its constructor, so the modules talk to each other only
     * once these have run. The business and recipes handlers are another version of their facades
     * (they set members no facade has, over the shared.core packages no file holds) and stay out;
     * of the business handler's work, the account data for analytics is registered here.
     */
    private void registerFacadeHandlers() {
        FacadeHolder facadeHolder = new FacadeHolder(this);
        new CoreFacadeHandler(facadeHolder);
        new UtilFacadeHandler(facadeHolder);
        new UiFacadeHandler(facadeHolder);
        new UiCoreFacadeHandler(facadeHolder);
        new AccountDataFacadeHandler(facadeHolder);
        new AnalyticsFacadeHandler(facadeHolder);
        new CRMFacadeHandler(facadeHolder);
        new MPayFacadeHandler(facadeHolder);
        new MSSFacadeHandler(facadeHolder);
        new PrivaTraFacadeHandler(facadeHolder, customerCardFragmentsFactory);
        // the network facade hands CoreFacade its calls (the country configuration, offers, stores) when it is built
        facadeHolder.getNetWorkFacade();
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }
}
