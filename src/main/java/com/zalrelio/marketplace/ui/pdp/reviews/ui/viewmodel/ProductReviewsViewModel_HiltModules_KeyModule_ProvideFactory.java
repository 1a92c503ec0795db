/*
 * Exposes the String from ProductReviewsViewModel_HiltModules.KeyModule.provide as a Dagger
 * Factory, checked by checkNotNullFromProvides. The factory holds no state, so create returns one
 * shared instance kept in a nested holder class, which is initialized when create first reads it.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductReviewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductReviewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProductReviewsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    static final ProductReviewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductReviewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
