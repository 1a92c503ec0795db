/*
 * Sets the dependencies of an Application object by assigning them to its fields. It uses the
 * dependency injection library Dagger. An Application_MembersInjector holds one provider per
 * dependency, and the two static create factories build it, either wrapping javax.inject providers
 * or taking Dagger providers as they are. injectMembers then asks each provider for a value and
 * hands it to a matching static inject method, which writes one field on the Application. Two of
 * the dependencies, the menu configurator and the dynamic links handler, are stored as Lazy
 * wrappers rather than values. They are resolved only when the application first asks for them.
 */
package com.zalrelio.zalrelio;

import androidx.hilt.work.HiltWorkerFactory;

import com.zalrelio.common.CoreConfig;
import com.zalrelio.common.accountkit.CidaasTokenManager;
import com.zalrelio.common.facade.payment.PaymentWrapper;
import com.zalrelio.common.sdks.lokalise.LokaliseConfigHandler;
import com.zalrelio.common.sync.SyncManager;
import com.zalrelio.consentbanner.util.ConsentBannerManager;
import com.zalrelio.crm.ui.customercard.qr.CustomerCardFragmentsFactory;
import com.zalrelio.echarge.EMobilityWrapper;
import com.zalrelio.zalrelio.api.ApiHolderInitializer;
import com.zalrelio.zalrelio.applicationlifecycle.ApplicationLifecycleManager;
import com.zalrelio.zalrelio.log.CrashlyticsConfigHandler;
import com.zalrelio.zalrelio.offer.personalisedOffer.sync.PersonalisedOfferSyncService;
import com.zalrelio.zalrelio.pushnotification.DynamicLinksHandler;
import com.zalrelio.zalrelio.startupconfigs.CidaasConfigurator;
import com.zalrelio.zalrelio.view.root.MenuConfigurator;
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

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.accountkit.AuthGeneralConfig;
import zalrelio.com.accountkit.PinnedOkHttpClientFactory;
import zalrelio.com.accountkit.oauth.AuthController;
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasConfig;
import zalrelio.com.analytics.adjust.AdjustConfigHandler;

/**
 * Holds no state other than the 32 providers set once in the constructor. The same injector can
 * fill any number of Application instances, and each call asks the providers again.
 */
public final class Application_MembersInjector implements MembersInjector<Application> {
   /**
    * Each provider field below pairs with exactly one constructor parameter, one static inject
    * method and one line in injectMembers. Adding a dependency means touching all four places,
    * plus both create overloads.
    */
   private final Provider<AuthController> mAuthControllerProvider;

   private final Provider<AuthGeneralConfig> mAuthGeneralConfigProvider;

   private final Provider<CidaasConfig> mCidaasConfigProvider;

   private final Provider<CoreConfig> mCoreConfigProvider;

   private final Provider<ApplicationLifecycleManager> mApplicationLifecycleManagerProvider;

   private final Provider<PinnedOkHttpClientFactory> mPinnedOkHttpClientFactoryProvider;

   /**
    * CertificateManager has no import, so it resolves to a type in this same package, as
    * Application does.
    */
   private final Provider<CertificateManager> mCertificateManagerProvider;

   private final Provider<MSSConfig> mMssConfigProvider;

   /**
    * This field and the others without the m prefix keep the name of the Application field they
    * fill. The prefix carries no meaning beyond that.
    */
   private final Provider<CortexScannerConfigProvider> cortexScannerConfigProvider;

   private final Provider<SyncManager> mSyncManagerProvider;

   private final Provider<CidaasConfigurator> mCidaasConfiguratorProvider;

   private final Provider<VersionVerifier> mVersionVerifierProvider;

   private final Provider<UiSnackBarCallbackProvider> mUiSnackBarCallbackProvider;

   private final Provider<CidaasTokenManager> cidaasTokenManagerProvider;

   private final Provider<ConsentBannerManager> mConsentBannerManagerProvider;

   private final Provider<EMobilityWrapper> mEMobilityWrapperProvider;

   private final Provider<PaymentWrapper> mPaymentSDKWrapperProvider;

   private final Provider<LokaliseConfigHandler> mLokaliseConfigHandlerProvider;

