/*
 * Builds HomeViewModel objects for a Dagger object graph. It keeps one provider for each of the 38
 * constructor dependencies and resolves them only when a view model is requested. The constructor
 * just stores the providers. get() calls every provider once, in constructor order, and passes the
 * results to newInstance, which calls the HomeViewModel constructor. Of the two static create
 * overloads, one converts javax.inject.Provider values with Providers.asDaggerProvider and the
 * other passes dagger.internal.Provider values through unchanged. newInstance can also be called
 * directly with ready-made dependencies, bypassing the providers, and the factory keeps no state
 * besides its final provider fields.
 */
package com.zalrelio.zalrelio.homescreen;

import com.zalrelio.cache.StoreDataCache;
import com.zalrelio.common.account.AccountData;
import com.zalrelio.common.auth.LoginHandler;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister;
import com.zalrelio.common.facade.privatra.usecases.PrivaTraRetentionFlowManager;
import com.zalrelio.common.facade.privatra.usecases.InitializePrivaTraUseCase;
import com.zalrelio.common.facade.loyalty.GetSmpEnabledUseCase;
import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl;
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase;
import com.zalrelio.common.pushnotification.KlPushManager;
import com.zalrelio.common.store.domain.StoreRepository;
import com.zalrelio.common.sync.service.OpeningHourService;
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusRepository;
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;
import com.zalrelio.crm.business.smp.SMPRepository;
import com.zalrelio.crm.ui.marketingdialog.usecase.savepaperdialog.PersistSavePaperMarketingDialogWasShownUseCase;
import com.zalrelio.crm.ui.marketingdialog.usecase.savepaperdialog.ShouldShowSavePaperMarketingDialogUseCase;
import com.zalrelio.crm.ui.marketingdialog.usecase.versatiledialog.PersistMarketingDialogWasShownUseCase;
import com.zalrelio.crm.ui.marketingdialog.usecase.versatiledialog.ShouldShowVersatileMarketingDialogUseCase;
import com.zalrelio.echarge.EMobilityWrapper;
import com.zalrelio.echarge.usecase.EMobilityEligibilityUseCase;
import com.zalrelio.zalrelio.home.domain.GetCouponSliderVisibilityUseCase;
import com.zalrelio.zalrelio.homescreen.intro.XtraDeepLinkEventBus;
import com.zalrelio.zalrelio.homescreen.util.HomeAnalyticsUtil;
import com.zalrelio.zalrelio.homescreen.util.LeafletMapper;
import com.zalrelio.zalrelio.pushnotification.DynamicLinksHandler;
import com.zalrelio.zalrelio.tip.leaflet.repository.LeafletRepositoryImpl;
import com.zalrelio.zalrelio.tip.leafletv2.data.GetNativeLeafletAvailabilityUseCase;
import com.zalrelio.zalrelio.tip.magazine.data.GetMagazinesAvailabilityUseCase;
import com.zalrelio.marketplace.api.blackweek.IsBlackWeekEnabledUseCase;
import com.zalrelio.shoppinghistory.business.summary.PurchaseSummaryRepository;
import com.zalrelio.storifyme.stories.data.GetSocialStoriesAvailabilityUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.accountkit.oauth.AuthController;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.Nullable;

