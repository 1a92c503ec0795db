package com.zalrelio.zalrelio.homescreen.teaserconfig.base;

/**
 * Entry point that the component implements in order to inject a HomeLegacyNavigationActivity.
 */
public interface HomeLegacyNavigationActivity_GeneratedInjector {
  void injectHomeLegacyNavigationActivity(HomeLegacyNavigationActivity homeLegacyNavigationActivity);
}
