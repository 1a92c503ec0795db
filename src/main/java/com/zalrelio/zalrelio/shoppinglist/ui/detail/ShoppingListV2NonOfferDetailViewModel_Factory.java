/*
 * Builds ShoppingListV2NonOfferDetailViewModel instances from five Dagger providers: an item use
 * case, an item repository, a category fetcher, a recipe use case and an analytics manager. The
 * providers are kept from construction. Each get() draws one value from each provider and passes
 * all five to newInstance, so every view model gets dependencies fetched at that moment. This
 * factory keeps no instance of its own. Whether any dependency is shared between view models
 * depends on the bindings behind the providers.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.detail;

import com.zalrelio.zalrelio.shoppinglist.fetcher.SLCategoryLocalFetcher;
import com.zalrelio.zalrelio.shoppinglist.usecases.GetShoppingListItemV2UseCase;
import com.zalrelio.zalrelio.shoppinglist.utils.ShoppingListAnalyticsManager;
import com.zalrelio.shoppinglist.repositories.ShoppingListItemV2Repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShoppingListV2NonOfferDetailViewModel_Factory implements Factory<ShoppingListV2NonOfferDetailViewModel> {
  // The five provider fields match newInstance's parameters one for one and in the same order.
  private final Provider<GetShoppingListItemV2UseCase> getItemUseCaseProvider;

  private final Provider<ShoppingListItemV2Repository> itemV2RepositoryProvider;

  private final Provider<SLCategoryLocalFetcher> slCategoryLocalFetcherProvider;

  private final Provider<GetRecipeUseCase> getRecipeUseCaseProvider;

  private final Provider<ShoppingListAnalyticsManager> shoppingListAnalyticsManagerProvider;

  public ShoppingListV2NonOfferDetailViewModel_Factory(
      Provider<GetShoppingListItemV2UseCase> getItemUseCaseProvider,
      Provider<ShoppingListItemV2Repository> itemV2RepositoryProvider,
      Provider<SLCategoryLocalFetcher> slCategoryLocalFetcherProvider,
      Provider<GetRecipeUseCase> getRecipeUseCaseProvider,
      Provider<ShoppingListAnalyticsManager> shoppingListAnalyticsManagerProvider) {
    this.getItemUseCaseProvider = getItemUseCaseProvider;
    this.itemV2RepositoryProvider = itemV2RepositoryProvider;
    this.slCategoryLocalFetcherProvider = slCategoryLocalFetcherProvider;
    this.getRecipeUseCaseProvider = getRecipeUseCaseProvider;
    this.shoppingListAnalyticsManagerProvider = shoppingListAnalyticsManagerProvider;
  }

  @Override
  public ShoppingListV2NonOfferDetailViewModel get() {
    // Providers are called in constructor-argument order, so any side effects of get() also happen
    // in that order.
    return newInstance(getItemUseCaseProvider.get(), itemV2RepositoryProvider.get(), slCategoryLocalFetcherProvider.get(), getRecipeUseCaseProvider.get(), shoppingListAnalyticsManagerProvider.get());
  }

  public static ShoppingListV2NonOfferDetailViewModel_Factory create(
      Provider<GetShoppingListItemV2UseCase> getItemUseCaseProvider,
      Provider<ShoppingListItemV2Repository> itemV2RepositoryProvider,
      Provider<SLCategoryLocalFetcher> slCategoryLocalFetcherProvider,
      Provider<GetRecipeUseCase> getRecipeUseCaseProvider,
      Provider<ShoppingListAnalyticsManager> shoppingListAnalyticsManagerProvider) {
    return new ShoppingListV2NonOfferDetailViewModel_Factory(getItemUseCaseProvider, itemV2RepositoryProvider, slCategoryLocalFetcherProvider, getRecipeUseCaseProvider, shoppingListAnalyticsManagerProvider);
  }

  // Each javax.inject provider is wrapped with Providers.asDaggerProvider, and the rest of the
  // factory behaves the same as with the other overload.
  public static ShoppingListV2NonOfferDetailViewModel_Factory create(
      javax.inject.Provider<GetShoppingListItemV2UseCase> getItemUseCaseProvider,
      javax.inject.Provider<ShoppingListItemV2Repository> itemV2RepositoryProvider,
      javax.inject.Provider<SLCategoryLocalFetcher> slCategoryLocalFetcherProvider,
      javax.inject.Provider<GetRecipeUseCase> getRecipeUseCaseProvider,
      javax.inject.Provider<ShoppingListAnalyticsManager> shoppingListAnalyticsManagerProvider) {
    return new ShoppingListV2NonOfferDetailViewModel_Factory(Providers.asDaggerProvider(getItemUseCaseProvider), Providers.asDaggerProvider(itemV2RepositoryProvider), Providers.asDaggerProvider(slCategoryLocalFetcherProvider), Providers.asDaggerProvider(getRecipeUseCaseProvider), Providers.asDaggerProvider(shoppingListAnalyticsManagerProvider));
  }

  // Static, so the view model can be built from values already in hand without going through any
  // provider.
  public static ShoppingListV2NonOfferDetailViewModel newInstance(
      GetShoppingListItemV2UseCase getItemUseCase,
      ShoppingListItemV2Repository itemV2Repository,
      SLCategoryLocalFetcher slCategoryLocalFetcher, GetRecipeUseCase getRecipeUseCase,
      ShoppingListAnalyticsManager shoppingListAnalyticsManager) {
    return new ShoppingListV2NonOfferDetailViewModel(getItemUseCase, itemV2Repository, slCategoryLocalFetcher, getRecipeUseCase, shoppingListAnalyticsManager);
  }
}
