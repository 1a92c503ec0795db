/*
 * Builds MainActivityViewModel instances for the dependency graph from 22 stored providers. The
 * constructor and both create overloads only record the providers, and nothing is resolved until
 * get() runs. get() asks every provider for a value and hands the results to newInstance, which
 * calls the view model constructor in the same positional order. Each get() call constructs a new
 * view model; whether the dependencies themselves are shared depends on how their providers are
 * bound. The two create overloads differ only in whether they accept Dagger's own Provider type or
 * javax.inject.Provider, and the latter is wrapped before it is stored.
 */
package com.zalrelio.zalrelio;

import com.zalrelio.common.accountkit.CidaasTokenManager;
import com.zalrelio.common.auth.LoginNotificationProvider;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister;
import com.zalrelio.common.coupon.CouponActivationObserver;
import com.zalrelio.common.coupon.XtraCouponActivationEventPublisher;
import com.zalrelio.common.marketplace.GetMpNavDirectionByIntentUseCase;
import com.zalrelio.common.store.domain.GetHomeStoreInfoFlowUseCase;
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;
import com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent.PersonalisationConsentRepository;
import com.zalrelio.zalrelio.homescreen.intro.XtraDeepLinkEventBus;
import com.zalrelio.zalrelio.homescreen.intro.XtraOnboardingAvailabilityUseCase;
import com.zalrelio.zalrelio.offer.personalisedOffer.sync.PersonalisedOfferSyncService;
import com.zalrelio.zalrelio.utils.inappsurvey.InAppReviewer;
import com.zalrelio.marketplace.common.session.domain.CookieObserverManager;
import com.zalrelio.marketplace.common.session.domain.ObserveMarketplaceSessionUseCase;
import com.zalrelio.marketplace.common.session.domain.UpdateSessionStateUseCase;
import com.zalrelio.marketplace.home.model.MarketplaceHomeTrackingRepository;
import com.zalrelio.umbrella.loading.usecases.HandleUmbrellaRefreshUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.accountkit.oauth.AuthController;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.Nullable;

