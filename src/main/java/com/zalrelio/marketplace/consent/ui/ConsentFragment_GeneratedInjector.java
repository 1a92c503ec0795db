/*
 * Declares the single entry point through which a ConsentFragment gets its dependencies injected.
 */
package com.zalrelio.marketplace.consent.ui;

public interface ConsentFragment_GeneratedInjector {
  void injectConsentFragment(ConsentFragment consentFragment);
}
