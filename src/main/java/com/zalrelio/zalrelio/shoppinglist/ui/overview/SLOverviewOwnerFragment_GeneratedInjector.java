package com.zalrelio.zalrelio.shoppinglist.ui.overview;

/**
 * Entry point that the component implements in order to inject a SLOverviewOwnerFragment.
 */
public interface SLOverviewOwnerFragment_GeneratedInjector {
  void injectSLOverviewOwnerFragment(SLOverviewOwnerFragment sLOverviewOwnerFragment);
}
