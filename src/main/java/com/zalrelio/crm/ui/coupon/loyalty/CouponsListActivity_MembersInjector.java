/*
 * Sets the featuresManager and loyaltyButtonRenderer fields on a CouponsListActivity.
 * injectMembers pulls one value from each stored provider and writes it straight into the
 * activity's field through the static inject methods. Those static methods can also be called on
 * their own to set one field without building this injector. Because the fields are assigned
 * directly, they must be visible from this package.
 */
package com.zalrelio.crm.ui.coupon.loyalty;

import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CouponsListActivity_MembersInjector implements MembersInjector<CouponsListActivity> {
  private final Provider<FeaturesManager> featuresManagerProvider;

  private final Provider<LoyaltyButtonRenderer> loyaltyButtonRendererProvider;

  public CouponsListActivity_MembersInjector(Provider<FeaturesManager> featuresManagerProvider,
      Provider<LoyaltyButtonRenderer> loyaltyButtonRendererProvider) {
    this.featuresManagerProvider = featuresManagerProvider;
    this.loyaltyButtonRendererProvider = loyaltyButtonRendererProvider;
  }

  public static MembersInjector<CouponsListActivity> create(
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<LoyaltyButtonRenderer> loyaltyButtonRendererProvider) {
    return new CouponsListActivity_MembersInjector(featuresManagerProvider, loyaltyButtonRendererProvider);
  }

  @Override
  public void injectMembers(CouponsListActivity instance) {
    // The features manager is set before the renderer. Each provider is asked once per
    // injectMembers call, so a second call on the same activity fetches and assigns fresh values.
    injectFeaturesManager(instance, featuresManagerProvider.get());
    injectLoyaltyButtonRenderer(instance, loyaltyButtonRendererProvider.get());
  }

  /**
   * Overload for javax.inject providers; each is wrapped into a Dagger Provider before the
   * injector is built.
   */
  public static MembersInjector<CouponsListActivity> create(
      javax.inject.Provider<FeaturesManager> featuresManagerProvider,
      javax.inject.Provider<LoyaltyButtonRenderer> loyaltyButtonRendererProvider) {
    return new CouponsListActivity_MembersInjector(Providers.asDaggerProvider(featuresManagerProvider), Providers.asDaggerProvider(loyaltyButtonRendererProvider));
  }

  /**
   * Plain field write with no null check, so whatever value is passed, null included, ends up on
   * the activity.
   */
  public static void injectFeaturesManager(CouponsListActivity instance,
      FeaturesManager featuresManager) {
    instance.featuresManager = featuresManager;
  }

  public static void injectLoyaltyButtonRenderer(CouponsListActivity instance,
      LoyaltyButtonRenderer loyaltyButtonRenderer) {
    instance.loyaltyButtonRenderer = loyaltyButtonRenderer;
  }
}
