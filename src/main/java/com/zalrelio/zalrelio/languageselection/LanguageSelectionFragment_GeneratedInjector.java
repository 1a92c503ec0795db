package com.zalrelio.zalrelio.languageselection;

/**
 * Entry point that the component implements in order to inject a LanguageSelectionFragment.
 */
public interface LanguageSelectionFragment_GeneratedInjector {
  void injectLanguageSelectionFragment(LanguageSelectionFragment languageSelectionFragmentInstance);
}
