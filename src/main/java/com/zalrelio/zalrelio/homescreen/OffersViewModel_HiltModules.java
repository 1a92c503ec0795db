package com.zalrelio.zalrelio.homescreen;

import androidx.lifecycle.ViewModel;

/**
 * Hilt modules that bind {@link OffersViewModel} and provide its class-name key.
 */
public final class OffersViewModel_HiltModules {
  private OffersViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds OffersViewModel under the ViewModel type so it can be resolved by the class-name key.
     */
    public abstract ViewModel binds(OffersViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key must equal the view model's fully qualified class name; a rename or move has to
      // update it.
      return "com.zalrelio.zalrelio.homescreen.OffersViewModel";
    }
  }
}
