/*
 * Dagger factory for the KeyModule entry of SearchResultsV2ViewModel. It holds no state, so every
 * create() call returns one shared instance from a lazily loaded holder class, and get() boxes
 * KeyModule's constant.
 */
package com.zalrelio.marketplace.search.ui.viewmodel;

import dagger.internal.Factory;

public final class SearchResultsV2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchResultsV2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchResultsV2ViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SearchResultsV2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchResultsV2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
