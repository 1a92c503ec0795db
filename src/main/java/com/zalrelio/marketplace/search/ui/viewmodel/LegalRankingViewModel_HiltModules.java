package com.zalrelio.marketplace.search.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public final class LegalRankingViewModel_HiltModules {
  private LegalRankingViewModel_HiltModules() {
  }

  /**
   * Binds LegalRankingViewModel as a ViewModel. Because the class and its constructor are abstract
   * or private, nothing instantiates it.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LegalRankingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the view model's fully qualified class name. Renaming or moving the class without
     * updating this string breaks the lookup.
     */
    public static String provide() {
      return "com.zalrelio.marketplace.search.ui.viewmodel.LegalRankingViewModel";
    }
  }
}
