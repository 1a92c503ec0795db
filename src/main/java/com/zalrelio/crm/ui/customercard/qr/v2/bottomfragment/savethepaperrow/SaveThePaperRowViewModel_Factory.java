/*
 * Builds SaveThePaperRowViewModel objects from eight providers, one per constructor argument. The
 * providers are captured once in final fields. Each get() call asks every provider for a value and
 * hands the eight results to newInstance in the view model's constructor order. Two create
 * overloads feed the constructor, and one of them wraps javax.inject providers first, so callers
 * holding either provider type end up with the same kind of factory.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.savethepaperrow;

import com.zalrelio.crm.analytics.CustomerCardAnalyticsHelper;
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository;
import com.zalrelio.crm.business.customer.UpdateLoyaltyCustomerDigitalReceiptStatusUseCase;
import com.zalrelio.crm.business.shoppinghistory.DigitalReceiptToggleStatusHelper;
import com.zalrelio.crm.ui.customercard.qr.usecases.HasInternetConnectionUseCase;
import com.zalrelio.util.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds no state beyond the provider references, so one factory can serve any number of get()
 * calls. Whether the resulting view models share their dependencies depends only on how each
 * provider scopes what it returns.
 */
public final class SaveThePaperRowViewModel_Factory implements Factory<SaveThePaperRowViewModel> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider;

  private final Provider<DigitalReceiptToggleStatusHelper> digitalReceiptToggleStatusHelperProvider;

  private final Provider<UpdateLoyaltyCustomerDigitalReceiptStatusUseCase> updateLoyaltyCustomerDigitalReceiptStatusUseCaseProvider;

  private final Provider<LoyaltyCustomerRepository> loyaltyCustomerRepositoryProvider;

  private final Provider<HasInternetConnectionUseCase> hasInternetConnectionUseCaseProvider;

  /**
   * This field has the same type as mainDispatcherProvider, so the compiler cannot catch the two
   * being swapped. The constructor, get() and newInstance all keep io before main, and any edit
   * must keep that order in all three.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public SaveThePaperRowViewModel_Factory(Provider<NetworkUtils> networkUtilsProvider,
      Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider,
      Provider<DigitalReceiptToggleStatusHelper> digitalReceiptToggleStatusHelperProvider,
      Provider<UpdateLoyaltyCustomerDigitalReceiptStatusUseCase> updateLoyaltyCustomerDigitalReceiptStatusUseCaseProvider,
      Provider<LoyaltyCustomerRepository> loyaltyCustomerRepositoryProvider,
      Provider<HasInternetConnectionUseCase> hasInternetConnectionUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.digitalReceiptToggleStatusHelperProvider = digitalReceiptToggleStatusHelperProvider;
    this.updateLoyaltyCustomerDigitalReceiptStatusUseCaseProvider = updateLoyaltyCustomerDigitalReceiptStatusUseCaseProvider;
    this.loyaltyCustomerRepositoryProvider = loyaltyCustomerRepositoryProvider;
    this.hasInternetConnectionUseCaseProvider = hasInternetConnectionUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public SaveThePaperRowViewModel get() {
    // The eight get() calls run left to right before newInstance. If one of them throws, no view
    // model is made and the values already fetched go unused.
    return newInstance(networkUtilsProvider.get(), analyticsHelperProvider.get(), digitalReceiptToggleStatusHelperProvider.get(), updateLoyaltyCustomerDigitalReceiptStatusUseCaseProvider.get(), loyaltyCustomerRepositoryProvider.get(), hasInternetConnectionUseCaseProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider, so every
   * stored field has the dagger.internal.Provider type that get() reads.
   */
  public static SaveThePaperRowViewModel_Factory create(
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<DigitalReceiptToggleStatusHelper> digitalReceiptToggleStatusHelperProvider,
      javax.inject.Provider<UpdateLoyaltyCustomerDigitalReceiptStatusUseCase> updateLoyaltyCustomerDigitalReceiptStatusUseCaseProvider,
      javax.inject.Provider<LoyaltyCustomerRepository> loyaltyCustomerRepositoryProvider,
      javax.inject.Provider<HasInternetConnectionUseCase> hasInternetConnectionUseCaseProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new SaveThePaperRowViewModel_Factory(Providers.asDaggerProvider(networkUtilsProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(digitalReceiptToggleStatusHelperProvider), Providers.asDaggerProvider(updateLoyaltyCustomerDigitalReceiptStatusUseCaseProvider), Providers.asDaggerProvider(loyaltyCustomerRepositoryProvider), Providers.asDaggerProvider(hasInternetConnectionUseCaseProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(mainDispatcherProvider));
  }

  /**
   * Passes dagger.internal providers straight to the constructor with no wrapping.
   */
  public static SaveThePaperRowViewModel_Factory create(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider,
      Provider<DigitalReceiptToggleStatusHelper> digitalReceiptToggleStatusHelperProvider,
      Provider<UpdateLoyaltyCustomerDigitalReceiptStatusUseCase> updateLoyaltyCustomerDigitalReceiptStatusUseCaseProvider,
      Provider<LoyaltyCustomerRepository> loyaltyCustomerRepositoryProvider,
      Provider<HasInternetConnectionUseCase> hasInternetConnectionUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new SaveThePaperRowViewModel_Factory(networkUtilsProvider, analyticsHelperProvider, digitalReceiptToggleStatusHelperProvider, updateLoyaltyCustomerDigitalReceiptStatusUseCaseProvider, loyaltyCustomerRepositoryProvider, hasInternetConnectionUseCaseProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Builds one view model from ready values without any providers. It is the only place the view
   * model's constructor is called, so a change to that constructor's parameters must be matched
   * here and in get().
   */
  public static SaveThePaperRowViewModel newInstance(NetworkUtils networkUtils,
      CustomerCardAnalyticsHelper analyticsHelper,
      DigitalReceiptToggleStatusHelper digitalReceiptToggleStatusHelper,
      UpdateLoyaltyCustomerDigitalReceiptStatusUseCase updateLoyaltyCustomerDigitalReceiptStatusUseCase,
      LoyaltyCustomerRepository loyaltyCustomerRepository,
      HasInternetConnectionUseCase hasInternetConnectionUseCase,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new SaveThePaperRowViewModel(networkUtils, analyticsHelper, digitalReceiptToggleStatusHelper, updateLoyaltyCustomerDigitalReceiptStatusUseCase, loyaltyCustomerRepository, hasInternetConnectionUseCase, ioDispatcher, mainDispatcher);
  }
}