/**
 * Implements Factory<MainActivityViewModel> so the graph can call get() whenever a view model is
 * needed. The class has no mutable state, only final provider references that are set once at
 * construction.
 */
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<LoginNotificationProvider> loginNotificationProvider;

  private final Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider;

  private final Provider<LoyaltyCustomerRepository> loyaltyCustomerRepositoryProvider;

  private final Provider<ObserveMarketplaceSessionUseCase> observeMarketplaceSessionUseCaseProvider;

  /**
   * The field name differs from its type and from the newInstance parameter it feeds
   * (updateSessionStateUseCase), so match it by position in the argument lists, not by name.
   */
  private final Provider<UpdateSessionStateUseCase> updateMarketplaceSessionStateUseCaseProvider;

  private final Provider<CookieObserverManager> cookieObserverManagerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<CidaasTokenManager> cidaasTokenManagerProvider;

  private final Provider<PersonalisationConsentRepository> personalisationConsentRepositoryProvider;

  private final Provider<GetHomeStoreInfoFlowUseCase> getHomeStoreInfoFlowUseCaseProvider;

  private final Provider<GetMpNavDirectionByIntentUseCase> getMpNavDirectionByIntentUseCaseProvider;

  /**
   * First of two Provider<CoroutineDispatcher> fields; it feeds the ioDispatcher parameter,
   * twelfth in every argument list. mainDispatcherProvider has the same type, so swapping the two
   * in the constructor, in create or in get would still compile but would hand each dispatcher to
   * the wrong slot.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<HandleUmbrellaRefreshUseCase> handleUmbrellaRefreshUseCaseProvider;

  private final Provider<CouponActivationObserver> couponActivationObserverProvider;

  private final Provider<XtraCouponActivationEventPublisher> xtraCouponActivationEventPublisherProvider;

  private final Provider<InAppReviewer> inAppReviewerProvider;

  private final Provider<MarketplaceHomeTrackingRepository> marketplaceHomeTrackingRepositoryProvider;

  private final Provider<SettingsPersister> settingsPersisterProvider;

  /**
   * Second CoroutineDispatcher provider, feeding the nineteenth argument, mainDispatcher. Only its
   * position separates it from ioDispatcherProvider.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<XtraDeepLinkEventBus> xtraDeepLinkEventBusProvider;

  private final Provider<PersonalisedOfferSyncService> personalisedOfferSyncServiceProvider;

  /**
   * Last provider, and its value is the final argument to newInstance. A new dependency therefore
   * has to be added at the same position in every parameter list and call site in this class.
   */
  private final Provider<XtraOnboardingAvailabilityUseCase> xtraOnboardingAvailabilityUseCaseProvider;

  /**
   * Only stores the 22 providers and calls get() on none of them. No dependency is created here,
   * so any failure in building one surfaces later, at the first get() on this factory. The
   * parameter order must match the order used in both create overloads.
   */
  public MainActivityViewModel_Factory(
      Provider<LoginNotificationProvider> loginNotificationProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<LoyaltyCustomerRepository> loyaltyCustomerRepositoryProvider,
      Provider<ObserveMarketplaceSessionUseCase> observeMarketplaceSessionUseCaseProvider,
      Provider<UpdateSessionStateUseCase> updateMarketplaceSessionStateUseCaseProvider,
      Provider<CookieObserverManager> cookieObserverManagerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<CidaasTokenManager> cidaasTokenManagerProvider,
      Provider<PersonalisationConsentRepository> personalisationConsentRepositoryProvider,
      Provider<GetHomeStoreInfoFlowUseCase> getHomeStoreInfoFlowUseCaseProvider,
      Provider<GetMpNavDirectionByIntentUseCase> getMpNavDirectionByIntentUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<HandleUmbrellaRefreshUseCase> handleUmbrellaRefreshUseCaseProvider,
      Provider<CouponActivationObserver> couponActivationObserverProvider,
      Provider<XtraCouponActivationEventPublisher> xtraCouponActivationEventPublisherProvider,
      Provider<InAppReviewer> inAppReviewerProvider,
      Provider<MarketplaceHomeTrackingRepository> marketplaceHomeTrackingRepositoryProvider,
      Provider<SettingsPersister> settingsPersisterProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<XtraDeepLinkEventBus> xtraDeepLinkEventBusProvider,
      Provider<PersonalisedOfferSyncService> personalisedOfferSyncServiceProvider,
      Provider<XtraOnboardingAvailabilityUseCase> xtraOnboardingAvailabilityUseCaseProvider) {
    // Every field is final, so Java rejects the class if any field is left unassigned. This
    // catches a dependency dropped from these assignments during an edit.
    this.loginNotificationProvider = loginNotificationProvider;
    this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
    this.loyaltyCustomerRepositoryProvider = loyaltyCustomerRepositoryProvider;
    this.observeMarketplaceSessionUseCaseProvider = observeMarketplaceSessionUseCaseProvider;
    this.updateMarketplaceSessionStateUseCaseProvider = updateMarketplaceSessionStateUseCaseProvider;
    this.cookieObserverManagerProvider = cookieObserverManagerProvider;
    this.authControllerProvider = authControllerProvider;
    this.cidaasTokenManagerProvider = cidaasTokenManagerProvider;
    this.personalisationConsentRepositoryProvider = personalisationConsentRepositoryProvider;
    this.getHomeStoreInfoFlowUseCaseProvider = getHomeStoreInfoFlowUseCaseProvider;
    this.getMpNavDirectionByIntentUseCaseProvider = getMpNavDirectionByIntentUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.handleUmbrellaRefreshUseCaseProvider = handleUmbrellaRefreshUseCaseProvider;
    this.couponActivationObserverProvider = couponActivationObserverProvider;
    this.xtraCouponActivationEventPublisherProvider = xtraCouponActivationEventPublisherProvider;
    this.inAppReviewerProvider = inAppReviewerProvider;
    this.marketplaceHomeTrackingRepositoryProvider = marketplaceHomeTrackingRepositoryProvider;
    this.settingsPersisterProvider = settingsPersisterProvider;
    // Paired with the ioDispatcherProvider assignment above. Both are
    // Provider<CoroutineDispatcher>, so the compiler would not notice a swapped name here.
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.xtraDeepLinkEventBusProvider = xtraDeepLinkEventBusProvider;
    this.personalisedOfferSyncServiceProvider = personalisedOfferSyncServiceProvider;
    this.xtraOnboardingAvailabilityUseCaseProvider = xtraOnboardingAvailabilityUseCaseProvider;
  }

  /**
   * Builds a new view model on every call, because the factory keeps no instance of its own.
   */
  @Override
  public MainActivityViewModel get() {
    // Java evaluates these arguments left to right, so the 22 providers are queried in declaration
    // order, loginNotificationProvider first and xtraOnboardingAvailabilityUseCaseProvider last.
    // If one of them throws, the later ones are never asked and no view model is constructed. For
    // example, a failure in ioDispatcherProvider, the twelfth, means eleven dependencies were
    // already obtained and are then dropped.
    return newInstance(loginNotificationProvider.get(), loyaltyCustomerManagerProvider.get(), loyaltyCustomerRepositoryProvider.get(), observeMarketplaceSessionUseCaseProvider.get(), updateMarketplaceSessionStateUseCaseProvider.get(), cookieObserverManagerProvider.get(), authControllerProvider.get(), cidaasTokenManagerProvider.get(), personalisationConsentRepositoryProvider.get(), getHomeStoreInfoFlowUseCaseProvider.get(), getMpNavDirectionByIntentUseCaseProvider.get(), ioDispatcherProvider.get(), handleUmbrellaRefreshUseCaseProvider.get(), couponActivationObserverProvider.get(), xtraCouponActivationEventPublisherProvider.get(), inAppReviewerProvider.get(), marketplaceHomeTrackingRepositoryProvider.get(), settingsPersisterProvider.get(), mainDispatcherProvider.get(), xtraDeepLinkEventBusProvider.get(), personalisedOfferSyncServiceProvider.get(), xtraOnboardingAvailabilityUseCaseProvider.get());
  }

  /**
   * Static entry point that takes Dagger's own Provider type and passes the providers to the
   * constructor unchanged, in the same order.
   */
  public static MainActivityViewModel_Factory create(
      Provider<LoginNotificationProvider> loginNotificationProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<LoyaltyCustomerRepository> loyaltyCustomerRepositoryProvider,
      Provider<ObserveMarketplaceSessionUseCase> observeMarketplaceSessionUseCaseProvider,
      Provider<UpdateSessionStateUseCase> updateMarketplaceSessionStateUseCaseProvider,
      Provider<CookieObserverManager> cookieObserverManagerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<CidaasTokenManager> cidaasTokenManagerProvider,
      Provider<PersonalisationConsentRepository> personalisationConsentRepositoryProvider,
      Provider<GetHomeStoreInfoFlowUseCase> getHomeStoreInfoFlowUseCaseProvider,
      Provider<GetMpNavDirectionByIntentUseCase> getMpNavDirectionByIntentUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<HandleUmbrellaRefreshUseCase> handleUmbrellaRefreshUseCaseProvider,
      Provider<CouponActivationObserver> couponActivationObserverProvider,
      Provider<XtraCouponActivationEventPublisher> xtraCouponActivationEventPublisherProvider,
      Provider<InAppReviewer> inAppReviewerProvider,
      Provider<MarketplaceHomeTrackingRepository> marketplaceHomeTrackingRepositoryProvider,
      Provider<SettingsPersister> settingsPersisterProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<XtraDeepLinkEventBus> xtraDeepLinkEventBusProvider,
      Provider<PersonalisedOfferSyncService> personalisedOfferSyncServiceProvider,
      Provider<XtraOnboardingAvailabilityUseCase> xtraOnboardingAvailabilityUseCaseProvider) {
    // Delegates straight to the constructor, so both create overloads end up building the factory
    // the same way.
    return new MainActivityViewModel_Factory(loginNotificationProvider, loyaltyCustomerManagerProvider, loyaltyCustomerRepositoryProvider, observeMarketplaceSessionUseCaseProvider, updateMarketplaceSessionStateUseCaseProvider, cookieObserverManagerProvider, authControllerProvider, cidaasTokenManagerProvider, personalisationConsentRepositoryProvider, getHomeStoreInfoFlowUseCaseProvider, getMpNavDirectionByIntentUseCaseProvider, ioDispatcherProvider, handleUmbrellaRefreshUseCaseProvider, couponActivationObserverProvider, xtraCouponActivationEventPublisherProvider, inAppReviewerProvider, marketplaceHomeTrackingRepositoryProvider, settingsPersisterProvider, mainDispatcherProvider, xtraDeepLinkEventBusProvider, personalisedOfferSyncServiceProvider, xtraOnboardingAvailabilityUseCaseProvider);
  }

  /**
   * Overload for standard javax.inject.Provider arguments, so a caller holding JSR-330 providers
   * can still build the factory.
   */
  public static MainActivityViewModel_Factory create(
      javax.inject.Provider<LoginNotificationProvider> loginNotificationProvider,
      javax.inject.Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      javax.inject.Provider<LoyaltyCustomerRepository> loyaltyCustomerRepositoryProvider,
      javax.inject.Provider<ObserveMarketplaceSessionUseCase> observeMarketplaceSessionUseCaseProvider,
      javax.inject.Provider<UpdateSessionStateUseCase> updateMarketplaceSessionStateUseCaseProvider,
      javax.inject.Provider<CookieObserverManager> cookieObserverManagerProvider,
      javax.inject.Provider<AuthController> authControllerProvider,
      javax.inject.Provider<CidaasTokenManager> cidaasTokenManagerProvider,
      javax.inject.Provider<PersonalisationConsentRepository> personalisationConsentRepositoryProvider,
      javax.inject.Provider<GetHomeStoreInfoFlowUseCase> getHomeStoreInfoFlowUseCaseProvider,
      javax.inject.Provider<GetMpNavDirectionByIntentUseCase> getMpNavDirectionByIntentUseCaseProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<HandleUmbrellaRefreshUseCase> handleUmbrellaRefreshUseCaseProvider,
      javax.inject.Provider<CouponActivationObserver> couponActivationObserverProvider,
      javax.inject.Provider<XtraCouponActivationEventPublisher> xtraCouponActivationEventPublisherProvider,
      javax.inject.Provider<InAppReviewer> inAppReviewerProvider,
      javax.inject.Provider<MarketplaceHomeTrackingRepository> marketplaceHomeTrackingRepositoryProvider,
      javax.inject.Provider<SettingsPersister> settingsPersisterProvider,
      javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider,
      javax.inject.Provider<XtraDeepLinkEventBus> xtraDeepLinkEventBusProvider,
      javax.inject.Provider<PersonalisedOfferSyncService> personalisedOfferSyncServiceProvider,
      javax.inject.Provider<XtraOnboardingAvailabilityUseCase> xtraOnboardingAvailabilityUseCaseProvider) {
    // Each javax provider is wrapped with Providers.asDaggerProvider so that every field keeps a
    // single type. The wrapping is done argument by argument, and this list must keep the
    // constructor's order because the two dispatcher providers share a type.
    return new MainActivityViewModel_Factory(Providers.asDaggerProvider(loginNotificationProvider), Providers.asDaggerProvider(loyaltyCustomerManagerProvider), Providers.asDaggerProvider(loyaltyCustomerRepositoryProvider), Providers.asDaggerProvider(observeMarketplaceSessionUseCaseProvider), Providers.asDaggerProvider(updateMarketplaceSessionStateUseCaseProvider), Providers.asDaggerProvider(cookieObserverManagerProvider), Providers.asDaggerProvider(authControllerProvider), Providers.asDaggerProvider(cidaasTokenManagerProvider), Providers.asDaggerProvider(personalisationConsentRepositoryProvider), Providers.asDaggerProvider(getHomeStoreInfoFlowUseCaseProvider), Providers.asDaggerProvider(getMpNavDirectionByIntentUseCaseProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(handleUmbrellaRefreshUseCaseProvider), Providers.asDaggerProvider(couponActivationObserverProvider), Providers.asDaggerProvider(xtraCouponActivationEventPublisherProvider), Providers.asDaggerProvider(inAppReviewerProvider), Providers.asDaggerProvider(marketplaceHomeTrackingRepositoryProvider), Providers.asDaggerProvider(settingsPersisterProvider), Providers.asDaggerProvider(mainDispatcherProvider), Providers.asDaggerProvider(xtraDeepLinkEventBusProvider), Providers.asDaggerProvider(personalisedOfferSyncServiceProvider), Providers.asDaggerProvider(xtraOnboardingAvailabilityUseCaseProvider));
  }

  public static MainActivityViewModel newInstance(
      @Nullable LoginNotificationProvider loginNotificationProvider,
      LoyaltyCustomerManager loyaltyCustomerManager,
      LoyaltyCustomerRepository loyaltyCustomerRepository,
      ObserveMarketplaceSessionUseCase observeMarketplaceSessionUseCase,
      UpdateSessionStateUseCase updateSessionStateUseCase,
      CookieObserverManager cookieObserverManager, AuthController authController,
      CidaasTokenManager cidaasTokenManager,
      PersonalisationConsentRepository personalisationConsentRepository,
      GetHomeStoreInfoFlowUseCase getHomeStoreInfoFlowUseCase,
      GetMpNavDirectionByIntentUseCase getMpNavDirectionByIntentUseCase,
      CoroutineDispatcher ioDispatcher, HandleUmbrellaRefreshUseCase handleUmbrellaRefreshUseCase,
      CouponActivationObserver couponActivationObserver,
      XtraCouponActivationEventPublisher xtraCouponActivationEventPublisher,
      InAppReviewer inAppReviewer,
      MarketplaceHomeTrackingRepository marketplaceHomeTrackingRepository,
      SettingsPersister settingsPersister, CoroutineDispatcher mainDispatcher,
      XtraDeepLinkEventBus xtraDeepLinkEventBus,
      PersonalisedOfferSyncService personalisedOfferSyncService,
      XtraOnboardingAvailabilityUseCase xtraOnboardingAvailabilityUseCase) {
    // Forwards all 22 arguments by position. ioDispatcher and mainDispatcher are both
    // CoroutineDispatcher, so this order is the only thing that keeps them in their intended
    // constructor slots.
    return new MainActivityViewModel(loginNotificationProvider, loyaltyCustomerManager, loyaltyCustomerRepository, observeMarketplaceSessionUseCase, updateSessionStateUseCase, cookieObserverManager, authController, cidaasTokenManager, personalisationConsentRepository, getHomeStoreInfoFlowUseCase, getMpNavDirectionByIntentUseCase, ioDispatcher, handleUmbrellaRefreshUseCase, couponActivationObserver, xtraCouponActivationEventPublisher, inAppReviewer, marketplaceHomeTrackingRepository, settingsPersister, mainDispatcher, xtraDeepLinkEventBus, personalisedOfferSyncService, xtraOnboardingAvailabilityUseCase);
  }
}