   private final Provider<CrashlyticsConfigHandler> mCrashlyticsConfigHandlerProvider;

   private final Provider<AdjustConfigHandler> mAdjustConfigHandlerProvider;

   private final Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider;

   private final Provider<ShoppingListV2Repository> shoppingListV2RepositoryProvider;

   private final Provider<ShoppingListItemV2Repository> shoppingListItemV2RepositoryProvider;

   private final Provider<ShoppingListV2InteractionUseCase> shoppingListV2InteractionUseCaseProvider;

   private final Provider<ShoppingListV2SyncService> shoppingListV2SyncServiceProvider;

   private final Provider<PurchaseSummarySyncService> purchaseSummarySyncServiceProvider;

   private final Provider<PersonalisedOfferSyncService> personalisedOfferSyncServiceProvider;

   private final Provider<RemoteLogger> remoteLoggerProvider;

   /**
    * Unlike most providers, this one is never called from injectMembers directly. It is wrapped in
    * a Lazy, so no MenuConfigurator is built while the Application is being filled.
    */
   private final Provider<MenuConfigurator> menuConfiguratorProvider;

   /**
    * Wrapped in a Lazy for the same reason as the menu configurator provider. The handler is only
    * created the first time the application calls get on the stored Lazy.
    */
   private final Provider<DynamicLinksHandler> dynamicLinksHandlerProvider;

   private final Provider<ApiHolderInitializer> apiHolderInitializerProvider;

   /**
    * Supplies the HiltWorkerFactory that the Application keeps for creating WorkManager workers
    * with injected dependencies.
    */
   private final Provider<HiltWorkerFactory> workerFactoryProvider;

