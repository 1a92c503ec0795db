/*
 * Builds CustomerCardTopViewModel instances from three providers. get reads each provider once and
 * hands the values to newInstance, which calls the view model's three-argument constructor. The
 * create overloads accept either provider kind, and the javax ones are wrapped before they are
 * stored.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.topfragment;

import com.zalrelio.common.customercard.CustomerCardNavController;
import com.zalrelio.common.facade.privatra.PrivaTraPaymentController;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerCardTopViewModel_Factory implements Factory<CustomerCardTopViewModel> {
  private final Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider;

  private final Provider<CustomerCardNavController> customerCardNavControllerProvider;

  private final Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider;

  public CustomerCardTopViewModel_Factory(Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<CustomerCardNavController> customerCardNavControllerProvider,
      Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider) {
    this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
    this.customerCardNavControllerProvider = customerCardNavControllerProvider;
    this.privaTraPaymentControllerProvider = privaTraPaymentControllerProvider;
  }

  /**
   * No caching happens here, so each get call builds a new view model; any sharing has to come
   * from the binding that uses this factory.
   */
  @Override
  public CustomerCardTopViewModel get() {
    // Providers are read in constructor-argument order: loyalty customer manager, nav controller,
    // then the PrivaTra payment controller.
    return newInstance(loyaltyCustomerManagerProvider.get(), customerCardNavControllerProvider.get(), privaTraPaymentControllerProvider.get());
  }

  /**
   * Adapts javax.inject.Provider arguments through Providers.asDaggerProvider so the stored fields
   * always have the dagger.internal.Provider type.
   */
  public static CustomerCardTopViewModel_Factory create(
      javax.inject.Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      javax.inject.Provider<CustomerCardNavController> customerCardNavControllerProvider,
      javax.inject.Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider) {
    return new CustomerCardTopViewModel_Factory(Providers.asDaggerProvider(loyaltyCustomerManagerProvider), Providers.asDaggerProvider(customerCardNavControllerProvider), Providers.asDaggerProvider(privaTraPaymentControllerProvider));
  }

  public static CustomerCardTopViewModel_Factory create(
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<CustomerCardNavController> customerCardNavControllerProvider,
      Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider) {
    return new CustomerCardTopViewModel_Factory(loyaltyCustomerManagerProvider, customerCardNavControllerProvider, privaTraPaymentControllerProvider);
  }

  /**
   * This is the only place the view model constructor is called. A change to its parameter list
   * means changing this signature and the argument order in get at the same time.
   */
  public static CustomerCardTopViewModel newInstance(LoyaltyCustomerManager loyaltyCustomerManager,
      CustomerCardNavController customerCardNavController,
      PrivaTraPaymentController privaTraPaymentController) {
    return new CustomerCardTopViewModel(loyaltyCustomerManager, customerCardNavController, privaTraPaymentController);
  }
}
