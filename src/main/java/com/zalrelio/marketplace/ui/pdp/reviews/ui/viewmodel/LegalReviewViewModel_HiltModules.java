package com.zalrelio.marketplace.ui.pdp.reviews.ui.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holder for the key and binds modules of LegalReviewViewModel; the private constructor blocks
 * instantiation.
 */
public final class LegalReviewViewModel_HiltModules {
  private LegalReviewViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // This key must equal the view model's fully qualified class name, or lookup by class will
      // miss it.
      return "com.zalrelio.marketplace.ui.pdp.reviews.ui.viewmodel.LegalReviewViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps LegalReviewViewModel to the ViewModel type so it can join a multibound collection.
     */
    public abstract ViewModel binds(LegalReviewViewModel vm);
  }
}
