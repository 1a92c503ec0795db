/*
 * Injects six dependencies into a RecipeDetailIngredientsFragment. It holds one provider per
 * dependency, and injectMembers asks each provider for a value and assigns it to the matching
 * field through a static helper. The factory methods accept either Dagger or javax.inject
 * providers, wrapping the latter, so both reach the same constructor. The static helpers can also
 * be called alone to set a single field. Fields are assigned directly, so they must stay
 * accessible from this package.
 */
package com.zalrelio.recipes.ui.fragments;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister;
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListAnalyticsUtil;
import com.zalrelio.shoppinglist.repositories.ShoppingListItemV2Repository;
import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository;
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer;
import com.zalrelio.uicore.util.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RecipeDetailIngredientsFragment_MembersInjector implements MembersInjector<RecipeDetailIngredientsFragment> {
  /**
   * Each provider is read only in injectMembers, with one get call per field per injection;
   * whether that gives a fresh object or a shared one depends on how the dependency is bound.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<LoyaltyButtonRenderer> loyaltyButtonRendererProvider;

  private final Provider<ShoppingListV2Repository> shoppingListV2RepositoryProvider;

  private final Provider<ShoppingListItemV2Repository> shoppingListItemV2RepositoryProvider;

  private final Provider<SettingsPersister> settingsPersisterProvider;

  private final Provider<ShoppingListAnalyticsUtil> shoppingListAnalyticsUtilProvider;

  public RecipeDetailIngredientsFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<LoyaltyButtonRenderer> loyaltyButtonRendererProvider,
      Provider<ShoppingListV2Repository> shoppingListV2RepositoryProvider,
      Provider<ShoppingListItemV2Repository> shoppingListItemV2RepositoryProvider,
      Provider<SettingsPersister> settingsPersisterProvider,
      Provider<ShoppingListAnalyticsUtil> shoppingListAnalyticsUtilProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.loyaltyButtonRendererProvider = loyaltyButtonRendererProvider;
    this.shoppingListV2RepositoryProvider = shoppingListV2RepositoryProvider;
    this.shoppingListItemV2RepositoryProvider = shoppingListItemV2RepositoryProvider;
    this.settingsPersisterProvider = settingsPersisterProvider;
    this.shoppingListAnalyticsUtilProvider = shoppingListAnalyticsUtilProvider;
  }

  /**
   * Factory for Dagger providers; does the same as calling the constructor.
   */
  public static MembersInjector<RecipeDetailIngredientsFragment> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<LoyaltyButtonRenderer> loyaltyButtonRendererProvider,
      Provider<ShoppingListV2Repository> shoppingListV2RepositoryProvider,
      Provider<ShoppingListItemV2Repository> shoppingListItemV2RepositoryProvider,
      Provider<SettingsPersister> settingsPersisterProvider,
      Provider<ShoppingListAnalyticsUtil> shoppingListAnalyticsUtilProvider) {
    return new RecipeDetailIngredientsFragment_MembersInjector(imageLoaderProvider, loyaltyButtonRendererProvider, shoppingListV2RepositoryProvider, shoppingListItemV2RepositoryProvider, settingsPersisterProvider, shoppingListAnalyticsUtilProvider);
  }

  /**
   * Overload for javax.inject providers; each one is adapted with Providers.asDaggerProvider
   * before it reaches the constructor.
   */
  public static MembersInjector<RecipeDetailIngredientsFragment> create(
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<LoyaltyButtonRenderer> loyaltyButtonRendererProvider,
      javax.inject.Provider<ShoppingListV2Repository> shoppingListV2RepositoryProvider,
      javax.inject.Provider<ShoppingListItemV2Repository> shoppingListItemV2RepositoryProvider,
      javax.inject.Provider<SettingsPersister> settingsPersisterProvider,
      javax.inject.Provider<ShoppingListAnalyticsUtil> shoppingListAnalyticsUtilProvider) {
    return new RecipeDetailIngredientsFragment_MembersInjector(Providers.asDaggerProvider(imageLoaderProvider), Providers.asDaggerProvider(loyaltyButtonRendererProvider), Providers.asDaggerProvider(shoppingListV2RepositoryProvider), Providers.asDaggerProvider(shoppingListItemV2RepositoryProvider), Providers.asDaggerProvider(settingsPersisterProvider), Providers.asDaggerProvider(shoppingListAnalyticsUtilProvider));
  }

  @Override
  public void injectMembers(RecipeDetailIngredientsFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectLoyaltyButtonRenderer(instance, loyaltyButtonRendererProvider.get());
    injectShoppingListV2Repository(instance, shoppingListV2RepositoryProvider.get());
    injectShoppingListItemV2Repository(instance, shoppingListItemV2RepositoryProvider.get());
    injectSettingsPersister(instance, settingsPersisterProvider.get());
    injectShoppingListAnalyticsUtil(instance, shoppingListAnalyticsUtilProvider.get());
  }

  /**
   * Assigns the field directly on the instance with no null check; each helper below works the
   * same way for its own field.
   */
  public static void injectImageLoader(RecipeDetailIngredientsFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectLoyaltyButtonRenderer(RecipeDetailIngredientsFragment instance,
      LoyaltyButtonRenderer loyaltyButtonRenderer) {
    instance.loyaltyButtonRenderer = loyaltyButtonRenderer;
  }

  public static void injectShoppingListV2Repository(RecipeDetailIngredientsFragment instance,
      ShoppingListV2Repository shoppingListV2Repository) {
    instance.shoppingListV2Repository = shoppingListV2Repository;
  }

  public static void injectShoppingListItemV2Repository(RecipeDetailIngredientsFragment instance,
      ShoppingListItemV2Repository shoppingListItemV2Repository) {
    instance.shoppingListItemV2Repository = shoppingListItemV2Repository;
  }

  public static void injectSettingsPersister(RecipeDetailIngredientsFragment instance,
      SettingsPersister settingsPersister) {
    instance.settingsPersister = settingsPersister;
  }

  public static void injectShoppingListAnalyticsUtil(RecipeDetailIngredientsFragment instance,
      ShoppingListAnalyticsUtil shoppingListAnalyticsUtil) {
    instance.shoppingListAnalyticsUtil = shoppingListAnalyticsUtil;
  }
}
