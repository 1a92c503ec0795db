/*
 * Exposes KeyModule's constant flag as a Dagger Factory of Boolean, and get boxes what provide
 * returns after checkNotNullFromProvides. The factory holds no state, so create hands out one
 * shared instance from a holder class that is initialized on first access.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LegalReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LegalReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(LegalReviewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    static final LegalReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LegalReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
