/*
 * Supplies GetSearchResultWithWishlistUseCase by resolving a SearchProductRepository, a
 * WishlistRepository and a GetZipCodeUseCase and passing them to SearchDomainModule. create() only
 * wraps the module and the three providers. Each get() resolves all three in the declared order
 * and then calls the module. The static method lets callers that already hold instances skip the
 * providers. A null result from the module is rejected by the precondition check.
 */
package com.zalrelio.marketplace.search.domain;

import com.zalrelio.marketplace.common.zip_code.domain.GetZipCodeUseCase;
import com.zalrelio.marketplace.search.data.SearchProductRepository;
import com.zalrelio.marketplace.search.usecase.GetSearchResultWithWishlistUseCase;
import com.zalrelio.marketplace.wishlist.domain.WishlistRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchDomainModule_ProvideGetSearchResultWithWishlistUseCaseFactory implements Factory<GetSearchResultWithWishlistUseCase> {
  private final SearchDomainModule module;

  private final Provider<SearchProductRepository> searchProductRepositoryProvider;

  private final Provider<WishlistRepository> wishlistRepositoryProvider;

  private final Provider<GetZipCodeUseCase> getZipCodeUseCaseProvider;

  public SearchDomainModule_ProvideGetSearchResultWithWishlistUseCaseFactory(
      SearchDomainModule module,
      Provider<SearchProductRepository> searchProductRepositoryProvider,
      Provider<WishlistRepository> wishlistRepositoryProvider,
      Provider<GetZipCodeUseCase> getZipCodeUseCaseProvider) {
    this.module = module;
    this.searchProductRepositoryProvider = searchProductRepositoryProvider;
    this.wishlistRepositoryProvider = wishlistRepositoryProvider;
    this.getZipCodeUseCaseProvider = getZipCodeUseCaseProvider;
  }

  @Override
  public GetSearchResultWithWishlistUseCase get() {
    // Providers are resolved left to right, so if the wishlist provider throws, the zip-code
    // provider is never called and no use case is built.
    return provideGetSearchResultWithWishlistUseCase(module, searchProductRepositoryProvider.get(), wishlistRepositoryProvider.get(), getZipCodeUseCaseProvider.get());
  }

  public static SearchDomainModule_ProvideGetSearchResultWithWishlistUseCaseFactory create(
      SearchDomainModule module,
      Provider<SearchProductRepository> searchProductRepositoryProvider,
      Provider<WishlistRepository> wishlistRepositoryProvider,
      Provider<GetZipCodeUseCase> getZipCodeUseCaseProvider) {
    return new SearchDomainModule_ProvideGetSearchResultWithWishlistUseCaseFactory(module, searchProductRepositoryProvider, wishlistRepositoryProvider, getZipCodeUseCaseProvider);
  }

  public static GetSearchResultWithWishlistUseCase provideGetSearchResultWithWishlistUseCase(
      SearchDomainModule module, SearchProductRepository searchProductRepository,
      WishlistRepository wishlistRepository, GetZipCodeUseCase getZipCodeUseCase) {
    // Arguments follow the module method's order: search repository, wishlist repository, zip-code
    // use case. A null return throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideGetSearchResultWithWishlistUseCase(searchProductRepository, wishlistRepository, getZipCodeUseCase));
  }
}