   /**
    * Parameters are matched to fields purely by position. Keeping their order identical to both
    * create overloads is what makes the seventh argument, for example, land in
    * mCertificateManagerProvider.
    */
   public Application_MembersInjector(Provider<AuthController> mAuthControllerProvider, Provider<AuthGeneralConfig> mAuthGeneralConfigProvider, Provider<CidaasConfig> mCidaasConfigProvider, Provider<CoreConfig> mCoreConfigProvider, Provider<ApplicationLifecycleManager> mApplicationLifecycleManagerProvider, Provider<PinnedOkHttpClientFactory> mPinnedOkHttpClientFactoryProvider, Provider<CertificateManager> mCertificateManagerProvider, Provider<MSSConfig> mMssConfigProvider, Provider<CortexScannerConfigProvider> cortexScannerConfigProvider, Provider<SyncManager> mSyncManagerProvider, Provider<CidaasConfigurator> mCidaasConfiguratorProvider, Provider<VersionVerifier> mVersionVerifierProvider, Provider<UiSnackBarCallbackProvider> mUiSnackBarCallbackProvider, Provider<CidaasTokenManager> cidaasTokenManagerProvider, Provider<ConsentBannerManager> mConsentBannerManagerProvider, Provider<EMobilityWrapper> mEMobilityWrapperProvider, Provider<PaymentWrapper> mPaymentSDKWrapperProvider, Provider<LokaliseConfigHandler> mLokaliseConfigHandlerProvider, Provider<CrashlyticsConfigHandler> mCrashlyticsConfigHandlerProvider, Provider<AdjustConfigHandler> mAdjustConfigHandlerProvider, Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider, Provider<ShoppingListV2Repository> shoppingListV2RepositoryProvider, Provider<ShoppingListItemV2Repository> shoppingListItemV2RepositoryProvider, Provider<ShoppingListV2InteractionUseCase> shoppingListV2InteractionUseCaseProvider, Provider<ShoppingListV2SyncService> shoppingListV2SyncServiceProvider, Provider<PurchaseSummarySyncService> purchaseSummarySyncServiceProvider, Provider<PersonalisedOfferSyncService> personalisedOfferSyncServiceProvider, Provider<RemoteLogger> remoteLoggerProvider, Provider<MenuConfigurator> menuConfiguratorProvider, Provider<DynamicLinksHandler> dynamicLinksHandlerProvider, Provider<ApiHolderInitializer> apiHolderInitializerProvider, Provider<HiltWorkerFactory> workerFactoryProvider) {
      this.mAuthControllerProvider = mAuthControllerProvider;
      this.mAuthGeneralConfigProvider = mAuthGeneralConfigProvider;
      this.mCidaasConfigProvider = mCidaasConfigProvider;
      this.mCoreConfigProvider = mCoreConfigProvider;
      this.mApplicationLifecycleManagerProvider = mApplicationLifecycleManagerProvider;
      this.mPinnedOkHttpClientFactoryProvider = mPinnedOkHttpClientFactoryProvider;
      this.mCertificateManagerProvider = mCertificateManagerProvider;
      this.mMssConfigProvider = mMssConfigProvider;
      this.cortexScannerConfigProvider = cortexScannerConfigProvider;
      this.mSyncManagerProvider = mSyncManagerProvider;
      this.mCidaasConfiguratorProvider = mCidaasConfiguratorProvider;
      this.mVersionVerifierProvider = mVersionVerifierProvider;
      this.mUiSnackBarCallbackProvider = mUiSnackBarCallbackProvider;
      this.cidaasTokenManagerProvider = cidaasTokenManagerProvider;
      this.mConsentBannerManagerProvider = mConsentBannerManagerProvider;
      this.mEMobilityWrapperProvider = mEMobilityWrapperProvider;
      this.mPaymentSDKWrapperProvider = mPaymentSDKWrapperProvider;
      this.mLokaliseConfigHandlerProvider = mLokaliseConfigHandlerProvider;
      this.mCrashlyticsConfigHandlerProvider = mCrashlyticsConfigHandlerProvider;
      this.mAdjustConfigHandlerProvider = mAdjustConfigHandlerProvider;
      this.customerCardFragmentsFactoryProvider = customerCardFragmentsFactoryProvider;
      this.shoppingListV2RepositoryProvider = shoppingListV2RepositoryProvider;
      this.shoppingListItemV2RepositoryProvider = shoppingListItemV2RepositoryProvider;
      this.shoppingListV2InteractionUseCaseProvider = shoppingListV2InteractionUseCaseProvider;
      this.shoppingListV2SyncServiceProvider = shoppingListV2SyncServiceProvider;
      this.purchaseSummarySyncServiceProvider = purchaseSummarySyncServiceProvider;
      this.personalisedOfferSyncServiceProvider = personalisedOfferSyncServiceProvider;
      this.remoteLoggerProvider = remoteLoggerProvider;
      this.menuConfiguratorProvider = menuConfiguratorProvider;
      this.dynamicLinksHandlerProvider = dynamicLinksHandlerProvider;
      this.apiHolderInitializerProvider = apiHolderInitializerProvider;
      this.workerFactoryProvider = workerFactoryProvider;
   }

