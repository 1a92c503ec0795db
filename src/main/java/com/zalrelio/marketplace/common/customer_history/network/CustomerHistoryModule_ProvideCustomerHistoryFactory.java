/*
 * Builds a CustomerHistoryRepository by handing a MarketingConfigManager to
 * CustomerHistoryModule.provideCustomerHistory and rejecting a null result. get() pulls the
 * manager from its provider and delegates to the static provideCustomerHistory, so each call
 * reaches the module method again. The two create overloads differ only in whether the incoming
 * provider is first adapted from javax.inject to the dagger.internal Provider type.
 */
package com.zalrelio.marketplace.common.customer_history.network;

import com.zalrelio.config.MarketingConfigManager;
import com.zalrelio.marketplace.common.customer_history.domain.CustomerHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerHistoryModule_ProvideCustomerHistoryFactory implements Factory<CustomerHistoryRepository> {
  private final CustomerHistoryModule module;

  private final Provider<MarketingConfigManager> marketingConfigManagerProvider;

  public CustomerHistoryModule_ProvideCustomerHistoryFactory(CustomerHistoryModule module,
      Provider<MarketingConfigManager> marketingConfigManagerProvider) {
    this.module = module;
    this.marketingConfigManagerProvider = marketingConfigManagerProvider;
  }

  @Override
  public CustomerHistoryRepository get() {
    // The manager is fetched on every call, not at construction. If the provider yields a new
    // instance each time, each repository gets its own manager.
    return provideCustomerHistory(module, marketingConfigManagerProvider.get());
  }

  public static CustomerHistoryModule_ProvideCustomerHistoryFactory create(CustomerHistoryModule module,
      javax.inject.Provider<MarketingConfigManager> marketingConfigManagerProvider) {
    return new CustomerHistoryModule_ProvideCustomerHistoryFactory(module, Providers.asDaggerProvider(marketingConfigManagerProvider));
  }

  public static CustomerHistoryModule_ProvideCustomerHistoryFactory create(CustomerHistoryModule module,
      Provider<MarketingConfigManager> marketingConfigManagerProvider) {
    return new CustomerHistoryModule_ProvideCustomerHistoryFactory(module, marketingConfigManagerProvider);
  }

  public static CustomerHistoryRepository provideCustomerHistory(CustomerHistoryModule instance,
      MarketingConfigManager marketingConfigManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerHistory(marketingConfigManager));
  }
}
