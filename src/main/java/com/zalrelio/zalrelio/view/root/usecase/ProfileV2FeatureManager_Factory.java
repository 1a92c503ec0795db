/*
 * Lets the dependency graph build ProfileV2FeatureManager from a FeaturesManager and an
 * XtraFeaturesManager. get takes one value from each provider and passes them to newInstance, so
 * each call yields a new manager. The javax.inject create overload wraps both providers with
 * Providers.asDaggerProvider before it calls the same constructor as the other overload.
 */
package com.zalrelio.zalrelio.view.root.usecase;

import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.core.common.api.XtraFeaturesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("all")
public final class ProfileV2FeatureManager_Factory implements Factory<ProfileV2FeatureManager> {
  private final Provider<FeaturesManager> featuresManagerProvider;

  private final Provider<XtraFeaturesManager> xtraFeaturesManagerProvider;

  public ProfileV2FeatureManager_Factory(Provider<FeaturesManager> featuresManagerProvider,
      Provider<XtraFeaturesManager> xtraFeaturesManagerProvider) {
    this.featuresManagerProvider = featuresManagerProvider;
    this.xtraFeaturesManagerProvider = xtraFeaturesManagerProvider;
  }

  @Override
  public ProfileV2FeatureManager get() {
    // The features manager comes before the Xtra manager, matching the constructor order.
    return newInstance(featuresManagerProvider.get(), xtraFeaturesManagerProvider.get());
  }

  public static ProfileV2FeatureManager_Factory create(
      javax.inject.Provider<FeaturesManager> featuresManagerProvider,
      javax.inject.Provider<XtraFeaturesManager> xtraFeaturesManagerProvider) {
    // Wrapping the providers lets the factory hold only the dagger.internal Provider type.
    return new ProfileV2FeatureManager_Factory(Providers.asDaggerProvider(featuresManagerProvider),
        Providers.asDaggerProvider(xtraFeaturesManagerProvider));
  }

  public static ProfileV2FeatureManager_Factory create(
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<XtraFeaturesManager> xtraFeaturesManagerProvider) {
    return new ProfileV2FeatureManager_Factory(featuresManagerProvider, xtraFeaturesManagerProvider);
  }

  /**
   * Builds a manager directly from ready objects, without any provider.
   */
  public static ProfileV2FeatureManager newInstance(FeaturesManager featuresManager,
      XtraFeaturesManager xtraFeaturesManager) {
    return new ProfileV2FeatureManager(featuresManager, xtraFeaturesManager);
  }
}
