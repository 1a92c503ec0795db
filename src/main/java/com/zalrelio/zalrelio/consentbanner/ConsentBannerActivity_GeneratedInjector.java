package com.zalrelio.zalrelio.consentbanner;

/**
 * Entry point that the component implements in order to inject a ConsentBannerActivity.
 */
public interface ConsentBannerActivity_GeneratedInjector {
  void injectConsentBannerActivity(ConsentBannerActivity consentBannerActivityInstance);
}
