package com.zalrelio.marketplace.search.ui;

/**
 * Implemented by the Hilt component so it can inject the members of a SponsoredSearchResultInformationFragment.
 */
public interface SponsoredSearchResultInformationFragment_GeneratedInjector {
  void injectSponsoredSearchResultInformationFragment(SponsoredSearchResultInformationFragment sponsoredSearchResultInformationFragment);
}
