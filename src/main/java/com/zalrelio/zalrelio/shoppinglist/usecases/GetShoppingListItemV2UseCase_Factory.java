/*
 * Builds GetShoppingListItemV2UseCase objects for Dagger. get() asks the stored provider for a
 * ShoppingListItemV2Repository and passes it to the static newInstance, which calls the use case
 * constructor. Each get() therefore builds a new use case, and the repository it receives depends
 * on how that provider is scoped.
 */
package com.zalrelio.zalrelio.shoppinglist.usecases;

import com.zalrelio.shoppinglist.repositories.ShoppingListItemV2Repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetShoppingListItemV2UseCase_Factory implements Factory<GetShoppingListItemV2UseCase> {
  private final Provider<ShoppingListItemV2Repository> itemV2RepositoryProvider;

  public GetShoppingListItemV2UseCase_Factory(
      Provider<ShoppingListItemV2Repository> itemV2RepositoryProvider) {
    this.itemV2RepositoryProvider = itemV2RepositoryProvider;
  }

  @Override
  public GetShoppingListItemV2UseCase get() {
    return newInstance(itemV2RepositoryProvider.get());
  }

  public static GetShoppingListItemV2UseCase_Factory create(
      Provider<ShoppingListItemV2Repository> itemV2RepositoryProvider) {
    return new GetShoppingListItemV2UseCase_Factory(itemV2RepositoryProvider);
  }

  /**
   * This overload takes a javax.inject provider and wraps it with Providers.asDaggerProvider, so
   * both create paths reach the one constructor with a Dagger provider.
   */
  public static GetShoppingListItemV2UseCase_Factory create(
      javax.inject.Provider<ShoppingListItemV2Repository> itemV2RepositoryProvider) {
    return new GetShoppingListItemV2UseCase_Factory(Providers.asDaggerProvider(itemV2RepositoryProvider));
  }

  /**
   * Callers that already hold a repository can build the use case here without a factory, and
   * get() goes through this path too.
   */
  public static GetShoppingListItemV2UseCase newInstance(
      ShoppingListItemV2Repository itemV2Repository) {
    return new GetShoppingListItemV2UseCase(itemV2Repository);
  }
}
