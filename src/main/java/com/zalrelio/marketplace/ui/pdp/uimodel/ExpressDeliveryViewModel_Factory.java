/*
 * Creates ExpressDeliveryViewModel for Dagger from providers of analytics, Resources, a zip code
 * update use case and a localised resources use case. The constructor and create store the
 * providers without reading them. Each get() resolves all four in order and hands them to
 * newInstance, which calls the view model's constructor, so each call yields a new view model.
 */
package com.zalrelio.marketplace.ui.pdp.uimodel;

import android.content.res.Resources;

import com.zalrelio.marketplace.analytics.Analytics;
import com.zalrelio.marketplace.common.locale.GetLocalisedResourcesUseCase;
import com.zalrelio.marketplace.common.zip_code.domain.UpdateZipCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpressDeliveryViewModel_Factory implements Factory<ExpressDeliveryViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UpdateZipCodeUseCase> updateZipCodeUseCaseProvider;

  private final Provider<GetLocalisedResourcesUseCase> getLocalisedResourcesUseCaseProvider;

  public ExpressDeliveryViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<Resources> resourcesProvider,
      Provider<UpdateZipCodeUseCase> updateZipCodeUseCaseProvider,
      Provider<GetLocalisedResourcesUseCase> getLocalisedResourcesUseCaseProvider) {
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
    this.updateZipCodeUseCaseProvider = updateZipCodeUseCaseProvider;
    this.getLocalisedResourcesUseCaseProvider = getLocalisedResourcesUseCaseProvider;
  }

  @Override
  public ExpressDeliveryViewModel get() {
    // Reads the four providers left to right, so one that throws stops construction before the
    // rest are read. Because all four types differ, an argument in the wrong slot would not
    // compile.
    return newInstance(analyticsProvider.get(), resourcesProvider.get(), updateZipCodeUseCaseProvider.get(), getLocalisedResourcesUseCaseProvider.get());
  }

  public static ExpressDeliveryViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Resources> resourcesProvider,
      Provider<UpdateZipCodeUseCase> updateZipCodeUseCaseProvider,
      Provider<GetLocalisedResourcesUseCase> getLocalisedResourcesUseCaseProvider) {
    return new ExpressDeliveryViewModel_Factory(analyticsProvider, resourcesProvider, updateZipCodeUseCaseProvider, getLocalisedResourcesUseCaseProvider);
  }

  /**
   * Builds the view model from resolved instances; get() reaches the constructor only through this
   * method.
   */
  public static ExpressDeliveryViewModel newInstance(Analytics analytics, Resources resources,
      UpdateZipCodeUseCase updateZipCodeUseCase,
      GetLocalisedResourcesUseCase getLocalisedResourcesUseCase) {
    return new ExpressDeliveryViewModel(analytics, resources, updateZipCodeUseCase, getLocalisedResourcesUseCase);
  }
}
