package com.zalrelio.privatra.ui.partnerbarcode;

/**
 * Entry point that the component implements in order to inject a PrivatraPartnerHeaderFragment.
 */
public interface PrivatraPartnerHeaderFragment_GeneratedInjector {
  void injectPrivatraPartnerHeaderFragment(PrivatraPartnerHeaderFragment privatraPartnerHeaderFragment);
}
