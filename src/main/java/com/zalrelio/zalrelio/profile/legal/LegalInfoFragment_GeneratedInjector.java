package com.zalrelio.zalrelio.profile.legal;

/**
 * Entry point that the component implements in order to inject a LegalInfoFragment.
 */
public interface LegalInfoFragment_GeneratedInjector {
  void injectLegalInfoFragment(LegalInfoFragment legalInfoFragment);
}