   /**
    * Accepts standard javax.inject providers and converts each one with
    * Providers.asDaggerProvider, so the fields can stay typed as Dagger's internal Provider. The
    * mapping is by index: provider maps to mAuthControllerProvider, provider6 to
    * mCertificateManagerProvider and provider31 to workerFactoryProvider.
    */
   public static MembersInjector<Application> create(javax.inject.Provider<AuthController> provider, javax.inject.Provider<AuthGeneralConfig> provider1, javax.inject.Provider<CidaasConfig> provider2, javax.inject.Provider<CoreConfig> provider3, javax.inject.Provider<ApplicationLifecycleManager> provider4, javax.inject.Provider<PinnedOkHttpClientFactory> provider5, javax.inject.Provider<CertificateManager> provider6, javax.inject.Provider<MSSConfig> provider7, javax.inject.Provider<CortexScannerConfigProvider> provider8, javax.inject.Provider<SyncManager> provider9, javax.inject.Provider<CidaasConfigurator> provider10, javax.inject.Provider<VersionVerifier> provider11, javax.inject.Provider<UiSnackBarCallbackProvider> provider12, javax.inject.Provider<CidaasTokenManager> provider13, javax.inject.Provider<ConsentBannerManager> provider14, javax.inject.Provider<EMobilityWrapper> provider15, javax.inject.Provider<PaymentWrapper> provider16, javax.inject.Provider<LokaliseConfigHandler> provider17, javax.inject.Provider<CrashlyticsConfigHandler> provider18, javax.inject.Provider<AdjustConfigHandler> provider19, javax.inject.Provider<CustomerCardFragmentsFactory> provider20, javax.inject.Provider<ShoppingListV2Repository> provider21, javax.inject.Provider<ShoppingListItemV2Repository> provider22, javax.inject.Provider<ShoppingListV2InteractionUseCase> provider23, javax.inject.Provider<ShoppingListV2SyncService> provider24, javax.inject.Provider<PurchaseSummarySyncService> provider25, javax.inject.Provider<PersonalisedOfferSyncService> provider26, javax.inject.Provider<RemoteLogger> provider27, javax.inject.Provider<MenuConfigurator> provider28, javax.inject.Provider<DynamicLinksHandler> provider29, javax.inject.Provider<ApiHolderInitializer> provider30, javax.inject.Provider<HiltWorkerFactory> provider31) {
      return new Application_MembersInjector(Providers.asDaggerProvider(provider), Providers.asDaggerProvider(provider1), Providers.asDaggerProvider(provider2), Providers.asDaggerProvider(provider3), Providers.asDaggerProvider(provider4), Providers.asDaggerProvider(provider5), Providers.asDaggerProvider(provider6), Providers.asDaggerProvider(provider7), Providers.asDaggerProvider(provider8), Providers.asDaggerProvider(provider9), Providers.asDaggerProvider(provider10), Providers.asDaggerProvider(provider11), Providers.asDaggerProvider(provider12), Providers.asDaggerProvider(provider13), Providers.asDaggerProvider(provider14), Providers.asDaggerProvider(provider15), Providers.asDaggerProvider(provider16), Providers.asDaggerProvider(provider17), Providers.asDaggerProvider(provider18), Providers.asDaggerProvider(provider19), Providers.asDaggerProvider(provider20), Providers.asDaggerProvider(provider21), Providers.asDaggerProvider(provider22), Providers.asDaggerProvider(provider23), Providers.asDaggerProvider(provider24), Providers.asDaggerProvider(provider25), Providers.asDaggerProvider(provider26), Providers.asDaggerProvider(provider27), Providers.asDaggerProvider(provider28), Providers.asDaggerProvider(provider29), Providers.asDaggerProvider(provider30), Providers.asDaggerProvider(provider31));
   }

   /**
    * Overload for callers that already hold Dagger providers. It passes them straight to the
    * constructor in the same order, with no conversion.
    */
   public static MembersInjector<Application> create(Provider<AuthController> provider, Provider<AuthGeneralConfig> provider1, Provider<CidaasConfig> provider2, Provider<CoreConfig> provider3, Provider<ApplicationLifecycleManager> provider4, Provider<PinnedOkHttpClientFactory> provider5, Provider<CertificateManager> provider6, Provider<MSSConfig> provider7, Provider<CortexScannerConfigProvider> provider8, Provider<SyncManager> provider9, Provider<CidaasConfigurator> provider10, Provider<VersionVerifier> provider11, Provider<UiSnackBarCallbackProvider> provider12, Provider<CidaasTokenManager> provider13, Provider<ConsentBannerManager> provider14, Provider<EMobilityWrapper> provider15, Provider<PaymentWrapper> provider16, Provider<LokaliseConfigHandler> provider17, Provider<CrashlyticsConfigHandler> provider18, Provider<AdjustConfigHandler> provider19, Provider<CustomerCardFragmentsFactory> provider20, Provider<ShoppingListV2Repository> provider21, Provider<ShoppingListItemV2Repository> provider22, Provider<ShoppingListV2InteractionUseCase> provider23, Provider<ShoppingListV2SyncService> provider24, Provider<PurchaseSummarySyncService> provider25, Provider<PersonalisedOfferSyncService> provider26, Provider<RemoteLogger> provider27, Provider<MenuConfigurator> provider28, Provider<DynamicLinksHandler> provider29, Provider<ApiHolderInitializer> provider30, Provider<HiltWorkerFactory> provider31) {
      return new Application_MembersInjector(provider, provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29, provider30, provider31);
   }

