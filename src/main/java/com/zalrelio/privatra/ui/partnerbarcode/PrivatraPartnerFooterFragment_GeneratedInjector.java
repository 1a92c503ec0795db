package com.zalrelio.privatra.ui.partnerbarcode;

/**
 * Entry point that the component implements in order to inject a PrivatraPartnerFooterFragment.
 */
public interface PrivatraPartnerFooterFragment_GeneratedInjector {
  void injectPrivatraPartnerFooterFragment(PrivatraPartnerFooterFragment privatraPartnerFooterFragment);
}
