/*
 * Builds ShoppingListItemV2Repository objects for a Dagger graph by calling the repository's
 * constructor directly, with no module involved. Providers for a single-item fetcher, an all-items
 * fetcher and a CoroutineDispatcher are stored at construction. get() resolves each of them and
 * hands them to newInstance, which passes them positionally to the constructor. Unlike the
 * module-backed factories, no null check wraps the result, because a constructor call cannot yield
 * null.
 */
package com.zalrelio.shoppinglist.repositories;

import com.zalrelio.shoppinglist.dbfetcher.ShoppingListAllItemsV2CblFetcher;
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListSingleItemV2CblFetcher;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ShoppingListItemV2Repository_Factory implements Factory<ShoppingListItemV2Repository> {
  private final Provider<ShoppingListSingleItemV2CblFetcher> singleItemCblFetcherProvider;

  private final Provider<ShoppingListAllItemsV2CblFetcher> itemListCblFetcherProvider;

  /**
   * This dispatcher is passed straight through to the repository. Which threads it uses is decided
   * by whatever binding supplies it.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ShoppingListItemV2Repository_Factory(
      Provider<ShoppingListSingleItemV2CblFetcher> singleItemCblFetcherProvider,
      Provider<ShoppingListAllItemsV2CblFetcher> itemListCblFetcherProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.singleItemCblFetcherProvider = singleItemCblFetcherProvider;
    this.itemListCblFetcherProvider = itemListCblFetcherProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ShoppingListItemV2Repository get() {
    // Providers are read in argument order on every call, so each get() constructs a new
    // repository object. Any sharing has to come from a scope applied outside this factory.
    return newInstance(singleItemCblFetcherProvider.get(), itemListCblFetcherProvider.get(), dispatcherProvider.get());
  }

  public static ShoppingListItemV2Repository_Factory create(
      javax.inject.Provider<ShoppingListSingleItemV2CblFetcher> singleItemCblFetcherProvider,
      javax.inject.Provider<ShoppingListAllItemsV2CblFetcher> itemListCblFetcherProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Each javax.inject provider passes through Providers.asDaggerProvider. The other overload keeps the given
    // providers as they are.
    return new ShoppingListItemV2Repository_Factory(Providers.asDaggerProvider(singleItemCblFetcherProvider), Providers.asDaggerProvider(itemListCblFetcherProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static ShoppingListItemV2Repository_Factory create(
      Provider<ShoppingListSingleItemV2CblFetcher> singleItemCblFetcherProvider,
      Provider<ShoppingListAllItemsV2CblFetcher> itemListCblFetcherProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Stores the Dagger-typed providers without wrapping them.
    return new ShoppingListItemV2Repository_Factory(singleItemCblFetcherProvider, itemListCblFetcherProvider, dispatcherProvider);
  }

  public static ShoppingListItemV2Repository newInstance(
      ShoppingListSingleItemV2CblFetcher singleItemCblFetcher,
      ShoppingListAllItemsV2CblFetcher itemListCblFetcher, CoroutineDispatcher dispatcher) {
    // Argument order must match the repository constructor: single-item fetcher, then all-items
    // fetcher, then dispatcher.
    return new ShoppingListItemV2Repository(singleItemCblFetcher, itemListCblFetcher, dispatcher);
  }
}
