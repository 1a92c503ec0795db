package com.zalrelio.zalrelio.homescreen;

import androidx.lifecycle.ViewModel;

/**
 * Hilt modules that bind {@link MssViewModel} and provide its class-name key.
 */
public final class MssViewModel_HiltModules {
  private MssViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds MssViewModel under the ViewModel type so it can be looked up by the key below.
     */
    public abstract ViewModel binds(MssViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the fully qualified class name and must change with it if the class is renamed
      // or moved.
      return "com.zalrelio.zalrelio.homescreen.MssViewModel";
    }
  }
}
