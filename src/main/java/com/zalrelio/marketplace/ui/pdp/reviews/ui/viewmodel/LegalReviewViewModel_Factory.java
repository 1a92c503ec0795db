/*
 * Builds LegalReviewViewModel for Dagger from a single Resources provider, which the constructor
 * only stores. Each get() call resolves Resources at that moment and passes it to newInstance, so
 * every call yields a new view model.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.ui.viewmodel;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalReviewViewModel_Factory implements Factory<LegalReviewViewModel> {
  private final Provider<Resources> resourcesProvider;

  public LegalReviewViewModel_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LegalReviewViewModel get() {
    return newInstance(resourcesProvider.get());
  }

  /**
   * Resolves nothing; the provider is first read when get() runs.
   */
  public static LegalReviewViewModel_Factory create(Provider<Resources> resourcesProvider) {
    return new LegalReviewViewModel_Factory(resourcesProvider);
  }

  public static LegalReviewViewModel newInstance(Resources resources) {
    return new LegalReviewViewModel(resources);
  }
}