   /**
    * Each static inject method writes a single Application field directly. This lets code that
    * already has an instance set one dependency without running the whole injector. The target
    * fields must therefore be accessible from this package.
    */
   public static void injectApiHolderInitializer(Application application, ApiHolderInitializer apiHolderInitializer) {
      application.apiHolderInitializer = apiHolderInitializer;
   }

   /**
    * Like the other single-value setters, this assigns whatever is passed, including null. No
    * check is made here.
    */
   public static void injectCidaasTokenManager(Application application, CidaasTokenManager cidaasTokenManager) {
      application.cidaasTokenManager = cidaasTokenManager;
   }

   public static void injectCortexScannerConfigProvider(Application application, CortexScannerConfigProvider cortexScannerConfigProvider) {
      application.cortexScannerConfigProvider = cortexScannerConfigProvider;
   }

   /**
    * Stores the customer card fragment factory on the application exactly as received. Any later
    * setup that reads the field sees this instance.
    */
   public static void injectCustomerCardFragmentsFactory(Application application, CustomerCardFragmentsFactory customerCardFragmentsFactory) {
      application.customerCardFragmentsFactory = customerCardFragmentsFactory;
   }

   /**
    * Takes a Lazy, not a DynamicLinksHandler, because the Application field holds the wrapper.
    * Code reading the field must call get on it to obtain the handler.
    */
   public static void injectDynamicLinksHandler(Application application, Lazy<DynamicLinksHandler> dynamicLinksHandler) {
      application.dynamicLinksHandler = dynamicLinksHandler;
   }

   public static void injectMAdjustConfigHandler(Application application, AdjustConfigHandler mAdjustConfigHandler) {
      application.mAdjustConfigHandler = mAdjustConfigHandler;
   }

   /**
    * The lifecycle manager is the fifth value set by injectMembers. Any side effects of
    * constructing it happen after the auth controller, auth config, Cidaas config and core config
    * are built.
    */
   public static void injectMApplicationLifecycleManager(Application application, ApplicationLifecycleManager mApplicationLifecycleManager) {
      application.mApplicationLifecycleManager = mApplicationLifecycleManager;
   }

   public static void injectMAuthController(Application application, AuthController mAuthController) {
      application.mAuthController = mAuthController;
   }

   public static void injectMAuthGeneralConfig(Application application, AuthGeneralConfig mAuthGeneralConfig) {
      application.mAuthGeneralConfig = mAuthGeneralConfig;
   }

   /**
    * Assigns the certificate manager. Its provider is resolved right after the pinned OkHttp
    * client factory's in injectMembers.
    */
   public static void injectMCertificateManager(Application application, CertificateManager mCertificateManager) {
      application.mCertificateManager = mCertificateManager;
   }

   public static void injectMCidaasConfig(Application application, CidaasConfig mCidaasConfig) {
      application.mCidaasConfig = mCidaasConfig;
   }

   public static void injectMCidaasConfigurator(Application application, CidaasConfigurator mCidaasConfigurator) {
      application.mCidaasConfigurator = mCidaasConfigurator;
   }

   public static void injectMConsentBannerManager(Application application, ConsentBannerManager mConsentBannerManager) {
      application.mConsentBannerManager = mConsentBannerManager;
   }

   public static void injectMCoreConfig(Application application, CoreConfig mCoreConfig) {
      application.mCoreConfig = mCoreConfig;
   }

   public static void injectMCrashlyticsConfigHandler(Application application, CrashlyticsConfigHandler mCrashlyticsConfigHandler) {
      application.mCrashlyticsConfigHandler = mCrashlyticsConfigHandler;
   }

   public static void injectMEMobilityWrapper(Application application, EMobilityWrapper mEMobilityWrapper) {
      application.mEMobilityWrapper = mEMobilityWrapper;
   }

   public static void injectMLokaliseConfigHandler(Application application, LokaliseConfigHandler mLokaliseConfigHandler) {
      application.mLokaliseConfigHandler = mLokaliseConfigHandler;
   }

   public static void injectMMssConfig(Application application, MSSConfig mMssConfig) {
      application.mMssConfig = mMssConfig;
   }

   public static void injectMPaymentSDKWrapper(Application application, PaymentWrapper mPaymentSDKWrapper) {
      application.mPaymentSDKWrapper = mPaymentSDKWrapper;
   }

