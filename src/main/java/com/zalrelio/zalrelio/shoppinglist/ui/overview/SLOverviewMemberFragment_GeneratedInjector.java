package com.zalrelio.zalrelio.shoppinglist.ui.overview;

/**
 * Entry point that the component implements in order to inject a SLOverviewMemberFragment.
 */
public interface SLOverviewMemberFragment_GeneratedInjector {
  void injectSLOverviewMemberFragment(SLOverviewMemberFragment sLOverviewMemberFragment);
}
