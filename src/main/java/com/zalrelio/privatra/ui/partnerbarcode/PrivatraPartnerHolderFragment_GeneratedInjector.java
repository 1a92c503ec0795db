package com.zalrelio.privatra.ui.partnerbarcode;

/**
 * Entry point that the component implements in order to inject a PrivatraPartnerHolderFragment.
 */
public interface PrivatraPartnerHolderFragment_GeneratedInjector {
  void injectPrivatraPartnerHolderFragment(PrivatraPartnerHolderFragment privatraPartnerHolderFragment);
}
