package com.zalrelio.zalrelio.tip.leafletv2;

import androidx.lifecycle.ViewModel;

public final class LeafletScreenViewModel_HiltModules {
  private LeafletScreenViewModel_HiltModules() {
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
     * Abstract binding that exposes LeafletScreenViewModel as a ViewModel. Dagger supplies the
     * implementation.
     */
    public abstract ViewModel binds(LeafletScreenViewModel vm);
  }
}
