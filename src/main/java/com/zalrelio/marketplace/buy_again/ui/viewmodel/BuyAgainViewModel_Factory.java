/*
 * Creates BuyAgainViewModel objects for Dagger from four dependencies: a BuyAgainRepository, a
 * BuyAgainMapper, an IsLoggedInUseCase and a GetPdpNavDirectionsUseCase. Unlike the module
 * factories, it calls the view model constructor directly through newInstance. No null check is
 * needed, because a constructor cannot return null. get() resolves all four providers when called,
 * in the order the constructor takes them. Whatever scoping those providers apply decides whether
 * the dependencies are shared between view models.
 */
package com.zalrelio.marketplace.buy_again.ui.viewmodel;

import com.zalrelio.marketplace.buy_again.domain.BuyAgainRepository;
import com.zalrelio.marketplace.common.session.domain.IsLoggedInUseCase;
import com.zalrelio.marketplace.remote_config.domain.GetPdpNavDirectionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyAgainViewModel_Factory implements Factory<BuyAgainViewModel> {
  private final Provider<BuyAgainRepository> buyAgainRepositoryProvider;

  private final Provider<BuyAgainMapper> buyAgainMapperProvider;

  private final Provider<IsLoggedInUseCase> isLoggedInUseCaseProvider;

  private final Provider<GetPdpNavDirectionsUseCase> getPdpNavDirectionsUseCaseProvider;

  public BuyAgainViewModel_Factory(Provider<BuyAgainRepository> buyAgainRepositoryProvider,
      Provider<BuyAgainMapper> buyAgainMapperProvider,
      Provider<IsLoggedInUseCase> isLoggedInUseCaseProvider,
      Provider<GetPdpNavDirectionsUseCase> getPdpNavDirectionsUseCaseProvider) {
    this.buyAgainRepositoryProvider = buyAgainRepositoryProvider;
    this.buyAgainMapperProvider = buyAgainMapperProvider;
    this.isLoggedInUseCaseProvider = isLoggedInUseCaseProvider;
    this.getPdpNavDirectionsUseCaseProvider = getPdpNavDirectionsUseCaseProvider;
  }

  @Override
  public BuyAgainViewModel get() {
    // Each call builds a new BuyAgainViewModel, since newInstance uses the constructor, and the
    // providers are consulted again on every call.
    return newInstance(buyAgainRepositoryProvider.get(), buyAgainMapperProvider.get(), isLoggedInUseCaseProvider.get(), getPdpNavDirectionsUseCaseProvider.get());
  }

  public static BuyAgainViewModel_Factory create(
      Provider<BuyAgainRepository> buyAgainRepositoryProvider,
      Provider<BuyAgainMapper> buyAgainMapperProvider,
      Provider<IsLoggedInUseCase> isLoggedInUseCaseProvider,
      Provider<GetPdpNavDirectionsUseCase> getPdpNavDirectionsUseCaseProvider) {
    return new BuyAgainViewModel_Factory(buyAgainRepositoryProvider, buyAgainMapperProvider, isLoggedInUseCaseProvider, getPdpNavDirectionsUseCaseProvider);
  }

  /**
   * Callable without a factory, for example when the four dependencies are already at hand.
   */
  public static BuyAgainViewModel newInstance(BuyAgainRepository buyAgainRepository,
      BuyAgainMapper buyAgainMapper, IsLoggedInUseCase isLoggedInUseCase,
      GetPdpNavDirectionsUseCase getPdpNavDirectionsUseCase) {
    return new BuyAgainViewModel(buyAgainRepository, buyAgainMapper, isLoggedInUseCase, getPdpNavDirectionsUseCase);
  }
}
