/*
 * Sets the repository and feature-flag fields of a ShoppingListCreateActivity from Dagger
 * providers. The providers are stored when the injector is built, and each injectMembers call asks
 * them for values and hands those values to the static inject methods. Those methods write the
 * activity's fields directly, so the fields cannot be private.
 */
package com.zalrelio.zalrelio.shoppinglist.main.activities;

import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShoppingListCreateActivity_MembersInjector implements MembersInjector<ShoppingListCreateActivity> {
  private final Provider<ShoppingListV2Repository> shoppingListV2RepositoryProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  public ShoppingListCreateActivity_MembersInjector(
      Provider<ShoppingListV2Repository> shoppingListV2RepositoryProvider,
      Provider<FeaturesManager> featuresManagerProvider) {
    this.shoppingListV2RepositoryProvider = shoppingListV2RepositoryProvider;
    this.featuresManagerProvider = featuresManagerProvider;
  }

  public static MembersInjector<ShoppingListCreateActivity> create(
      Provider<ShoppingListV2Repository> shoppingListV2RepositoryProvider,
      Provider<FeaturesManager> featuresManagerProvider) {
    return new ShoppingListCreateActivity_MembersInjector(shoppingListV2RepositoryProvider, featuresManagerProvider);
  }

  public static MembersInjector<ShoppingListCreateActivity> create(
      javax.inject.Provider<ShoppingListV2Repository> shoppingListV2RepositoryProvider,
      javax.inject.Provider<FeaturesManager> featuresManagerProvider) {
    // The javax.inject providers are wrapped with Providers.asDaggerProvider so that both create
    // overloads end up holding the same provider type.
    return new ShoppingListCreateActivity_MembersInjector(Providers.asDaggerProvider(shoppingListV2RepositoryProvider), Providers.asDaggerProvider(featuresManagerProvider));
  }

  @Override
  public void injectMembers(ShoppingListCreateActivity instance) {
    // Each call asks the providers afresh, so two injected activities share an instance only if
    // the binding behind the provider returns the same one.
    injectShoppingListV2Repository(instance, shoppingListV2RepositoryProvider.get());
    injectFeaturesManager(instance, featuresManagerProvider.get());
  }

  // Static, so a caller that already holds a FeaturesManager can set the field without building an
  // injector.
  public static void injectFeaturesManager(ShoppingListCreateActivity instance,
      FeaturesManager featuresManager) {
    instance.featuresManager = featuresManager;
  }

  public static void injectShoppingListV2Repository(ShoppingListCreateActivity instance,
      ShoppingListV2Repository shoppingListV2Repository) {
    instance.shoppingListV2Repository = shoppingListV2Repository;
  }
}
