/*
 * Lets the dependency graph build ProfileRootModule from three providers: an XtraFeaturesManager,
 * an OAuthManager held under the name authControllerProvider, and a ProfileV2FeatureManager. get
 * asks each provider once, in that order, and hands the results to newInstance, so this factory
 * keeps no module between calls. The two create overloads differ only in the provider type they
 * accept; the javax.inject one wraps each provider with Providers.asDaggerProvider first.
 */
package com.zalrelio.zalrelio.view.root.usecase;

import com.zalrelio.core.common.api.XtraFeaturesManager;
import zalrelio.com.accountkit.oauth.OAuthManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("all")
public final class ProfileRootModule_Factory implements Factory<ProfileRootModule> {
  private final Provider<XtraFeaturesManager> xtraFeaturesManagerProvider;

  private final Provider<OAuthManager> authControllerProvider;

  private final Provider<ProfileV2FeatureManager> profileV2FeatureManagerProvider;

  public ProfileRootModule_Factory(Provider<XtraFeaturesManager> xtraFeaturesManagerProvider,
      Provider<OAuthManager> authControllerProvider,
      Provider<ProfileV2FeatureManager> profileV2FeatureManagerProvider) {
    this.xtraFeaturesManagerProvider = xtraFeaturesManagerProvider;
    this.authControllerProvider = authControllerProvider;
    this.profileV2FeatureManagerProvider = profileV2FeatureManagerProvider;
  }

  @Override
  public ProfileRootModule get() {
    // The argument order here has to match the constructor order that newInstance forwards to.
    return newInstance(xtraFeaturesManagerProvider.get(), authControllerProvider.get(), profileV2FeatureManagerProvider.get());
  }

  public static ProfileRootModule_Factory create(
      javax.inject.Provider<XtraFeaturesManager> xtraFeaturesManagerProvider,
      javax.inject.Provider<OAuthManager> authControllerProvider,
      javax.inject.Provider<ProfileV2FeatureManager> profileV2FeatureManagerProvider) {
    // Wraps all three providers in the same order the constructor expects them.
    return new ProfileRootModule_Factory(Providers.asDaggerProvider(xtraFeaturesManagerProvider),
        Providers.asDaggerProvider(authControllerProvider),
        Providers.asDaggerProvider(profileV2FeatureManagerProvider));
  }

  public static ProfileRootModule_Factory create(
      Provider<XtraFeaturesManager> xtraFeaturesManagerProvider,
      Provider<OAuthManager> authControllerProvider,
      Provider<ProfileV2FeatureManager> profileV2FeatureManagerProvider) {
    return new ProfileRootModule_Factory(xtraFeaturesManagerProvider, authControllerProvider, profileV2FeatureManagerProvider);
  }

  /**
   * Builds a module straight from ready objects, without going through any provider.
   */
  public static ProfileRootModule newInstance(XtraFeaturesManager xtraFeaturesManager,
      OAuthManager authController, ProfileV2FeatureManager profileV2FeatureManager) {
    return new ProfileRootModule(xtraFeaturesManager, authController, profileV2FeatureManager);
  }
}
