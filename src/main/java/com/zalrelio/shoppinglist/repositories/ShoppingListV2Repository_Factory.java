/*
 * Builds ShoppingListV2Repository objects for a Dagger graph by invoking the repository's
 * constructor with five dependencies: an all-lists fetcher, a single-list fetcher, the item
 * repository, a SettingsPersister and a CoroutineDispatcher. The constructor stores one provider
 * per dependency. get() resolves them in that order and passes the values to newInstance, which
 * calls the constructor directly. Because the item repository arrives through its own provider,
 * this repository depends on ShoppingListItemV2Repository, whose factory sits in the same package.
 * No module or null check is involved.
 */
package com.zalrelio.shoppinglist.repositories;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister;
import com.zalrelio.shoppinglist.dbfetcher.AllShoppingListsV2CblFetcher;
import com.zalrelio.shoppinglist.dbfetcher.SingleShoppingListV2CblFetcher;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ShoppingListV2Repository_Factory implements Factory<ShoppingListV2Repository> {
  private final Provider<AllShoppingListsV2CblFetcher> allShoppingListsV2CblFetcherProvider;

  private final Provider<SingleShoppingListV2CblFetcher> singleShoppingListV2CblFetcherProvider;

  /**
   * Provider of the item repository. Each get() here resolves it, so whether lists and items share
   * one item repository depends on how this provider is scoped.
   */
  private final Provider<ShoppingListItemV2Repository> itemsRepositoryProvider;

  /**
   * The settings dependency is passed straight through to the repository constructor.
   */
  private final Provider<SettingsPersister> settingsPersisterProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ShoppingListV2Repository_Factory(
      Provider<AllShoppingListsV2CblFetcher> allShoppingListsV2CblFetcherProvider,
      Provider<SingleShoppingListV2CblFetcher> singleShoppingListV2CblFetcherProvider,
      Provider<ShoppingListItemV2Repository> itemsRepositoryProvider,
      Provider<SettingsPersister> settingsPersisterProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.allShoppingListsV2CblFetcherProvider = allShoppingListsV2CblFetcherProvider;
    this.singleShoppingListV2CblFetcherProvider = singleShoppingListV2CblFetcherProvider;
    this.itemsRepositoryProvider = itemsRepositoryProvider;
    this.settingsPersisterProvider = settingsPersisterProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ShoppingListV2Repository get() {
    // Resolves all five providers left to right on each call and always constructs a fresh
    // repository through newInstance. Repeated calls therefore return distinct objects unless the
    // binding is scoped elsewhere.
    return newInstance(allShoppingListsV2CblFetcherProvider.get(), singleShoppingListV2CblFetcherProvider.get(), itemsRepositoryProvider.get(), settingsPersisterProvider.get(), dispatcherProvider.get());
  }

  public static ShoppingListV2Repository_Factory create(
      javax.inject.Provider<AllShoppingListsV2CblFetcher> allShoppingListsV2CblFetcherProvider,
      javax.inject.Provider<SingleShoppingListV2CblFetcher> singleShoppingListV2CblFetcherProvider,
      javax.inject.Provider<ShoppingListItemV2Repository> itemsRepositoryProvider,
      javax.inject.Provider<SettingsPersister> settingsPersisterProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // The javax.inject overload passes each of the five providers through Providers.asDaggerProvider. The
    // overload below stores them as given.
    return new ShoppingListV2Repository_Factory(Providers.asDaggerProvider(allShoppingListsV2CblFetcherProvider), Providers.asDaggerProvider(singleShoppingListV2CblFetcherProvider), Providers.asDaggerProvider(itemsRepositoryProvider), Providers.asDaggerProvider(settingsPersisterProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static ShoppingListV2Repository_Factory create(
      Provider<AllShoppingListsV2CblFetcher> allShoppingListsV2CblFetcherProvider,
      Provider<SingleShoppingListV2CblFetcher> singleShoppingListV2CblFetcherProvider,
      Provider<ShoppingListItemV2Repository> itemsRepositoryProvider,
      Provider<SettingsPersister> settingsPersisterProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // This Dagger-typed overload keeps the providers exactly as passed.
    return new ShoppingListV2Repository_Factory(allShoppingListsV2CblFetcherProvider, singleShoppingListV2CblFetcherProvider, itemsRepositoryProvider, settingsPersisterProvider, dispatcherProvider);
  }

  /**
   * Can be called without a factory instance. Parameter order mirrors the constructor, and
   * swapping the two fetchers would not compile because their types differ.
   */
  public static ShoppingListV2Repository newInstance(
      AllShoppingListsV2CblFetcher allShoppingListsV2CblFetcher,
      SingleShoppingListV2CblFetcher singleShoppingListV2CblFetcher,
      ShoppingListItemV2Repository itemsRepository, SettingsPersister settingsPersister,
      CoroutineDispatcher dispatcher) {
    return new ShoppingListV2Repository(allShoppingListsV2CblFetcher, singleShoppingListV2CblFetcher, itemsRepository, settingsPersister, dispatcher);
  }
}
