package com.zalrelio.crmgames.ui.dailysurprises;

/**
 * Entry point that the component implements in order to inject a DailySurprisesFragment.
 */
public interface DailySurprisesFragment_GeneratedInjector {
  void injectDailySurprisesFragment(DailySurprisesFragment dailySurprisesFragment);
}
