package com.zalrelio.zalrelio.tip.leaflet.viewModel;

import androidx.lifecycle.ViewModel;

/**
 * Holds the Hilt modules for LeafletViewModel. The private constructor stops instantiation.
 */
public final class LeafletViewModel_HiltModules {
  private LeafletViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding that exposes LeafletViewModel as a ViewModel. Dagger supplies the
     * implementation.
     */
    public abstract ViewModel binds(LeafletViewModel vm);
  }
}
