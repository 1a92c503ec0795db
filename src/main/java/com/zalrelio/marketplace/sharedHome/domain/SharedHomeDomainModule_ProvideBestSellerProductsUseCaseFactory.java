/*
 * Supplies a GetBestsellerProductsUseCase by handing four dependencies, each pulled from its own
 * Provider, to SharedHomeDomainModule.provideBestSellerProductsUseCase. The constructor and create
 * only store the module and the providers, so nothing is resolved until get is called. Each get
 * call resolves every provider and calls the module method again. The static
 * provideBestSellerProductsUseCase rejects a null result before it reaches the caller.
 */
package com.zalrelio.marketplace.sharedHome.domain;

import com.zalrelio.marketplace.common.session.domain.GetSessionStatusUseCase;
import com.zalrelio.marketplace.home.model.BestsellersRepository;
import com.zalrelio.marketplace.sharedHome.ui.BestSellerUiMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedHomeDomainModule_ProvideBestSellerProductsUseCaseFactory implements Factory<GetBestsellerProductsUseCase> {
  private final SharedHomeDomainModule module;

  private final Provider<BestsellersRepository> bestsellersRepositoryProvider;

  private final Provider<BestSellerUiMapper> bestSellerUiMapperProvider;

  private final Provider<ShowBestsellerProductsUseCase> showBestsellerProductsUseCaseProvider;

  private final Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider;

  public SharedHomeDomainModule_ProvideBestSellerProductsUseCaseFactory(
      SharedHomeDomainModule module, Provider<BestsellersRepository> bestsellersRepositoryProvider,
      Provider<BestSellerUiMapper> bestSellerUiMapperProvider,
      Provider<ShowBestsellerProductsUseCase> showBestsellerProductsUseCaseProvider,
      Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider) {
    this.module = module;
    this.bestsellersRepositoryProvider = bestsellersRepositoryProvider;
    this.bestSellerUiMapperProvider = bestSellerUiMapperProvider;
    this.showBestsellerProductsUseCaseProvider = showBestsellerProductsUseCaseProvider;
    this.getSessionStatusUseCaseProvider = getSessionStatusUseCaseProvider;
  }

  @Override
  public GetBestsellerProductsUseCase get() {
    // Resolves the providers in argument order on every call: repository, mapper, show use case,
    // then session status. No result is kept here, so repeated calls return whatever the module
    // method returns each time.
    return provideBestSellerProductsUseCase(module, bestsellersRepositoryProvider.get(), bestSellerUiMapperProvider.get(), showBestsellerProductsUseCaseProvider.get(), getSessionStatusUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the providers without calling any of them.
   */
  public static SharedHomeDomainModule_ProvideBestSellerProductsUseCaseFactory create(
      SharedHomeDomainModule module, Provider<BestsellersRepository> bestsellersRepositoryProvider,
      Provider<BestSellerUiMapper> bestSellerUiMapperProvider,
      Provider<ShowBestsellerProductsUseCase> showBestsellerProductsUseCaseProvider,
      Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider) {
    return new SharedHomeDomainModule_ProvideBestSellerProductsUseCaseFactory(module, bestsellersRepositoryProvider, bestSellerUiMapperProvider, showBestsellerProductsUseCaseProvider, getSessionStatusUseCaseProvider);
  }

  public static GetBestsellerProductsUseCase provideBestSellerProductsUseCase(
      SharedHomeDomainModule instance, BestsellersRepository bestsellersRepository,
      BestSellerUiMapper bestSellerUiMapper,
      ShowBestsellerProductsUseCase showBestsellerProductsUseCase,
      GetSessionStatusUseCase getSessionStatusUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of this static method never receive a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideBestSellerProductsUseCase(bestsellersRepository, bestSellerUiMapper, showBestsellerProductsUseCase, getSessionStatusUseCase));
  }
}
