/*
 * Assembles a GetProductUseCase for Dagger from four repositories: product details, wishlist,
 * last-seen recommendations and customer history. The constructor or create() stores the
 * PdpDomainModule with one Provider per repository. Each get() resolves all four, in order, and
 * passes them to the static provideGetProductUseCase. That method delegates to
 * module.provideGetProductUseCase and refuses a null result. Nothing is memoised here, so the
 * lifetime of the use case and its repositories is set by the Providers and the module.
 */
package com.zalrelio.marketplace.ui.pdp.usecase;

import com.zalrelio.marketplace.common.customer_history.domain.CustomerHistoryRepository;
import com.zalrelio.marketplace.model.ProductDetailsRepository;
import com.zalrelio.marketplace.recommendation.data.LastSeenRecommendationsRepository;
import com.zalrelio.marketplace.wishlist.domain.WishlistRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdpDomainModule_ProvideGetProductUseCaseFactory implements Factory<GetProductUseCase> {
  private final PdpDomainModule module;

  /**
   * The same ProductDetailsRepository type feeds FetchProductUseCase through its own factory.
   * Whether both receive one instance depends on how this Provider is scoped.
   */
  private final Provider<ProductDetailsRepository> productDetailsRepositoryProvider;

  private final Provider<WishlistRepository> wishlistRepositoryProvider;

  /**
   * Supplies the LastSeenRecommendationsRepository, third in the argument list passed to the
   * module.
   */
  private final Provider<LastSeenRecommendationsRepository> lastSeenRecommendationsRepositoryProvider;

  private final Provider<CustomerHistoryRepository> customerHistoryRepositoryProvider;

  public PdpDomainModule_ProvideGetProductUseCaseFactory(PdpDomainModule module,
      Provider<ProductDetailsRepository> productDetailsRepositoryProvider,
      Provider<WishlistRepository> wishlistRepositoryProvider,
      Provider<LastSeenRecommendationsRepository> lastSeenRecommendationsRepositoryProvider,
      Provider<CustomerHistoryRepository> customerHistoryRepositoryProvider) {
    this.module = module;
    this.productDetailsRepositoryProvider = productDetailsRepositoryProvider;
    this.wishlistRepositoryProvider = wishlistRepositoryProvider;
    this.lastSeenRecommendationsRepositoryProvider = lastSeenRecommendationsRepositoryProvider;
    this.customerHistoryRepositoryProvider = customerHistoryRepositoryProvider;
  }

  @Override
  public GetProductUseCase get() {
    // All four Providers are read on every call, even if the module keeps only some repositories.
    // Their order has to follow provideGetProductUseCase's parameters.
    return provideGetProductUseCase(module, productDetailsRepositoryProvider.get(), wishlistRepositoryProvider.get(), lastSeenRecommendationsRepositoryProvider.get(), customerHistoryRepositoryProvider.get());
  }

  public static PdpDomainModule_ProvideGetProductUseCaseFactory create(PdpDomainModule module,
      Provider<ProductDetailsRepository> productDetailsRepositoryProvider,
      Provider<WishlistRepository> wishlistRepositoryProvider,
      Provider<LastSeenRecommendationsRepository> lastSeenRecommendationsRepositoryProvider,
      Provider<CustomerHistoryRepository> customerHistoryRepositoryProvider) {
    return new PdpDomainModule_ProvideGetProductUseCaseFactory(module, productDetailsRepositoryProvider, wishlistRepositoryProvider, lastSeenRecommendationsRepositoryProvider, customerHistoryRepositoryProvider);
  }

  public static GetProductUseCase provideGetProductUseCase(PdpDomainModule module,
      ProductDetailsRepository productDetailsRepository, WishlistRepository wishlistRepository,
      LastSeenRecommendationsRepository lastSeenRecommendationsRepository,
      CustomerHistoryRepository customerHistoryRepository) {
    // A null from module.provideGetProductUseCase causes checkNotNullFromProvides to throw a
    // NullPointerException, so callers of get() or of this static method always receive a non-null
    // use case or an exception.
    return Preconditions.checkNotNullFromProvides(module.provideGetProductUseCase(productDetailsRepository, wishlistRepository, lastSeenRecommendationsRepository, customerHistoryRepository));
  }
}
