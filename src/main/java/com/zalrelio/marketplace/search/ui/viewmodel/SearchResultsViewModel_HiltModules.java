/*
 * Groups SearchResultsViewModel's binding and key holders. Its key module returns the view model's
 * fully qualified class name as a string rather than a boolean flag.
 */
package com.zalrelio.marketplace.search.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public final class SearchResultsViewModel_HiltModules {
  private SearchResultsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SearchResultsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsViewModel";
    }
  }
}
