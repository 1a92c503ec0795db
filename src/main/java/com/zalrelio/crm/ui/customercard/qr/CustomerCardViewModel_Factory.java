/*
 * Creates CustomerCardViewModel instances for injection from nineteen providers, one per
 * constructor argument. get() resolves every provider and passes the values to newInstance, which
 * calls the constructor directly; newInstance can also be used with values already in hand. The
 * two create overloads accept either javax.inject or Dagger providers and store Dagger providers
 * either way. Several of the same types, such as ViewManager, CRMFacade, BottomNavigation,
 * FeaturesManager, CustomerCardAnalyticsHelper and KQRCodeParser, are also supplied to the
 * fragment injector or the module factory, so whether those collaborators are shared depends on
 * how their providers are bound.
 */
package com.zalrelio.crm.ui.customercard.qr;

import com.zalrelio.common.facade.BottomNavigation;
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageSharedPrefManager;
import com.zalrelio.common.facade.crm.shoppinghistory.GetDigitalReceiptToggleOnMessageEnabledUseCase;
import com.zalrelio.common.facade.payment.MPayCountryRemoteLogger;
import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;
import com.zalrelio.core.common.api.XtraFeaturesManager;
import com.zalrelio.crm.analytics.CustomerCardAnalyticsHelper;
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository;
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;
import com.zalrelio.crm.business.shoppinghistory.DigitalReceiptToggleStatusHelper;
import com.zalrelio.crm.facade.CRMFacade;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.util.BarcodeBitmapGenerator;
import com.zalrelio.util.qr.KQRCodeParser;
import com.zalrelio.xtra.contract.activated_benefits.GetActivatedBenefitsCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * No view model is kept between calls, so each get() yields a new one built from freshly resolved
 * arguments.
 */
public final class CustomerCardViewModel_Factory implements Factory<CustomerCardViewModel> {
  /**
   * Provider fields mirror the view model's constructor parameters one for one; adding a
   * dependency there means adding a field, a constructor parameter, a parameter in both create
   * overloads, and an argument in get() and newInstance here.
   */
  private final Provider<LoyaltyCustomerRepository> loyaltyCustomerRepositoryProvider;

  private final Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider;

  private final Provider<LoyaltyPermissionHelper> loyaltyPermissionHelperProvider;

  private final Provider<DigitalReceiptToggleStatusHelper> digitalReceiptToggleStatusHelperProvider;

  /**
   * The same KQRCodeParser type also feeds the PrivaTra use-case factory, so whether the two share
   * a parser depends on its binding.
   */
  private final Provider<KQRCodeParser> kqrCodeParserProvider;

  private final Provider<CRMFacade> crmFacadeProvider;

  private final Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider;

  private final Provider<MPayCountryRemoteLogger> mPayCountryRemoteLoggerProvider;

  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<BottomNavigation> bottomNavigationProvider;

  /**
   * Feeds the constructor's bitmapGenerator parameter; the field name drops the Barcode prefix of
   * its type.
   */
  private final Provider<BarcodeBitmapGenerator> bitmapGeneratorProvider;

  private final Provider<DigitalReceiptMessageSharedPrefManager> digitalReceiptMessageSharedPrefManagerProvider;

  private final Provider<GetDigitalReceiptToggleOnMessageEnabledUseCase> getDigitalReceiptToggleOnMessageEnabledUseCaseProvider;

  private final Provider<GetActivatedBenefitsCountUseCase> getActivatedBenefitsCountUseCaseProvider;

  private final Provider<XtraFeaturesManager> xtraFeaturesManagerProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  private final Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider;

