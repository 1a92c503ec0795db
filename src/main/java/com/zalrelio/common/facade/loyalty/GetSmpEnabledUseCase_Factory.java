/*
 * Dagger factory for GetSmpEnabledUseCase built through its constructor. get() takes a
 * LoyaltyCustomerManagerFacade from the stored provider and passes it to newInstance, which calls
 * the constructor directly. Unlike the module-backed factories, there is no module and no null
 * check on the result.
 */
package com.zalrelio.common.facade.loyalty;

import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetSmpEnabledUseCase_Factory implements Factory {
  private final Provider loyaltyCustomerProvider;

  public GetSmpEnabledUseCase_Factory(Provider loyaltyCustomerProvider) {
    this.loyaltyCustomerProvider = loyaltyCustomerProvider;
  }

  @Override
  public GetSmpEnabledUseCase get() {
    return newInstance((LoyaltyCustomerManagerFacade) loyaltyCustomerProvider.get());
  }

  public static GetSmpEnabledUseCase_Factory create(javax.inject.Provider loyaltyCustomerProvider) {
    return new GetSmpEnabledUseCase_Factory(Providers.asDaggerProvider(loyaltyCustomerProvider));
  }

  public static GetSmpEnabledUseCase_Factory create(Provider loyaltyCustomerProvider) {
    return new GetSmpEnabledUseCase_Factory(loyaltyCustomerProvider);
  }

  /**
   * Static, so code that already holds a facade can build the use case without going through a
   * provider.
   */
  public static GetSmpEnabledUseCase newInstance(LoyaltyCustomerManagerFacade loyaltyCustomer) {
    return new GetSmpEnabledUseCase(loyaltyCustomer);
  }
}
