/*
 * Supplies Dagger with the GetPrivaTraMarketingOverlayVisibilityUseCase that PrivaTraModule builds
 * from a FeaturesManager. get() fetches the manager from its provider and forwards it, with the
 * module, to the static provide method, which calls the module and throws on a null result. The
 * static method can also be called directly with a FeaturesManager already in hand, skipping the
 * provider.
 */
package com.zalrelio.common.facade.privatra;

import com.zalrelio.common.facade.privatra.remote_config.GetPrivaTraMarketingOverlayVisibilityUseCase;
import com.zalrelio.common.featureflags.FeaturesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PrivaTraModule_ProvideGetPrivaTraPayMarketingOverlayVisibilityUseCaseFactory implements Factory {
  private final PrivaTraModule module;

  /**
   * Queried once per get(); this factory stores neither the FeaturesManager nor the use case it
   * produces.
   */
  private final Provider featuresManagerProvider;

  public PrivaTraModule_ProvideGetPrivaTraPayMarketingOverlayVisibilityUseCaseFactory(
      PrivaTraModule module, Provider featuresManagerProvider) {
    this.module = module;
    this.featuresManagerProvider = featuresManagerProvider;
  }

  @Override
  public GetPrivaTraMarketingOverlayVisibilityUseCase get() {
    // The cast matches the second parameter of
    // provideGetPrivaTraPayMarketingOverlayVisibilityUseCase; changing the provider's type breaks
    // it only at runtime.
    return provideGetPrivaTraPayMarketingOverlayVisibilityUseCase(module, (FeaturesManager) featuresManagerProvider.get());
  }

  public static PrivaTraModule_ProvideGetPrivaTraPayMarketingOverlayVisibilityUseCaseFactory create(
      PrivaTraModule module, javax.inject.Provider featuresManagerProvider) {
    // Wraps a javax.inject.Provider with Providers.asDaggerProvider before storing it; the other
    // overload stores a Dagger Provider unchanged.
    return new PrivaTraModule_ProvideGetPrivaTraPayMarketingOverlayVisibilityUseCaseFactory(module, Providers.asDaggerProvider(featuresManagerProvider));
  }

  public static PrivaTraModule_ProvideGetPrivaTraPayMarketingOverlayVisibilityUseCaseFactory create(
      PrivaTraModule module, Provider featuresManagerProvider) {
    return new PrivaTraModule_ProvideGetPrivaTraPayMarketingOverlayVisibilityUseCaseFactory(module, featuresManagerProvider);
  }

  public static GetPrivaTraMarketingOverlayVisibilityUseCase provideGetPrivaTraPayMarketingOverlayVisibilityUseCase(
      PrivaTraModule instance, FeaturesManager featuresManager) {
    // checkNotNullFromProvides throws if the module returns null, so a null never reaches the
    // places that inject this use case.
    return (GetPrivaTraMarketingOverlayVisibilityUseCase) Preconditions.checkNotNullFromProvides(instance.provideGetPrivaTraPayMarketingOverlayVisibilityUseCase(featuresManager));
  }
}
