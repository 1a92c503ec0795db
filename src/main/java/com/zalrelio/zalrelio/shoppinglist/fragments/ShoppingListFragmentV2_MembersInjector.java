/*
 * Dagger members injector that fills ShoppingListFragmentV2's viewManager and inAppReviewer fields
 * from two providers. injectMembers asks each provider for a value and stores it through the
 * static helpers, ViewManager first and InAppReviewer second. The helpers write the fields
 * directly, so those fields must stay visible to this package. Whether a fresh instance arrives on
 * each injection depends on how the providers are bound.
 */
package com.zalrelio.zalrelio.shoppinglist.fragments;

import com.zalrelio.zalrelio.utils.inappsurvey.InAppReviewer;
import com.zalrelio.uicore.navigation.ViewManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ShoppingListFragmentV2_MembersInjector implements MembersInjector<ShoppingListFragmentV2> {
  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<InAppReviewer> inAppReviewerProvider;

  /**
   * Providers are stored rather than resolved here, so values are fetched only when injectMembers
   * runs.
   */
  public ShoppingListFragmentV2_MembersInjector(Provider<ViewManager> viewManagerProvider,
      Provider<InAppReviewer> inAppReviewerProvider) {
    this.viewManagerProvider = viewManagerProvider;
    this.inAppReviewerProvider = inAppReviewerProvider;
  }

  public static MembersInjector<ShoppingListFragmentV2> create(
      Provider<ViewManager> viewManagerProvider, Provider<InAppReviewer> inAppReviewerProvider) {
    return new ShoppingListFragmentV2_MembersInjector(viewManagerProvider, inAppReviewerProvider);
  }

  @Override
  public void injectMembers(ShoppingListFragmentV2 instance) {
    injectViewManager(instance, viewManagerProvider.get());
    injectInAppReviewer(instance, inAppReviewerProvider.get());
  }

  public static MembersInjector<ShoppingListFragmentV2> create(
      javax.inject.Provider<ViewManager> viewManagerProvider,
      javax.inject.Provider<InAppReviewer> inAppReviewerProvider) {
    // Wraps both javax.inject providers so the constructor receives Dagger Provider types.
    return new ShoppingListFragmentV2_MembersInjector(Providers.asDaggerProvider(viewManagerProvider), Providers.asDaggerProvider(inAppReviewerProvider));
  }

  public static void injectViewManager(ShoppingListFragmentV2 instance, ViewManager viewManager) {
    // Direct field assignment with no null check; whatever the provider returned is stored.
    instance.viewManager = viewManager;
  }

  public static void injectInAppReviewer(ShoppingListFragmentV2 instance,
      InAppReviewer inAppReviewer) {
    // Same direct write as injectViewManager, for the reviewer field.
    instance.inAppReviewer = inAppReviewer;
  }
}
