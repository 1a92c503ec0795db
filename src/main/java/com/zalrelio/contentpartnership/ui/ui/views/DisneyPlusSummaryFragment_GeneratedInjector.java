package com.zalrelio.contentpartnership.ui.ui.views;

/**
 * Entry point that the component implements in order to inject a DisneyPlusSummaryFragment.
 */
public interface DisneyPlusSummaryFragment_GeneratedInjector {
  void injectDisneyPlusSummaryFragment(DisneyPlusSummaryFragment disneyPlusSummaryFragment);
}