/**
 * Implements Dagger's Factory<HomeViewModel>, whose single get() runs each time the graph needs a
 * HomeViewModel. The same parameter order appears in the constructor, both create overloads,
 * newInstance and the HomeViewModel constructor call. Adding, removing or reordering a dependency
 * means editing all five lists together, or arguments shift onto the wrong parameters.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Each field is read only inside get(), where its provider's get() supplies exactly one
   * constructor argument per call.
   */
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<GetSmpEnabledUseCase> getSmpEnabledUseCaseProvider;

  private final Provider<GetCouponSliderVisibilityUseCase> getCouponSliderVisibilityUseCaseProvider;

  private final Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider;

  private final Provider<IsBlackWeekEnabledUseCase> isBlackWeekEnabledUseCaseProvider;

  private final Provider<HomeAnalyticsUtil> homeAnalyticsUtilProvider;

  private final Provider<LoyaltyCustomerRepository> loyaltyCustomerRepositoryProvider;

  private final Provider<DynamicLinksHandler> dynamicLinksHandlerProvider;

  /**
   * This is the first of two Provider<CoroutineDispatcher> fields and feeds the ioDispatcher
   * argument, ninth in every list. impressionDispatcherProvider has the identical type, so
   * swapping the two in any argument list still compiles and silently gives each dispatcher to the
   * other parameter.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider;

  private final Provider<AccountData> accountDataProvider;

  private final Provider<OpeningHourService> openingHourServiceProvider;

  private final Provider<InitializePrivaTraUseCase> initializePrivaTraUseCaseProvider;

  private final Provider<PrivaTraRetentionFlowManager> privaTraRetentionFlowManagerProvider;

  /**
   * Four dialog providers follow in a fixed order: save-paper check, save-paper persist, versatile
   * check and versatile persist, which are arguments 16 to 19. All four have distinct types, so
   * misordering them fails to compile instead of passing silently.
   */
  private final Provider<ShouldShowSavePaperMarketingDialogUseCase> shouldShowSavePaperMarketingDialogUseCaseProvider;

  private final Provider<PersistSavePaperMarketingDialogWasShownUseCase> persistSavePaperMarketingDialogWasShownUseCaseProvider;

  private final Provider<ShouldShowVersatileMarketingDialogUseCase> shouldShowVersatileMarketingDialogUseCaseProvider;

  private final Provider<PersistMarketingDialogWasShownUseCase> persistMarketingDialogWasShownUseCaseProvider;

  private final Provider<DisneyPlusRepository> disneyPlusRepositoryProvider;

  /**
   * Typed Provider<StoreRepository> but named storeInfoRepositoryProvider. The same name is used
   * for the matching newInstance parameter, so a search by type and a search by name turn up
   * different spellings.
   */
  private final Provider<StoreRepository> storeInfoRepositoryProvider;

  private final Provider<PurchaseSummaryRepository> purchaseSummaryRepositoryProvider;

  private final Provider<GetMagazinesAvailabilityUseCase> getMagazinesAvailabilityUseCaseProvider;

  private final Provider<GetNativeLeafletAvailabilityUseCase> getNativeLeafletAvailabilityUseCaseProvider;

  /**
   * XtraFeaturesManagerImpl is requested as a concrete class, while featuresManagerProvider
   * further down asks for the FeaturesManager type. They are separate constructor arguments (25
   * and 28), each resolved by its own provider.
   */
  private final Provider<XtraFeaturesManagerImpl> xtraFeaturesManagerImplProvider;

  private final Provider<LeafletRepositoryImpl> leafletRepositoryImplProvider;

  private final Provider<LeafletMapper> leafletMapperProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  private final Provider<StoreDataCache> storeDataCacheProvider;

  /**
   * This second CoroutineDispatcher provider is bound to the impressionDispatcher argument,
   * thirtieth in each list. At every call site in this class, only its position separates it from
   * ioDispatcherProvider.
   */
  private final Provider<CoroutineDispatcher> impressionDispatcherProvider;

  private final Provider<SettingsPersister> settingsPersisterProvider;

  private final Provider<KlPushManager> klPushManagerProvider;

  /**
   * Arguments 33 and 35 are the two e-mobility dependencies, with loginHandlerProvider between
   * them at 34. Each has its own type, so each gets its own provider and its own get() call per
   * view model.
   */
  private final Provider<EMobilityEligibilityUseCase> eMobilityEligibilityUseCaseProvider;

  private final Provider<LoginHandler> loginHandlerProvider;

  private final Provider<EMobilityWrapper> emobilityWrapperProvider;

  private final Provider<XtraDeepLinkEventBus> xtraDeepLinkEventBusProvider;

  private final Provider<SMPRepository> smpRepositoryProvider;

  /**
   * Last dependency. Its place at the end of every argument list is what lines it up with the
   * final HomeViewModel constructor parameter.
   */
  private final Provider<GetSocialStoriesAvailabilityUseCase> getSocialStoriesAvailabilityUseCaseProvider;

  /**
   * Stores the providers without calling any of them, so building the factory touches no
   * dependency and cannot fail because one is unavailable. Such failures surface only later,
   * inside get().
   */
  public HomeViewModel_Factory(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<GetSmpEnabledUseCase> getSmpEnabledUseCaseProvider,
      Provider<GetCouponSliderVisibilityUseCase> getCouponSliderVisibilityUseCaseProvider,
      Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider,
      Provider<IsBlackWeekEnabledUseCase> isBlackWeekEnabledUseCaseProvider,
      Provider<HomeAnalyticsUtil> homeAnalyticsUtilProvider,
      Provider<LoyaltyCustomerRepository> loyaltyCustomerRepositoryProvider,
      Provider<DynamicLinksHandler> dynamicLinksHandlerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AuthController> authControllerProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<AccountData> accountDataProvider,
      Provider<OpeningHourService> openingHourServiceProvider,
      Provider<InitializePrivaTraUseCase> initializePrivaTraUseCaseProvider,
      Provider<PrivaTraRetentionFlowManager> privaTraRetentionFlowManagerProvider,
      Provider<ShouldShowSavePaperMarketingDialogUseCase> shouldShowSavePaperMarketingDialogUseCaseProvider,
      Provider<PersistSavePaperMarketingDialogWasShownUseCase> persistSavePaperMarketingDialogWasShownUseCaseProvider,
      Provider<ShouldShowVersatileMarketingDialogUseCase> shouldShowVersatileMarketingDialogUseCaseProvider,
      Provider<PersistMarketingDialogWasShownUseCase> persistMarketingDialogWasShownUseCaseProvider,
      Provider<DisneyPlusRepository> disneyPlusRepositoryProvider,
      Provider<StoreRepository> storeInfoRepositoryProvider,
      Provider<PurchaseSummaryRepository> purchaseSummaryRepositoryProvider,
      Provider<GetMagazinesAvailabilityUseCase> getMagazinesAvailabilityUseCaseProvider,
      Provider<GetNativeLeafletAvailabilityUseCase> getNativeLeafletAvailabilityUseCaseProvider,
      Provider<XtraFeaturesManagerImpl> xtraFeaturesManagerImplProvider,
      Provider<LeafletRepositoryImpl> leafletRepositoryImplProvider,
      Provider<LeafletMapper> leafletMapperProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<StoreDataCache> storeDataCacheProvider,
      Provider<CoroutineDispatcher> impressionDispatcherProvider,
      Provider<SettingsPersister> settingsPersisterProvider,
      Provider<KlPushManager> klPushManagerProvider,
      Provider<EMobilityEligibilityUseCase> eMobilityEligibilityUseCaseProvider,
      Provider<LoginHandler> loginHandlerProvider,
      Provider<EMobilityWrapper> emobilityWrapperProvider,
      Provider<XtraDeepLinkEventBus> xtraDeepLinkEventBusProvider,
      Provider<SMPRepository> smpRepositoryProvider,
      Provider<GetSocialStoriesAvailabilityUseCase> getSocialStoriesAvailabilityUseCaseProvider) {
    // Each parameter is assigned to the field of the same name, so the assignment order does not
    // matter. The argument order in get(), however, must still follow the newInstance signature.
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.getSmpEnabledUseCaseProvider = getSmpEnabledUseCaseProvider;
    this.getCouponSliderVisibilityUseCaseProvider = getCouponSliderVisibilityUseCaseProvider;
    this.getMarketplaceEnabledUseCaseProvider = getMarketplaceEnabledUseCaseProvider;
    this.isBlackWeekEnabledUseCaseProvider = isBlackWeekEnabledUseCaseProvider;
    this.homeAnalyticsUtilProvider = homeAnalyticsUtilProvider;
    this.loyaltyCustomerRepositoryProvider = loyaltyCustomerRepositoryProvider;
    this.dynamicLinksHandlerProvider = dynamicLinksHandlerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.authControllerProvider = authControllerProvider;
    this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
    this.accountDataProvider = accountDataProvider;
    this.openingHourServiceProvider = openingHourServiceProvider;
    this.initializePrivaTraUseCaseProvider = initializePrivaTraUseCaseProvider;
    this.privaTraRetentionFlowManagerProvider = privaTraRetentionFlowManagerProvider;
    this.shouldShowSavePaperMarketingDialogUseCaseProvider = shouldShowSavePaperMarketingDialogUseCaseProvider;
    this.persistSavePaperMarketingDialogWasShownUseCaseProvider = persistSavePaperMarketingDialogWasShownUseCaseProvider;
    this.shouldShowVersatileMarketingDialogUseCaseProvider = shouldShowVersatileMarketingDialogUseCaseProvider;
    this.persistMarketingDialogWasShownUseCaseProvider = persistMarketingDialogWasShownUseCaseProvider;
    this.disneyPlusRepositoryProvider = disneyPlusRepositoryProvider;
    this.storeInfoRepositoryProvider = storeInfoRepositoryProvider;
    this.purchaseSummaryRepositoryProvider = purchaseSummaryRepositoryProvider;
    this.getMagazinesAvailabilityUseCaseProvider = getMagazinesAvailabilityUseCaseProvider;
    this.getNativeLeafletAvailabilityUseCaseProvider = getNativeLeafletAvailabilityUseCaseProvider;
    this.xtraFeaturesManagerImplProvider = xtraFeaturesManagerImplProvider;
    this.leafletRepositoryImplProvider = leafletRepositoryImplProvider;
    this.leafletMapperProvider = leafletMapperProvider;
    this.featuresManagerProvider = featuresManagerProvider;
    this.storeDataCacheProvider = storeDataCacheProvider;
    this.impressionDispatcherProvider = impressionDispatcherProvider;
    this.settingsPersisterProvider = settingsPersisterProvider;
    this.klPushManagerProvider = klPushManagerProvider;
    this.eMobilityEligibilityUseCaseProvider = eMobilityEligibilityUseCaseProvider;
    this.loginHandlerProvider = loginHandlerProvider;
    this.emobilityWrapperProvider = emobilityWrapperProvider;
    this.xtraDeepLinkEventBusProvider = xtraDeepLinkEventBusProvider;
    this.smpRepositoryProvider = smpRepositoryProvider;
    // After this last assignment no field can be reassigned, so a factory instance resolves the
    // same 38 providers for as long as it exists.
    this.getSocialStoriesAvailabilityUseCaseProvider = getSocialStoriesAvailabilityUseCaseProvider;
  }

  /**
   * Returns a new HomeViewModel on every call, because newInstance always runs the HomeViewModel
   * constructor. The dependencies inside two such view models may still be the same objects, if
   * their providers return one shared instance.
   */
  @Override
  public HomeViewModel get() {
    // Java evaluates these arguments left to right, so the providers run in declaration order,
    // from homeRepositoryProvider to getSocialStoriesAvailabilityUseCaseProvider. If one throws,
    // the providers after it are never called and no view model is created. For example, an
    // exception from accountDataProvider, the twelfth, leaves the remaining 26 providers uncalled
    // for that request.
    return newInstance(homeRepositoryProvider.get(), getSmpEnabledUseCaseProvider.get(), getCouponSliderVisibilityUseCaseProvider.get(), getMarketplaceEnabledUseCaseProvider.get(), isBlackWeekEnabledUseCaseProvider.get(), homeAnalyticsUtilProvider.get(), loyaltyCustomerRepositoryProvider.get(), dynamicLinksHandlerProvider.get(), ioDispatcherProvider.get(), authControllerProvider.get(), loyaltyCustomerManagerProvider.get(), accountDataProvider.get(), openingHourServiceProvider.get(), initializePrivaTraUseCaseProvider.get(), privaTraRetentionFlowManagerProvider.get(), shouldShowSavePaperMarketingDialogUseCaseProvider.get(), persistSavePaperMarketingDialogWasShownUseCaseProvider.get(), shouldShowVersatileMarketingDialogUseCaseProvider.get(), persistMarketingDialogWasShownUseCaseProvider.get(), disneyPlusRepositoryProvider.get(), storeInfoRepositoryProvider.get(), purchaseSummaryRepositoryProvider.get(), getMagazinesAvailabilityUseCaseProvider.get(), getNativeLeafletAvailabilityUseCaseProvider.get(), xtraFeaturesManagerImplProvider.get(), leafletRepositoryImplProvider.get(), leafletMapperProvider.get(), featuresManagerProvider.get(), storeDataCacheProvider.get(), impressionDispatcherProvider.get(), settingsPersisterProvider.get(), klPushManagerProvider.get(), eMobilityEligibilityUseCaseProvider.get(), loginHandlerProvider.get(), emobilityWrapperProvider.get(), xtraDeepLinkEventBusProvider.get(), smpRepositoryProvider.get(), getSocialStoriesAvailabilityUseCaseProvider.get());
  }

  /**
   * Overload for callers that hold javax.inject.Provider values. Each argument goes through
   * Providers.asDaggerProvider so that the result fits the dagger.internal.Provider fields. The argument order
   * must match the constructor exactly.
   */
  public static HomeViewModel_Factory create(
      javax.inject.Provider<HomeRepository> homeRepositoryProvider,
      javax.inject.Provider<GetSmpEnabledUseCase> getSmpEnabledUseCaseProvider,
      javax.inject.Provider<GetCouponSliderVisibilityUseCase> getCouponSliderVisibilityUseCaseProvider,
      javax.inject.Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider,
      javax.inject.Provider<IsBlackWeekEnabledUseCase> isBlackWeekEnabledUseCaseProvider,
      javax.inject.Provider<HomeAnalyticsUtil> homeAnalyticsUtilProvider,
      javax.inject.Provider<LoyaltyCustomerRepository> loyaltyCustomerRepositoryProvider,
      javax.inject.Provider<DynamicLinksHandler> dynamicLinksHandlerProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<AuthController> authControllerProvider,
      javax.inject.Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      javax.inject.Provider<AccountData> accountDataProvider,
      javax.inject.Provider<OpeningHourService> openingHourServiceProvider,
      javax.inject.Provider<InitializePrivaTraUseCase> initializePrivaTraUseCaseProvider,
      javax.inject.Provider<PrivaTraRetentionFlowManager> privaTraRetentionFlowManagerProvider,
      javax.inject.Provider<ShouldShowSavePaperMarketingDialogUseCase> shouldShowSavePaperMarketingDialogUseCaseProvider,
      javax.inject.Provider<PersistSavePaperMarketingDialogWasShownUseCase> persistSavePaperMarketingDialogWasShownUseCaseProvider,
      javax.inject.Provider<ShouldShowVersatileMarketingDialogUseCase> shouldShowVersatileMarketingDialogUseCaseProvider,
      javax.inject.Provider<PersistMarketingDialogWasShownUseCase> persistMarketingDialogWasShownUseCaseProvider,
      javax.inject.Provider<DisneyPlusRepository> disneyPlusRepositoryProvider,
      javax.inject.Provider<StoreRepository> storeInfoRepositoryProvider,
      javax.inject.Provider<PurchaseSummaryRepository> purchaseSummaryRepositoryProvider,
      javax.inject.Provider<GetMagazinesAvailabilityUseCase> getMagazinesAvailabilityUseCaseProvider,
      javax.inject.Provider<GetNativeLeafletAvailabilityUseCase> getNativeLeafletAvailabilityUseCaseProvider,
      javax.inject.Provider<XtraFeaturesManagerImpl> xtraFeaturesManagerImplProvider,
      javax.inject.Provider<LeafletRepositoryImpl> leafletRepositoryImplProvider,
      javax.inject.Provider<LeafletMapper> leafletMapperProvider,
      javax.inject.Provider<FeaturesManager> featuresManagerProvider,
      javax.inject.Provider<StoreDataCache> storeDataCacheProvider,
      javax.inject.Provider<CoroutineDispatcher> impressionDispatcherProvider,
      javax.inject.Provider<SettingsPersister> settingsPersisterProvider,
      javax.inject.Provider<KlPushManager> klPushManagerProvider,
      javax.inject.Provider<EMobilityEligibilityUseCase> eMobilityEligibilityUseCaseProvider,
      javax.inject.Provider<LoginHandler> loginHandlerProvider,
      javax.inject.Provider<EMobilityWrapper> emobilityWrapperProvider,
      javax.inject.Provider<XtraDeepLinkEventBus> xtraDeepLinkEventBusProvider,
      javax.inject.Provider<SMPRepository> smpRepositoryProvider,
      javax.inject.Provider<GetSocialStoriesAvailabilityUseCase> getSocialStoriesAvailabilityUseCaseProvider) {
    // The wrapping happens once, when the factory is built, so get() does no per-call conversion.
    // Each argument still has to line up with the constructor parameter of the same provider type,
    // or this line does not compile.
    return new HomeViewModel_Factory(Providers.asDaggerProvider(homeRepositoryProvider), Providers.asDaggerProvider(getSmpEnabledUseCaseProvider), Providers.asDaggerProvider(getCouponSliderVisibilityUseCaseProvider), Providers.asDaggerProvider(getMarketplaceEnabledUseCaseProvider), Providers.asDaggerProvider(isBlackWeekEnabledUseCaseProvider), Providers.asDaggerProvider(homeAnalyticsUtilProvider), Providers.asDaggerProvider(loyaltyCustomerRepositoryProvider), Providers.asDaggerProvider(dynamicLinksHandlerProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(authControllerProvider), Providers.asDaggerProvider(loyaltyCustomerManagerProvider), Providers.asDaggerProvider(accountDataProvider), Providers.asDaggerProvider(openingHourServiceProvider), Providers.asDaggerProvider(initializePrivaTraUseCaseProvider), Providers.asDaggerProvider(privaTraRetentionFlowManagerProvider), Providers.asDaggerProvider(shouldShowSavePaperMarketingDialogUseCaseProvider), Providers.asDaggerProvider(persistSavePaperMarketingDialogWasShownUseCaseProvider), Providers.asDaggerProvider(shouldShowVersatileMarketingDialogUseCaseProvider), Providers.asDaggerProvider(persistMarketingDialogWasShownUseCaseProvider), Providers.asDaggerProvider(disneyPlusRepositoryProvider), Providers.asDaggerProvider(storeInfoRepositoryProvider), Providers.asDaggerProvider(purchaseSummaryRepositoryProvider), Providers.asDaggerProvider(getMagazinesAvailabilityUseCaseProvider), Providers.asDaggerProvider(getNativeLeafletAvailabilityUseCaseProvider), Providers.asDaggerProvider(xtraFeaturesManagerImplProvider), Providers.asDaggerProvider(leafletRepositoryImplProvider), Providers.asDaggerProvider(leafletMapperProvider), Providers.asDaggerProvider(featuresManagerProvider), Providers.asDaggerProvider(storeDataCacheProvider), Providers.asDaggerProvider(impressionDispatcherProvider), Providers.asDaggerProvider(settingsPersisterProvider), Providers.asDaggerProvider(klPushManagerProvider), Providers.asDaggerProvider(eMobilityEligibilityUseCaseProvider), Providers.asDaggerProvider(loginHandlerProvider), Providers.asDaggerProvider(emobilityWrapperProvider), Providers.asDaggerProvider(xtraDeepLinkEventBusProvider), Providers.asDaggerProvider(smpRepositoryProvider), Providers.asDaggerProvider(getSocialStoriesAvailabilityUseCaseProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal.Provider values; the providers go
   * straight to the constructor with no conversion. It takes the same 38 parameters in the same
   * order as the javax overload and differs only in provider type, so both must stay in step with
   * the constructor.
   */
  public static HomeViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<GetSmpEnabledUseCase> getSmpEnabledUseCaseProvider,
      Provider<GetCouponSliderVisibilityUseCase> getCouponSliderVisibilityUseCaseProvider,
      Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider,
      Provider<IsBlackWeekEnabledUseCase> isBlackWeekEnabledUseCaseProvider,
      Provider<HomeAnalyticsUtil> homeAnalyticsUtilProvider,
      Provider<LoyaltyCustomerRepository> loyaltyCustomerRepositoryProvider,
      Provider<DynamicLinksHandler> dynamicLinksHandlerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AuthController> authControllerProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<AccountData> accountDataProvider,
      Provider<OpeningHourService> openingHourServiceProvider,
      Provider<InitializePrivaTraUseCase> initializePrivaTraUseCaseProvider,
      Provider<PrivaTraRetentionFlowManager> privaTraRetentionFlowManagerProvider,
      Provider<ShouldShowSavePaperMarketingDialogUseCase> shouldShowSavePaperMarketingDialogUseCaseProvider,
      Provider<PersistSavePaperMarketingDialogWasShownUseCase> persistSavePaperMarketingDialogWasShownUseCaseProvider,
      Provider<ShouldShowVersatileMarketingDialogUseCase> shouldShowVersatileMarketingDialogUseCaseProvider,
      Provider<PersistMarketingDialogWasShownUseCase> persistMarketingDialogWasShownUseCaseProvider,
      Provider<DisneyPlusRepository> disneyPlusRepositoryProvider,
      Provider<StoreRepository> storeInfoRepositoryProvider,
      Provider<PurchaseSummaryRepository> purchaseSummaryRepositoryProvider,
      Provider<GetMagazinesAvailabilityUseCase> getMagazinesAvailabilityUseCaseProvider,
      Provider<GetNativeLeafletAvailabilityUseCase> getNativeLeafletAvailabilityUseCaseProvider,
      Provider<XtraFeaturesManagerImpl> xtraFeaturesManagerImplProvider,
      Provider<LeafletRepositoryImpl> leafletRepositoryImplProvider,
      Provider<LeafletMapper> leafletMapperProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<StoreDataCache> storeDataCacheProvider,
      Provider<CoroutineDispatcher> impressionDispatcherProvider,
      Provider<SettingsPersister> settingsPersisterProvider,
      Provider<KlPushManager> klPushManagerProvider,
      Provider<EMobilityEligibilityUseCase> eMobilityEligibilityUseCaseProvider,
      Provider<LoginHandler> loginHandlerProvider,
      Provider<EMobilityWrapper> emobilityWrapperProvider,
      Provider<XtraDeepLinkEventBus> xtraDeepLinkEventBusProvider,
      Provider<SMPRepository> smpRepositoryProvider,
      Provider<GetSocialStoriesAvailabilityUseCase> getSocialStoriesAvailabilityUseCaseProvider) {
    // Passes the arguments through by position. A mismatch here still compiles whenever the
    // swapped parameters share a type, as the two dispatcher providers do.
    return new HomeViewModel_Factory(homeRepositoryProvider, getSmpEnabledUseCaseProvider, getCouponSliderVisibilityUseCaseProvider, getMarketplaceEnabledUseCaseProvider, isBlackWeekEnabledUseCaseProvider, homeAnalyticsUtilProvider, loyaltyCustomerRepositoryProvider, dynamicLinksHandlerProvider, ioDispatcherProvider, authControllerProvider, loyaltyCustomerManagerProvider, accountDataProvider, openingHourServiceProvider, initializePrivaTraUseCaseProvider, privaTraRetentionFlowManagerProvider, shouldShowSavePaperMarketingDialogUseCaseProvider, persistSavePaperMarketingDialogWasShownUseCaseProvider, shouldShowVersatileMarketingDialogUseCaseProvider, persistMarketingDialogWasShownUseCaseProvider, disneyPlusRepositoryProvider, storeInfoRepositoryProvider, purchaseSummaryRepositoryProvider, getMagazinesAvailabilityUseCaseProvider, getNativeLeafletAvailabilityUseCaseProvider, xtraFeaturesManagerImplProvider, leafletRepositoryImplProvider, leafletMapperProvider, featuresManagerProvider, storeDataCacheProvider, impressionDispatcherProvider, settingsPersisterProvider, klPushManagerProvider, eMobilityEligibilityUseCaseProvider, loginHandlerProvider, emobilityWrapperProvider, xtraDeepLinkEventBusProvider, smpRepositoryProvider, getSocialStoriesAvailabilityUseCaseProvider);
  }

  public static HomeViewModel newInstance(HomeRepository homeRepository,
      GetSmpEnabledUseCase getSmpEnabledUseCase,
      GetCouponSliderVisibilityUseCase getCouponSliderVisibilityUseCase,
      GetMarketplaceEnabledUseCase getMarketplaceEnabledUseCase,
      IsBlackWeekEnabledUseCase isBlackWeekEnabledUseCase, HomeAnalyticsUtil homeAnalyticsUtil,
      LoyaltyCustomerRepository loyaltyCustomerRepository, DynamicLinksHandler dynamicLinksHandler,
      CoroutineDispatcher ioDispatcher, AuthController authController,
      LoyaltyCustomerManager loyaltyCustomerManager, AccountData accountData,
      OpeningHourService openingHourService, InitializePrivaTraUseCase initializePrivaTraUseCase,
      PrivaTraRetentionFlowManager privaTraRetentionFlowManager,
      ShouldShowSavePaperMarketingDialogUseCase shouldShowSavePaperMarketingDialogUseCase,
      PersistSavePaperMarketingDialogWasShownUseCase persistSavePaperMarketingDialogWasShownUseCase,
      ShouldShowVersatileMarketingDialogUseCase shouldShowVersatileMarketingDialogUseCase,
      PersistMarketingDialogWasShownUseCase persistMarketingDialogWasShownUseCase,
      DisneyPlusRepository disneyPlusRepository, StoreRepository storeInfoRepository,
      PurchaseSummaryRepository purchaseSummaryRepository,
      GetMagazinesAvailabilityUseCase getMagazinesAvailabilityUseCase,
      GetNativeLeafletAvailabilityUseCase getNativeLeafletAvailabilityUseCase,
      XtraFeaturesManagerImpl xtraFeaturesManagerImpl, LeafletRepositoryImpl leafletRepositoryImpl,
      LeafletMapper leafletMapper, FeaturesManager featuresManager, StoreDataCache storeDataCache,
      CoroutineDispatcher impressionDispatcher, SettingsPersister settingsPersister,
      @Nullable KlPushManager klPushManager,
      EMobilityEligibilityUseCase eMobilityEligibilityUseCase, LoginHandler loginHandler,
      EMobilityWrapper emobilityWrapper, XtraDeepLinkEventBus xtraDeepLinkEventBus,
      SMPRepository smpRepository,
      GetSocialStoriesAvailabilityUseCase getSocialStoriesAvailabilityUseCase) {
    // Forwards all 38 arguments by position to the HomeViewModel constructor. This method adds no
    // logic of its own, so anything beyond passing the arguments along is up to that constructor.
    return new HomeViewModel(homeRepository, getSmpEnabledUseCase, getCouponSliderVisibilityUseCase, getMarketplaceEnabledUseCase, isBlackWeekEnabledUseCase, homeAnalyticsUtil, loyaltyCustomerRepository, dynamicLinksHandler, ioDispatcher, authController, loyaltyCustomerManager, accountData, openingHourService, initializePrivaTraUseCase, privaTraRetentionFlowManager, shouldShowSavePaperMarketingDialogUseCase, persistSavePaperMarketingDialogWasShownUseCase, shouldShowVersatileMarketingDialogUseCase, persistMarketingDialogWasShownUseCase, disneyPlusRepository, storeInfoRepository, purchaseSummaryRepository, getMagazinesAvailabilityUseCase, getNativeLeafletAvailabilityUseCase, xtraFeaturesManagerImpl, leafletRepositoryImpl, leafletMapper, featuresManager, storeDataCache, impressionDispatcher, settingsPersister, klPushManager, eMobilityEligibilityUseCase, loginHandler, emobilityWrapper, xtraDeepLinkEventBus, smpRepository, getSocialStoriesAvailabilityUseCase);
  }
}
