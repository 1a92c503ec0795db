/*
 * Dagger factory for GetDisneyPlusEnabledUseCase, built from a FeaturesManager and a
 * GetHomeStoreCountryCodeUseCase. get() asks both providers for a value every time and builds a
 * brand-new use case through newInstance, so the factory keeps no instance. The javax.inject
 * overload of create wraps each provider with Providers.asDaggerProvider, while the other passes
 * them straight through. newInstance is static, so code can build the use case from ready objects
 * without a factory.
 */
package com.zalrelio.common.contentpartnership;

import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetDisneyPlusEnabledUseCase_Factory implements Factory<GetDisneyPlusEnabledUseCase> {
  private final Provider<FeaturesManager> featuresManagerProvider;

  private final Provider<GetHomeStoreCountryCodeUseCase> homeStoreCountryCodeUseCaseProvider;

  public GetDisneyPlusEnabledUseCase_Factory(Provider<FeaturesManager> featuresManagerProvider,
      Provider<GetHomeStoreCountryCodeUseCase> homeStoreCountryCodeUseCaseProvider) {
    this.featuresManagerProvider = featuresManagerProvider;
    this.homeStoreCountryCodeUseCaseProvider = homeStoreCountryCodeUseCaseProvider;
  }

  @Override
  public GetDisneyPlusEnabledUseCase get() {
    // The features manager is resolved before the country-code use case, matching the
    // constructor's argument order.
    return newInstance(featuresManagerProvider.get(), homeStoreCountryCodeUseCaseProvider.get());
  }

  public static GetDisneyPlusEnabledUseCase_Factory create(javax.inject.Provider<FeaturesManager> featuresManagerProvider,
      javax.inject.Provider<GetHomeStoreCountryCodeUseCase> homeStoreCountryCodeUseCaseProvider) {
    return new GetDisneyPlusEnabledUseCase_Factory(Providers.asDaggerProvider(featuresManagerProvider), Providers.asDaggerProvider(homeStoreCountryCodeUseCaseProvider));
  }

  public static GetDisneyPlusEnabledUseCase_Factory create(Provider<FeaturesManager> featuresManagerProvider,
      Provider<GetHomeStoreCountryCodeUseCase> homeStoreCountryCodeUseCaseProvider) {
    return new GetDisneyPlusEnabledUseCase_Factory(featuresManagerProvider, homeStoreCountryCodeUseCaseProvider);
  }

  public static GetDisneyPlusEnabledUseCase newInstance(FeaturesManager featuresManager,
      GetHomeStoreCountryCodeUseCase homeStoreCountryCodeUseCase) {
    // No null check is needed here because a constructor call cannot return null, unlike the
    // module-backed factories.
    return new GetDisneyPlusEnabledUseCase(featuresManager, homeStoreCountryCodeUseCase);
  }
}