  /**
   * ioDispatcherProvider and defaultDispatcherProvider share the type CoroutineDispatcher, so the
   * compiler cannot catch them being swapped; only their position in each parameter list keeps the
   * IO dispatcher in the ioDispatcher slot.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Second dispatcher; it must stay after ioDispatcherProvider in the constructor, both create
   * overloads, get() and newInstance.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  /**
   * Stores the providers without null checks; a null one fails only when get() is first called.
   */
  public CustomerCardViewModel_Factory(
      Provider<LoyaltyCustomerRepository> loyaltyCustomerRepositoryProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<LoyaltyPermissionHelper> loyaltyPermissionHelperProvider,
      Provider<DigitalReceiptToggleStatusHelper> digitalReceiptToggleStatusHelperProvider,
      Provider<KQRCodeParser> kqrCodeParserProvider, Provider<CRMFacade> crmFacadeProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      Provider<MPayCountryRemoteLogger> mPayCountryRemoteLoggerProvider,
      Provider<ViewManager> viewManagerProvider,
      Provider<BottomNavigation> bottomNavigationProvider,
      Provider<BarcodeBitmapGenerator> bitmapGeneratorProvider,
      Provider<DigitalReceiptMessageSharedPrefManager> digitalReceiptMessageSharedPrefManagerProvider,
      Provider<GetDigitalReceiptToggleOnMessageEnabledUseCase> getDigitalReceiptToggleOnMessageEnabledUseCaseProvider,
      Provider<GetActivatedBenefitsCountUseCase> getActivatedBenefitsCountUseCaseProvider,
      Provider<XtraFeaturesManager> xtraFeaturesManagerProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.loyaltyCustomerRepositoryProvider = loyaltyCustomerRepositoryProvider;
    this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
    this.loyaltyPermissionHelperProvider = loyaltyPermissionHelperProvider;
    this.digitalReceiptToggleStatusHelperProvider = digitalReceiptToggleStatusHelperProvider;
    this.kqrCodeParserProvider = kqrCodeParserProvider;
    this.crmFacadeProvider = crmFacadeProvider;
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
    this.mPayCountryRemoteLoggerProvider = mPayCountryRemoteLoggerProvider;
    this.viewManagerProvider = viewManagerProvider;
    this.bottomNavigationProvider = bottomNavigationProvider;
    this.bitmapGeneratorProvider = bitmapGeneratorProvider;
    this.digitalReceiptMessageSharedPrefManagerProvider = digitalReceiptMessageSharedPrefManagerProvider;
    this.getDigitalReceiptToggleOnMessageEnabledUseCaseProvider = getDigitalReceiptToggleOnMessageEnabledUseCaseProvider;
    this.getActivatedBenefitsCountUseCaseProvider = getActivatedBenefitsCountUseCaseProvider;
    this.xtraFeaturesManagerProvider = xtraFeaturesManagerProvider;
    this.featuresManagerProvider = featuresManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    // Fields are assigned by name, so a dispatcher mix-up could only come from a caller passing
    // the two arguments in the wrong order.
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public CustomerCardViewModel get() {
    // Calls get() on all nineteen providers left to right in argument order, then builds the view
    // model; if any provider throws, no view model is created and the values already resolved are
    // dropped.
    return newInstance(loyaltyCustomerRepositoryProvider.get(), loyaltyCustomerManagerProvider.get(), loyaltyPermissionHelperProvider.get(), digitalReceiptToggleStatusHelperProvider.get(), kqrCodeParserProvider.get(), crmFacadeProvider.get(), getHomeStoreCountryCodeUseCaseProvider.get(), mPayCountryRemoteLoggerProvider.get(), viewManagerProvider.get(), bottomNavigationProvider.get(), bitmapGeneratorProvider.get(), digitalReceiptMessageSharedPrefManagerProvider.get(), getDigitalReceiptToggleOnMessageEnabledUseCaseProvider.get(), getActivatedBenefitsCountUseCaseProvider.get(), xtraFeaturesManagerProvider.get(), featuresManagerProvider.get(), analyticsHelperProvider.get(), ioDispatcherProvider.get(), defaultDispatcherProvider.get());
  }

  /**
   * javax.inject overload: each provider is wrapped with Providers.asDaggerProvider before
   * reaching the constructor, so get() deals with only one provider type.
   */
  public static CustomerCardViewModel_Factory create(
      javax.inject.Provider<LoyaltyCustomerRepository> loyaltyCustomerRepositoryProvider,
      javax.inject.Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      javax.inject.Provider<LoyaltyPermissionHelper> loyaltyPermissionHelperProvider,
      javax.inject.Provider<DigitalReceiptToggleStatusHelper> digitalReceiptToggleStatusHelperProvider,
      javax.inject.Provider<KQRCodeParser> kqrCodeParserProvider,
      javax.inject.Provider<CRMFacade> crmFacadeProvider,
      javax.inject.Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      javax.inject.Provider<MPayCountryRemoteLogger> mPayCountryRemoteLoggerProvider,
      javax.inject.Provider<ViewManager> viewManagerProvider,
      javax.inject.Provider<BottomNavigation> bottomNavigationProvider,
      javax.inject.Provider<BarcodeBitmapGenerator> bitmapGeneratorProvider,
      javax.inject.Provider<DigitalReceiptMessageSharedPrefManager> digitalReceiptMessageSharedPrefManagerProvider,
      javax.inject.Provider<GetDigitalReceiptToggleOnMessageEnabledUseCase> getDigitalReceiptToggleOnMessageEnabledUseCaseProvider,
      javax.inject.Provider<GetActivatedBenefitsCountUseCase> getActivatedBenefitsCountUseCaseProvider,
      javax.inject.Provider<XtraFeaturesManager> xtraFeaturesManagerProvider,
      javax.inject.Provider<FeaturesManager> featuresManagerProvider,
      javax.inject.Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    // Wrapping keeps the parameter order, so the constructor sees the same order as from the
    // Dagger-provider overload.
    return new CustomerCardViewModel_Factory(Providers.asDaggerProvider(loyaltyCustomerRepositoryProvider), Providers.asDaggerProvider(loyaltyCustomerManagerProvider), Providers.asDaggerProvider(loyaltyPermissionHelperProvider), Providers.asDaggerProvider(digitalReceiptToggleStatusHelperProvider), Providers.asDaggerProvider(kqrCodeParserProvider), Providers.asDaggerProvider(crmFacadeProvider), Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider), Providers.asDaggerProvider(mPayCountryRemoteLoggerProvider), Providers.asDaggerProvider(viewManagerProvider), Providers.asDaggerProvider(bottomNavigationProvider), Providers.asDaggerProvider(bitmapGeneratorProvider), Providers.asDaggerProvider(digitalReceiptMessageSharedPrefManagerProvider), Providers.asDaggerProvider(getDigitalReceiptToggleOnMessageEnabledUseCaseProvider), Providers.asDaggerProvider(getActivatedBenefitsCountUseCaseProvider), Providers.asDaggerProvider(xtraFeaturesManagerProvider), Providers.asDaggerProvider(featuresManagerProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(defaultDispatcherProvider));
  }

  /**
   * Dagger-provider overload: arguments pass straight to the constructor in the same order.
   */
  public static CustomerCardViewModel_Factory create(
      Provider<LoyaltyCustomerRepository> loyaltyCustomerRepositoryProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<LoyaltyPermissionHelper> loyaltyPermissionHelperProvider,
      Provider<DigitalReceiptToggleStatusHelper> digitalReceiptToggleStatusHelperProvider,
      Provider<KQRCodeParser> kqrCodeParserProvider, Provider<CRMFacade> crmFacadeProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      Provider<MPayCountryRemoteLogger> mPayCountryRemoteLoggerProvider,
      Provider<ViewManager> viewManagerProvider,
      Provider<BottomNavigation> bottomNavigationProvider,
      Provider<BarcodeBitmapGenerator> bitmapGeneratorProvider,
      Provider<DigitalReceiptMessageSharedPrefManager> digitalReceiptMessageSharedPrefManagerProvider,
      Provider<GetDigitalReceiptToggleOnMessageEnabledUseCase> getDigitalReceiptToggleOnMessageEnabledUseCaseProvider,
      Provider<GetActivatedBenefitsCountUseCase> getActivatedBenefitsCountUseCaseProvider,
      Provider<XtraFeaturesManager> xtraFeaturesManagerProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    // Argument order here must match the constructor's exactly; with the two CoroutineDispatcher
    // parameters at the end, swapping them would still compile.
    return new CustomerCardViewModel_Factory(loyaltyCustomerRepositoryProvider, loyaltyCustomerManagerProvider, loyaltyPermissionHelperProvider, digitalReceiptToggleStatusHelperProvider, kqrCodeParserProvider, crmFacadeProvider, getHomeStoreCountryCodeUseCaseProvider, mPayCountryRemoteLoggerProvider, viewManagerProvider, bottomNavigationProvider, bitmapGeneratorProvider, digitalReceiptMessageSharedPrefManagerProvider, getDigitalReceiptToggleOnMessageEnabledUseCaseProvider, getActivatedBenefitsCountUseCaseProvider, xtraFeaturesManagerProvider, featuresManagerProvider, analyticsHelperProvider, ioDispatcherProvider, defaultDispatcherProvider);
  }

  /**
   * Static, so a caller that already holds every dependency can build a view model without any
   * providers; no null check on the result is needed, because a constructor call cannot yield
   * null.
   */
  public static CustomerCardViewModel newInstance(
      LoyaltyCustomerRepository loyaltyCustomerRepository,
      LoyaltyCustomerManager loyaltyCustomerManager,
      LoyaltyPermissionHelper loyaltyPermissionHelper,
      DigitalReceiptToggleStatusHelper digitalReceiptToggleStatusHelper,
      KQRCodeParser kqrCodeParser, CRMFacade crmFacade,
      GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase,
      MPayCountryRemoteLogger mPayCountryRemoteLogger, ViewManager viewManager,
      BottomNavigation bottomNavigation, BarcodeBitmapGenerator bitmapGenerator,
      DigitalReceiptMessageSharedPrefManager digitalReceiptMessageSharedPrefManager,
      GetDigitalReceiptToggleOnMessageEnabledUseCase getDigitalReceiptToggleOnMessageEnabledUseCase,
      GetActivatedBenefitsCountUseCase getActivatedBenefitsCountUseCase,
      XtraFeaturesManager xtraFeaturesManager, FeaturesManager featuresManager,
      CustomerCardAnalyticsHelper analyticsHelper, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher defaultDispatcher) {
    // Arguments are forwarded as received, nulls included, and no check happens here.
    return new CustomerCardViewModel(loyaltyCustomerRepository, loyaltyCustomerManager, loyaltyPermissionHelper, digitalReceiptToggleStatusHelper, kqrCodeParser, crmFacade, getHomeStoreCountryCodeUseCase, mPayCountryRemoteLogger, viewManager, bottomNavigation, bitmapGenerator, digitalReceiptMessageSharedPrefManager, getDigitalReceiptToggleOnMessageEnabledUseCase, getActivatedBenefitsCountUseCase, xtraFeaturesManager, featuresManager, analyticsHelper, ioDispatcher, defaultDispatcher);
  }
}
