/*
 * Creates SetPrivaTraPaymentStatusUseCase for Dagger from nine providers: analytics, the PrivaTra
 * managers and payment controller, a dialog holder, an InitPrivaTraForKCardUseCase, a
 * CustomerCardNavController and two coroutine dispatchers. get() resolves every provider and
 * passes the values by position to newInstance, which calls the use case constructor. The
 * InitPrivaTraForKCardUseCase arrives through a provider, so each get() here also asks that
 * provider for a use case. The two create overloads fill the same nine fields.
 */
package com.zalrelio.crm.ui.customercard.privatra;

import com.zalrelio.common.customercard.CustomerCardNavController;
import com.zalrelio.common.facade.privatra.PrivaTraAlwaysOnManager;
import com.zalrelio.common.facade.privatra.PrivaTraDialogHolderInterface;
import com.zalrelio.common.facade.privatra.PrivaTraManager;
import com.zalrelio.common.facade.privatra.PrivaTraPaymentController;
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Assembles SetPrivaTraPaymentStatusUseCase from nine dependencies, one of which,
 * InitPrivaTraForKCardUseCase, is itself a use case.
 */
public final class SetPrivaTraPaymentStatusUseCase_Factory implements Factory<SetPrivaTraPaymentStatusUseCase> {
  private final Provider<PrivaTraAnalyticsManager> privaTraAnalyticsManagerProvider;

  private final Provider<PrivaTraManager> privaTraManagerProvider;

  private final Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider;

  private final Provider<PrivaTraAlwaysOnManager> privaTraAlwaysOnManagerProvider;

  private final Provider<PrivaTraDialogHolderInterface> privaTraDialogHolderProvider;

  /**
   * Supplies a ready-built use case rather than its parts, so this factory does not depend on the
   * four inputs InitPrivaTraForKCardUseCase needs.
   */
  private final Provider<InitPrivaTraForKCardUseCase> initPrivaTraForKCardUseCaseProvider;

  private final Provider<CustomerCardNavController> customerCardNavControllerProvider;

  /**
   * The I/O and main dispatchers share the type CoroutineDispatcher, so only their position tells
   * them apart. Throughout this class the eighth argument is the I/O one and the ninth is the main
   * one.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Stores the nine providers without calling any of them; nothing is resolved until get().
   */
  public SetPrivaTraPaymentStatusUseCase_Factory(
      Provider<PrivaTraAnalyticsManager> privaTraAnalyticsManagerProvider,
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider,
      Provider<PrivaTraAlwaysOnManager> privaTraAlwaysOnManagerProvider,
      Provider<PrivaTraDialogHolderInterface> privaTraDialogHolderProvider,
      Provider<InitPrivaTraForKCardUseCase> initPrivaTraForKCardUseCaseProvider,
      Provider<CustomerCardNavController> customerCardNavControllerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.privaTraAnalyticsManagerProvider = privaTraAnalyticsManagerProvider;
    this.privaTraManagerProvider = privaTraManagerProvider;
    this.privaTraPaymentControllerProvider = privaTraPaymentControllerProvider;
    this.privaTraAlwaysOnManagerProvider = privaTraAlwaysOnManagerProvider;
    this.privaTraDialogHolderProvider = privaTraDialogHolderProvider;
    this.initPrivaTraForKCardUseCaseProvider = initPrivaTraForKCardUseCaseProvider;
    this.customerCardNavControllerProvider = customerCardNavControllerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  /**
   * Returns a new SetPrivaTraPaymentStatusUseCase on each call. Any reuse of instances depends on
   * how the binding is scoped.
   */
  @Override
  public SetPrivaTraPaymentStatusUseCase get() {
    // Providers are asked left to right in field order. For example, if
    // customerCardNavControllerProvider, the seventh, throws, the six before it have already been
    // called and the two dispatcher providers are not.
    return newInstance(privaTraAnalyticsManagerProvider.get(), privaTraManagerProvider.get(), privaTraPaymentControllerProvider.get(), privaTraAlwaysOnManagerProvider.get(), privaTraDialogHolderProvider.get(), initPrivaTraForKCardUseCaseProvider.get(), customerCardNavControllerProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static SetPrivaTraPaymentStatusUseCase_Factory create(
      javax.inject.Provider<PrivaTraAnalyticsManager> privaTraAnalyticsManagerProvider,
      javax.inject.Provider<PrivaTraManager> privaTraManagerProvider,
      javax.inject.Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider,
      javax.inject.Provider<PrivaTraAlwaysOnManager> privaTraAlwaysOnManagerProvider,
      javax.inject.Provider<PrivaTraDialogHolderInterface> privaTraDialogHolderProvider,
      javax.inject.Provider<InitPrivaTraForKCardUseCase> initPrivaTraForKCardUseCaseProvider,
      javax.inject.Provider<CustomerCardNavController> customerCardNavControllerProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider in the same order as
    // the parameters. Swapping the two dispatcher arguments here would still compile, since both
    // wrap Provider<CoroutineDispatcher>.
    return new SetPrivaTraPaymentStatusUseCase_Factory(Providers.asDaggerProvider(privaTraAnalyticsManagerProvider), Providers.asDaggerProvider(privaTraManagerProvider), Providers.asDaggerProvider(privaTraPaymentControllerProvider), Providers.asDaggerProvider(privaTraAlwaysOnManagerProvider), Providers.asDaggerProvider(privaTraDialogHolderProvider), Providers.asDaggerProvider(initPrivaTraForKCardUseCaseProvider), Providers.asDaggerProvider(customerCardNavControllerProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(mainDispatcherProvider));
  }

  public static SetPrivaTraPaymentStatusUseCase_Factory create(
      Provider<PrivaTraAnalyticsManager> privaTraAnalyticsManagerProvider,
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider,
      Provider<PrivaTraAlwaysOnManager> privaTraAlwaysOnManagerProvider,
      Provider<PrivaTraDialogHolderInterface> privaTraDialogHolderProvider,
      Provider<InitPrivaTraForKCardUseCase> initPrivaTraForKCardUseCaseProvider,
      Provider<CustomerCardNavController> customerCardNavControllerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    // Passes the Dagger providers straight through in parameter order, which is what keeps the two
    // dispatcher providers apart.
    return new SetPrivaTraPaymentStatusUseCase_Factory(privaTraAnalyticsManagerProvider, privaTraManagerProvider, privaTraPaymentControllerProvider, privaTraAlwaysOnManagerProvider, privaTraDialogHolderProvider, initPrivaTraForKCardUseCaseProvider, customerCardNavControllerProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Builds the use case from already-resolved values, with no provider involved. Callers outside
   * Dagger must pass ioDispatcher before mainDispatcher, matching the constructor.
   */
  public static SetPrivaTraPaymentStatusUseCase newInstance(
      PrivaTraAnalyticsManager privaTraAnalyticsManager, PrivaTraManager privaTraManager,
      PrivaTraPaymentController privaTraPaymentController,
      PrivaTraAlwaysOnManager privaTraAlwaysOnManager,
      PrivaTraDialogHolderInterface privaTraDialogHolder,
      InitPrivaTraForKCardUseCase initPrivaTraForKCardUseCase,
      CustomerCardNavController customerCardNavController, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new SetPrivaTraPaymentStatusUseCase(privaTraAnalyticsManager, privaTraManager, privaTraPaymentController, privaTraAlwaysOnManager, privaTraDialogHolder, initPrivaTraForKCardUseCase, customerCardNavController, ioDispatcher, mainDispatcher);
  }
}
