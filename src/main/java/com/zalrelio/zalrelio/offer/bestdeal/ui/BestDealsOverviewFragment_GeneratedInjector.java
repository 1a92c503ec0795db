package com.zalrelio.zalrelio.offer.bestdeal.ui;

/**
 * Entry point that the component implements in order to inject a BestDealsOverviewFragment.
 */
public interface BestDealsOverviewFragment_GeneratedInjector {
  void injectBestDealsOverviewFragment(BestDealsOverviewFragment bestDealsOverviewFragment);
}