   public static void injectMPinnedOkHttpClientFactory(Application application, PinnedOkHttpClientFactory mPinnedOkHttpClientFactory) {
      application.mPinnedOkHttpClientFactory = mPinnedOkHttpClientFactory;
   }

   /**
    * Stores the sync manager, whose provider is the tenth one resolved in injectMembers.
    */
   public static void injectMSyncManager(Application application, SyncManager mSyncManager) {
      application.mSyncManager = mSyncManager;
   }

   public static void injectMUiSnackBarCallbackProvider(Application application, UiSnackBarCallbackProvider mUiSnackBarCallbackProvider) {
      application.mUiSnackBarCallbackProvider = mUiSnackBarCallbackProvider;
   }

   public static void injectMVersionVerifier(Application application, VersionVerifier mVersionVerifier) {
      application.mVersionVerifier = mVersionVerifier;
   }

   /**
    * Like injectDynamicLinksHandler, this stores a Lazy wrapper. Replacing it with a direct value
    * would also require changing the Application field's type.
    */
   public static void injectMenuConfigurator(Application application, Lazy<MenuConfigurator> menuConfigurator) {
      application.menuConfigurator = menuConfigurator;
   }

   public static void injectPersonalisedOfferSyncService(Application application, PersonalisedOfferSyncService personalisedOfferSyncService) {
      application.personalisedOfferSyncService = personalisedOfferSyncService;
   }

   public static void injectPurchaseSummarySyncService(Application application, PurchaseSummarySyncService purchaseSummarySyncService) {
      application.purchaseSummarySyncService = purchaseSummarySyncService;
   }

   /**
    * Assigns the remote logger. In injectMembers it is resolved after every sync service, so
    * building those services cannot rely on this field already being set on the application.
    */
   public static void injectRemoteLogger(Application application, RemoteLogger remoteLogger) {
      application.remoteLogger = remoteLogger;
   }

   public static void injectShoppingListItemV2Repository(Application application, ShoppingListItemV2Repository shoppingListItemV2Repository) {
      application.shoppingListItemV2Repository = shoppingListItemV2Repository;
   }

   public static void injectShoppingListV2InteractionUseCase(Application application, ShoppingListV2InteractionUseCase shoppingListV2InteractionUseCase) {
      application.shoppingListV2InteractionUseCase = shoppingListV2InteractionUseCase;
   }

   public static void injectShoppingListV2Repository(Application application, ShoppingListV2Repository shoppingListV2Repository) {
      application.shoppingListV2Repository = shoppingListV2Repository;
   }

   public static void injectShoppingListV2SyncService(Application application, ShoppingListV2SyncService shoppingListV2SyncService) {
      application.shoppingListV2SyncService = shoppingListV2SyncService;
   }

   /**
    * Sets the worker factory last in injectMembers. Every other Application field has therefore
    * been assigned by the time this field is written.
    */
   public static void injectWorkerFactory(Application application, HiltWorkerFactory workerFactory) {
      application.workerFactory = workerFactory;
   }

