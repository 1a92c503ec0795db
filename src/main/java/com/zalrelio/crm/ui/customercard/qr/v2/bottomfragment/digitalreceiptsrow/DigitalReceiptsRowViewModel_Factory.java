/*
 * Builds DigitalReceiptsRowViewModel instances from an analytics helper, a payment controller and
 * a view manager. The providers are kept from construction. Each get fetches one value from every
 * provider and passes them to newInstance, which calls the constructor, so every call produces a
 * separate view model. One create overload takes Dagger providers as they are; the other adapts
 * javax.inject providers first.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.digitalreceiptsrow;

import com.zalrelio.common.facade.privatra.PrivaTraPaymentController;
import com.zalrelio.crm.analytics.CustomerCardAnalyticsHelper;
import com.zalrelio.uicore.navigation.ViewManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DigitalReceiptsRowViewModel_Factory implements Factory<DigitalReceiptsRowViewModel> {
  private final Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider;

  private final Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider;

  private final Provider<ViewManager> viewManagerProvider;

  public DigitalReceiptsRowViewModel_Factory(
      Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider,
      Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider,
      Provider<ViewManager> viewManagerProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.privaTraPaymentControllerProvider = privaTraPaymentControllerProvider;
    this.viewManagerProvider = viewManagerProvider;
  }

  @Override
  public DigitalReceiptsRowViewModel get() {
    // The providers are queried in field order because Java evaluates arguments left to right. The
    // positions must line up with newInstance's parameters.
    return newInstance(analyticsHelperProvider.get(), privaTraPaymentControllerProvider.get(), viewManagerProvider.get());
  }

  public static DigitalReceiptsRowViewModel_Factory create(
      javax.inject.Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider,
      javax.inject.Provider<ViewManager> viewManagerProvider) {
    // Each javax.inject.Provider is adapted with Providers.asDaggerProvider, so the constructor
    // only receives Dagger providers.
    return new DigitalReceiptsRowViewModel_Factory(Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(privaTraPaymentControllerProvider), Providers.asDaggerProvider(viewManagerProvider));
  }

  public static DigitalReceiptsRowViewModel_Factory create(
      Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider,
      Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider,
      Provider<ViewManager> viewManagerProvider) {
    return new DigitalReceiptsRowViewModel_Factory(analyticsHelperProvider, privaTraPaymentControllerProvider, viewManagerProvider);
  }

  public static DigitalReceiptsRowViewModel newInstance(CustomerCardAnalyticsHelper analyticsHelper,
      PrivaTraPaymentController privaTraPaymentController, ViewManager viewManager) {
    // A plain constructor call with no checks, usable directly when the dependencies are already
    // in hand.
    return new DigitalReceiptsRowViewModel(analyticsHelper, privaTraPaymentController, viewManager);
  }
}
