/*
 * Supplies GetTemporarySearchResultsUseCase from a SearchProductRepository and a GetZipCodeUseCase
 * through SearchDomainModule. It follows the same create, get and provide pattern as its sibling
 * factories but has no wishlist dependency. get() resolves both providers on every call and hands
 * construction to the static provide method, which checks the module's result for null.
 */
package com.zalrelio.marketplace.search.domain;

import com.zalrelio.marketplace.common.zip_code.domain.GetZipCodeUseCase;
import com.zalrelio.marketplace.search.data.SearchProductRepository;
import com.zalrelio.marketplace.search.usecase.GetTemporarySearchResultsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchDomainModule_ProvideGetTemporarySearchResultsUseCaseFactory implements Factory<GetTemporarySearchResultsUseCase> {
  private final SearchDomainModule module;

  private final Provider<SearchProductRepository> searchProductRepositoryProvider;

  private final Provider<GetZipCodeUseCase> getZipCodeUseCaseProvider;

  public SearchDomainModule_ProvideGetTemporarySearchResultsUseCaseFactory(
      SearchDomainModule module,
      Provider<SearchProductRepository> searchProductRepositoryProvider,
      Provider<GetZipCodeUseCase> getZipCodeUseCaseProvider) {
    this.module = module;
    this.searchProductRepositoryProvider = searchProductRepositoryProvider;
    this.getZipCodeUseCaseProvider = getZipCodeUseCaseProvider;
  }

  @Override
  public GetTemporarySearchResultsUseCase get() {
    // Nothing is cached, so each get() call invokes the module method again with freshly resolved
    // dependencies.
    return provideGetTemporarySearchResultsUseCase(module, searchProductRepositoryProvider.get(), getZipCodeUseCaseProvider.get());
  }

  public static SearchDomainModule_ProvideGetTemporarySearchResultsUseCaseFactory create(
      SearchDomainModule module,
      Provider<SearchProductRepository> searchProductRepositoryProvider,
      Provider<GetZipCodeUseCase> getZipCodeUseCaseProvider) {
    return new SearchDomainModule_ProvideGetTemporarySearchResultsUseCaseFactory(module, searchProductRepositoryProvider, getZipCodeUseCaseProvider);
  }

  public static GetTemporarySearchResultsUseCase provideGetTemporarySearchResultsUseCase(
      SearchDomainModule module, SearchProductRepository searchProductRepository,
      GetZipCodeUseCase getZipCodeUseCase) {
    // A null from the module throws NullPointerException at this call, instead of wherever the use
    // case would first be used.
    return Preconditions.checkNotNullFromProvides(module.provideGetTemporarySearchResultsUseCase(searchProductRepository, getZipCodeUseCase));
  }
}