   /**
    * Fills every dependency field of the given application in a fixed order. Each eager provider's
    * get runs exactly once per call, and whether that yields a new object or a shared one depends
    * on how the provider is bound. If a get throws, the fields assigned before it keep their new
    * values and the rest keep their old ones. Nothing is rolled back.
    */
   public void injectMembers(Application application) {
      // The auth controller is obtained first, so any work its construction triggers runs before
      // every other dependency is built.
      injectMAuthController(application, (AuthController)this.mAuthControllerProvider.get());
      injectMAuthGeneralConfig(application, (AuthGeneralConfig)this.mAuthGeneralConfigProvider.get());
      injectMCidaasConfig(application, (CidaasConfig)this.mCidaasConfigProvider.get());
      injectMCoreConfig(application, (CoreConfig)this.mCoreConfigProvider.get());
      injectMApplicationLifecycleManager(application, (ApplicationLifecycleManager)this.mApplicationLifecycleManagerProvider.get());
      injectMPinnedOkHttpClientFactory(application, (PinnedOkHttpClientFactory)this.mPinnedOkHttpClientFactoryProvider.get());
      injectMCertificateManager(application, (CertificateManager)this.mCertificateManagerProvider.get());
      injectMMssConfig(application, (MSSConfig)this.mMssConfigProvider.get());
      // Unlike most other fields here, the scanner config provider field has no m prefix. Keep the
      // injector field and the Application field names in step when renaming either.
      injectCortexScannerConfigProvider(application, (CortexScannerConfigProvider)this.cortexScannerConfigProvider.get());
      injectMSyncManager(application, (SyncManager)this.mSyncManagerProvider.get());
      injectMCidaasConfigurator(application, (CidaasConfigurator)this.mCidaasConfiguratorProvider.get());
      injectMVersionVerifier(application, (VersionVerifier)this.mVersionVerifierProvider.get());
      injectMUiSnackBarCallbackProvider(application, (UiSnackBarCallbackProvider)this.mUiSnackBarCallbackProvider.get());
      // The Cidaas token manager is built after the Cidaas config and the configurator, which are
      // resolved at the earlier calls on the config and configurator providers.
      injectCidaasTokenManager(application, (CidaasTokenManager)this.cidaasTokenManagerProvider.get());
      injectMConsentBannerManager(application, (ConsentBannerManager)this.mConsentBannerManagerProvider.get());
      injectMEMobilityWrapper(application, (EMobilityWrapper)this.mEMobilityWrapperProvider.get());
      injectMPaymentSDKWrapper(application, (PaymentWrapper)this.mPaymentSDKWrapperProvider.get());
      injectMLokaliseConfigHandler(application, (LokaliseConfigHandler)this.mLokaliseConfigHandlerProvider.get());
      injectMCrashlyticsConfigHandler(application, (CrashlyticsConfigHandler)this.mCrashlyticsConfigHandlerProvider.get());
      injectMAdjustConfigHandler(application, (AdjustConfigHandler)this.mAdjustConfigHandlerProvider.get());
      injectCustomerCardFragmentsFactory(application, (CustomerCardFragmentsFactory)this.customerCardFragmentsFactoryProvider.get());
      // The three shopping list objects are resolved in order: list repository, item repository,
      // then interaction use case. The sync service follows them.
      injectShoppingListV2Repository(application, (ShoppingListV2Repository)this.shoppingListV2RepositoryProvider.get());
      injectShoppingListItemV2Repository(application, (ShoppingListItemV2Repository)this.shoppingListItemV2RepositoryProvider.get());
      injectShoppingListV2InteractionUseCase(application, (ShoppingListV2InteractionUseCase)this.shoppingListV2InteractionUseCaseProvider.get());
      injectShoppingListV2SyncService(application, (ShoppingListV2SyncService)this.shoppingListV2SyncServiceProvider.get());
      injectPurchaseSummarySyncService(application, (PurchaseSummarySyncService)this.purchaseSummarySyncServiceProvider.get());
      injectPersonalisedOfferSyncService(application, (PersonalisedOfferSyncService)this.personalisedOfferSyncServiceProvider.get());
      injectRemoteLogger(application, (RemoteLogger)this.remoteLoggerProvider.get());
      // DoubleCheck.lazy wraps the provider so that the first get on the Lazy calls the provider
      // once and caches the result. Later get calls on that same Lazy return the cached instance,
      // even from several threads. Each injectMembers call creates a fresh Lazy.
      injectMenuConfigurator(application, DoubleCheck.lazy(this.menuConfiguratorProvider));
      // Same lazy wrapping as the menu configurator. Calling the provider here instead would build
      // the handler during injection.
      injectDynamicLinksHandler(application, DoubleCheck.lazy(this.dynamicLinksHandlerProvider));
      // Resolved eagerly, after the two Lazy wrappers are stored. The API holder initializer is
      // therefore built even if the lazy dependencies are never used.
      injectApiHolderInitializer(application, (ApiHolderInitializer)this.apiHolderInitializerProvider.get());
      // The final assignment. After this line returns, all 32 Application fields listed in this
      // injector hold values or Lazy wrappers.
      injectWorkerFactory(application, (HiltWorkerFactory)this.workerFactoryProvider.get());
   }
}
