/*
 * Builds OrderConfirmationViewModel instances from nine dependencies: account data, the cart and
 * customer history repositories, analytics and its item mapper, the get and fetch purchase summary
 * use cases, the confirmation UI mapper and GetPdpNavDirectionsUseCase. The factory stores one
 * provider per dependency. get() resolves every provider once and passes the results to
 * newInstance, which calls the view model constructor. create() and the public constructor are two
 * equivalent ways to build the factory, and callers that already hold the resolved objects can
 * call newInstance alone.
 */
package com.zalrelio.marketplace.checkout.ui.uimodel;

import com.zalrelio.common.account.AccountData;
import com.zalrelio.marketplace.analytics.Analytics;
import com.zalrelio.marketplace.analytics.AnalyticsItemMapper;
import com.zalrelio.marketplace.checkout.domain.FetchPurchaseSummaryUseCase;
import com.zalrelio.marketplace.checkout.domain.GetPurchaseSummaryUseCase;
import com.zalrelio.marketplace.common.customer_history.domain.CustomerHistoryRepository;
import com.zalrelio.marketplace.model.CartRepository;
import com.zalrelio.marketplace.remote_config.domain.GetPdpNavDirectionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderConfirmationViewModel_Factory implements Factory<OrderConfirmationViewModel> {
  /**
   * Holds providers rather than values, so no dependency is resolved until get() runs.
   */
  private final Provider<AccountData> accountDataProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<CustomerHistoryRepository> customerHistoryRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AnalyticsItemMapper> analyticsItemMapperProvider;

  private final Provider<GetPurchaseSummaryUseCase> getPurchaseSummaryUseCaseProvider;

  private final Provider<FetchPurchaseSummaryUseCase> fetchPurchaseSummaryUseCaseProvider;

  private final Provider<OrderConfirmationUiMapper> orderConfirmationUiMapperProvider;

  private final Provider<GetPdpNavDirectionsUseCase> getPdpNavDirectionsUseCaseProvider;

  /**
   * Stores the providers without a null check, so a null provider only fails with a
   * NullPointerException when get() calls it.
   */
  public OrderConfirmationViewModel_Factory(Provider<AccountData> accountDataProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<CustomerHistoryRepository> customerHistoryRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<AnalyticsItemMapper> analyticsItemMapperProvider,
      Provider<GetPurchaseSummaryUseCase> getPurchaseSummaryUseCaseProvider,
      Provider<FetchPurchaseSummaryUseCase> fetchPurchaseSummaryUseCaseProvider,
      Provider<OrderConfirmationUiMapper> orderConfirmationUiMapperProvider,
      Provider<GetPdpNavDirectionsUseCase> getPdpNavDirectionsUseCaseProvider) {
    this.accountDataProvider = accountDataProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.customerHistoryRepositoryProvider = customerHistoryRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsItemMapperProvider = analyticsItemMapperProvider;
    this.getPurchaseSummaryUseCaseProvider = getPurchaseSummaryUseCaseProvider;
    this.fetchPurchaseSummaryUseCaseProvider = fetchPurchaseSummaryUseCaseProvider;
    this.orderConfirmationUiMapperProvider = orderConfirmationUiMapperProvider;
    this.getPdpNavDirectionsUseCaseProvider = getPdpNavDirectionsUseCaseProvider;
  }

  @Override
  public OrderConfirmationViewModel get() {
    // Argument order matches newInstance, which matches the view model constructor. All nine types
    // are distinct, so a swapped pair fails to compile. A new dependency needs a field, a
    // parameter in both constructor and create(), and an argument in get() and newInstance.
    return newInstance(accountDataProvider.get(), cartRepositoryProvider.get(), customerHistoryRepositoryProvider.get(), analyticsProvider.get(), analyticsItemMapperProvider.get(), getPurchaseSummaryUseCaseProvider.get(), fetchPurchaseSummaryUseCaseProvider.get(), orderConfirmationUiMapperProvider.get(), getPdpNavDirectionsUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory on each call, with nothing
   * cached.
   */
  public static OrderConfirmationViewModel_Factory create(
      Provider<AccountData> accountDataProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<CustomerHistoryRepository> customerHistoryRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<AnalyticsItemMapper> analyticsItemMapperProvider,
      Provider<GetPurchaseSummaryUseCase> getPurchaseSummaryUseCaseProvider,
      Provider<FetchPurchaseSummaryUseCase> fetchPurchaseSummaryUseCaseProvider,
      Provider<OrderConfirmationUiMapper> orderConfirmationUiMapperProvider,
      Provider<GetPdpNavDirectionsUseCase> getPdpNavDirectionsUseCaseProvider) {
    return new OrderConfirmationViewModel_Factory(accountDataProvider, cartRepositoryProvider, customerHistoryRepositoryProvider, analyticsProvider, analyticsItemMapperProvider, getPurchaseSummaryUseCaseProvider, fetchPurchaseSummaryUseCaseProvider, orderConfirmationUiMapperProvider, getPdpNavDirectionsUseCaseProvider);
  }

  /**
   * Creates the view model straight from resolved dependencies and bypasses the providers. It adds
   * no checks before forwarding them in constructor order.
   */
  public static OrderConfirmationViewModel newInstance(AccountData accountData,
      CartRepository cartRepository, CustomerHistoryRepository customerHistoryRepository,
      Analytics analytics, AnalyticsItemMapper analyticsItemMapper,
      GetPurchaseSummaryUseCase getPurchaseSummaryUseCase,
      FetchPurchaseSummaryUseCase fetchPurchaseSummaryUseCase,
      OrderConfirmationUiMapper orderConfirmationUiMapper,
      GetPdpNavDirectionsUseCase getPdpNavDirectionsUseCase) {
    return new OrderConfirmationViewModel(accountData, cartRepository, customerHistoryRepository, analytics, analyticsItemMapper, getPurchaseSummaryUseCase, fetchPurchaseSummaryUseCase, orderConfirmationUiMapper, getPdpNavDirectionsUseCase);
  }
}
