/*
 * Builds PaymentRowViewModel instances from eighteen dependencies. Among them are payment status
 * use cases, scope checks, several payment managers, a countdown timer, a navigation controller,
 * two coroutine dispatchers and the SavedStateHandle. The constructor stores one provider per
 * dependency. get pulls a value from each and passes them to newInstance, which calls the view
 * model's constructor, so every get yields a new view model. The constructor, both create methods,
 * get and newInstance share one argument order, which must stay identical across all five.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.paymentrow;

import androidx.lifecycle.SavedStateHandle;

import com.zalrelio.common.CoreConfig;
import com.zalrelio.common.customercard.CustomerCardNavController;
import com.zalrelio.common.facade.privatra.PrivaTraAlwaysOnManager;
import com.zalrelio.common.facade.privatra.PrivaTraManager;
import com.zalrelio.common.facade.privatra.PrivaTraPaymentController;
import com.zalrelio.common.facade.payment.PaymentWrapper;
import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.crm.analytics.CustomerCardAnalyticsHelper;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;
import com.zalrelio.crm.ui.customercard.privatra.IsPrivaTraScopeUseCase;
import com.zalrelio.crm.ui.customercard.qr.usecases.GetPaymentStatusUseCase;
import com.zalrelio.crm.ui.customercard.qr.usecases.InitPaymentUseCase;
import com.zalrelio.crm.ui.customercard.qr.usecases.IsMPayScopeUseCase;
import com.zalrelio.crm.ui.customercard.qr.usecases.SetPaymentStatusUseCase;
import com.zalrelio.crm.ui.customercard.qr.v2.utils.MPayCountDownTimer;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PaymentRowViewModel_Factory implements Factory<PaymentRowViewModel> {
  /**
   * Each dependency is held as a provider, so its value is fetched only when get runs, not when
   * the factory is built.
   */
  private final Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider;

  private final Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider;

  private final Provider<SetPaymentStatusUseCase> setPaymentStatusUseCaseProvider;

  private final Provider<IsPrivaTraScopeUseCase> isPrivaTraScopeUseCaseProvider;

  /**
   * IsPrivaTraScopeUseCase and IsMPayScopeUseCase are distinct types, so a swap between them in
   * any argument list fails to compile, unlike a swap of the dispatchers.
   */
  private final Provider<IsMPayScopeUseCase> isMPayScopeUseCaseProvider;

  private final Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  private final Provider<CoreConfig> coreConfigProvider;

  private final Provider<PrivaTraAlwaysOnManager> privaTraAlwaysOnManagerProvider;

  private final Provider<PrivaTraManager> privaTraManagerProvider;

  private final Provider<PaymentWrapper> paymentWrapperProvider;

  /**
   * The timer is fetched on every get. Whether two view models share one MPayCountDownTimer
   * depends on what this provider returns, not on this factory.
   */
  private final Provider<MPayCountDownTimer> countDownTimerProvider;

  private final Provider<CustomerCardNavController> customerCardNavControllerProvider;

  /**
   * ioDispatcherProvider and mainDispatcherProvider share the type Provider<CoroutineDispatcher>,
   * so the compiler cannot tell them apart. Only their position keeps the I/O dispatcher from
   * being passed where the main one is expected.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider;

  private final Provider<InitPaymentUseCase> initPaymentUseCaseProvider;

  /**
   * The SavedStateHandle is fetched through its provider like every other dependency each time get
   * runs. Each view model receives whatever handle the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The constructor only copies references and queries no provider, so building the factory
   * creates no dependency. A null provider is not noticed until get calls it and fails.
   */
  public PaymentRowViewModel_Factory(Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<SetPaymentStatusUseCase> setPaymentStatusUseCaseProvider,
      Provider<IsPrivaTraScopeUseCase> isPrivaTraScopeUseCaseProvider,
      Provider<IsMPayScopeUseCase> isMPayScopeUseCaseProvider,
      Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<CoreConfig> coreConfigProvider,
      Provider<PrivaTraAlwaysOnManager> privaTraAlwaysOnManagerProvider,
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<PaymentWrapper> paymentWrapperProvider,
      Provider<MPayCountDownTimer> countDownTimerProvider,
      Provider<CustomerCardNavController> customerCardNavControllerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<InitPaymentUseCase> initPaymentUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.getPaymentStatusUseCaseProvider = getPaymentStatusUseCaseProvider;
    this.setPaymentStatusUseCaseProvider = setPaymentStatusUseCaseProvider;
    this.isPrivaTraScopeUseCaseProvider = isPrivaTraScopeUseCaseProvider;
    this.isMPayScopeUseCaseProvider = isMPayScopeUseCaseProvider;
    this.privaTraPaymentControllerProvider = privaTraPaymentControllerProvider;
    this.featuresManagerProvider = featuresManagerProvider;
    this.coreConfigProvider = coreConfigProvider;
    this.privaTraAlwaysOnManagerProvider = privaTraAlwaysOnManagerProvider;
    this.privaTraManagerProvider = privaTraManagerProvider;
    this.paymentWrapperProvider = paymentWrapperProvider;
    this.countDownTimerProvider = countDownTimerProvider;
    this.customerCardNavControllerProvider = customerCardNavControllerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
    this.initPaymentUseCaseProvider = initPaymentUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PaymentRowViewModel get() {
    // Calls get on all eighteen providers, left to right in field order, before the view model is
    // built. If any provider throws, the earlier values have already been created and no view
    // model is returned. For example, the fourteenth and fifteenth values are the I/O and main
    // dispatchers, matching newInstance's fourteenth and fifteenth parameters.
    return newInstance(analyticsHelperProvider.get(), getPaymentStatusUseCaseProvider.get(), setPaymentStatusUseCaseProvider.get(), isPrivaTraScopeUseCaseProvider.get(), isMPayScopeUseCaseProvider.get(), privaTraPaymentControllerProvider.get(), featuresManagerProvider.get(), coreConfigProvider.get(), privaTraAlwaysOnManagerProvider.get(), privaTraManagerProvider.get(), paymentWrapperProvider.get(), countDownTimerProvider.get(), customerCardNavControllerProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), loyaltyCustomerManagerProvider.get(), initPaymentUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * This overload is for callers with javax.inject providers. Each of the eighteen is wrapped by
   * Providers.asDaggerProvider, in the same order, before it reaches the constructor.
   */
  public static PaymentRowViewModel_Factory create(
      javax.inject.Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      javax.inject.Provider<SetPaymentStatusUseCase> setPaymentStatusUseCaseProvider,
      javax.inject.Provider<IsPrivaTraScopeUseCase> isPrivaTraScopeUseCaseProvider,
      javax.inject.Provider<IsMPayScopeUseCase> isMPayScopeUseCaseProvider,
      javax.inject.Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider,
      javax.inject.Provider<FeaturesManager> featuresManagerProvider,
      javax.inject.Provider<CoreConfig> coreConfigProvider,
      javax.inject.Provider<PrivaTraAlwaysOnManager> privaTraAlwaysOnManagerProvider,
      javax.inject.Provider<PrivaTraManager> privaTraManagerProvider,
      javax.inject.Provider<PaymentWrapper> paymentWrapperProvider,
      javax.inject.Provider<MPayCountDownTimer> countDownTimerProvider,
      javax.inject.Provider<CustomerCardNavController> customerCardNavControllerProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider,
      javax.inject.Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      javax.inject.Provider<InitPaymentUseCase> initPaymentUseCaseProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PaymentRowViewModel_Factory(Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(getPaymentStatusUseCaseProvider), Providers.asDaggerProvider(setPaymentStatusUseCaseProvider), Providers.asDaggerProvider(isPrivaTraScopeUseCaseProvider), Providers.asDaggerProvider(isMPayScopeUseCaseProvider), Providers.asDaggerProvider(privaTraPaymentControllerProvider), Providers.asDaggerProvider(featuresManagerProvider), Providers.asDaggerProvider(coreConfigProvider), Providers.asDaggerProvider(privaTraAlwaysOnManagerProvider), Providers.asDaggerProvider(privaTraManagerProvider), Providers.asDaggerProvider(paymentWrapperProvider), Providers.asDaggerProvider(countDownTimerProvider), Providers.asDaggerProvider(customerCardNavControllerProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(mainDispatcherProvider), Providers.asDaggerProvider(loyaltyCustomerManagerProvider), Providers.asDaggerProvider(initPaymentUseCaseProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * This overload is for callers that already hold Dagger providers. It forwards them unchanged,
   * so it is equivalent to calling the constructor directly.
   */
  public static PaymentRowViewModel_Factory create(
      Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<SetPaymentStatusUseCase> setPaymentStatusUseCaseProvider,
      Provider<IsPrivaTraScopeUseCase> isPrivaTraScopeUseCaseProvider,
      Provider<IsMPayScopeUseCase> isMPayScopeUseCaseProvider,
      Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<CoreConfig> coreConfigProvider,
      Provider<PrivaTraAlwaysOnManager> privaTraAlwaysOnManagerProvider,
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<PaymentWrapper> paymentWrapperProvider,
      Provider<MPayCountDownTimer> countDownTimerProvider,
      Provider<CustomerCardNavController> customerCardNavControllerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<InitPaymentUseCase> initPaymentUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PaymentRowViewModel_Factory(analyticsHelperProvider, getPaymentStatusUseCaseProvider, setPaymentStatusUseCaseProvider, isPrivaTraScopeUseCaseProvider, isMPayScopeUseCaseProvider, privaTraPaymentControllerProvider, featuresManagerProvider, coreConfigProvider, privaTraAlwaysOnManagerProvider, privaTraManagerProvider, paymentWrapperProvider, countDownTimerProvider, customerCardNavControllerProvider, ioDispatcherProvider, mainDispatcherProvider, loyaltyCustomerManagerProvider, initPaymentUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * A static entry point that constructs the view model from ready values without a factory.
   * Parameters go straight through in the same order, with no null checks or defaults, so swapping
   * the two CoroutineDispatcher arguments would still compile.
   */
  public static PaymentRowViewModel newInstance(CustomerCardAnalyticsHelper analyticsHelper,
      GetPaymentStatusUseCase getPaymentStatusUseCase,
      SetPaymentStatusUseCase setPaymentStatusUseCase, IsPrivaTraScopeUseCase isPrivaTraScopeUseCase,
      IsMPayScopeUseCase isMPayScopeUseCase, PrivaTraPaymentController privaTraPaymentController,
      FeaturesManager featuresManager, CoreConfig coreConfig,
      PrivaTraAlwaysOnManager privaTraAlwaysOnManager, PrivaTraManager privaTraManager,
      PaymentWrapper paymentWrapper, MPayCountDownTimer countDownTimer,
      CustomerCardNavController customerCardNavController, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, LoyaltyCustomerManager loyaltyCustomerManager,
      InitPaymentUseCase initPaymentUseCase, SavedStateHandle savedStateHandle) {
    // A new PaymentRowViewModel is created on every call and nothing is cached here. Any sharing
    // between view models depends only on the values passed in.
    return new PaymentRowViewModel(analyticsHelper, getPaymentStatusUseCase, setPaymentStatusUseCase, isPrivaTraScopeUseCase, isMPayScopeUseCase, privaTraPaymentController, featuresManager, coreConfig, privaTraAlwaysOnManager, privaTraManager, paymentWrapper, countDownTimer, customerCardNavController, ioDispatcher, mainDispatcher, loyaltyCustomerManager, initPaymentUseCase, savedStateHandle);
  }
}
