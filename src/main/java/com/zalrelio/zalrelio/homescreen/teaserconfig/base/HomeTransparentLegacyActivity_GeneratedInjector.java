package com.zalrelio.zalrelio.homescreen.teaserconfig.base;

/**
 * Entry point that the component implements in order to inject a HomeTransparentLegacyActivity.
 */
public interface HomeTransparentLegacyActivity_GeneratedInjector {
  void injectHomeTransparentLegacyActivity(HomeTransparentLegacyActivity homeTransparentLegacyActivity);
}
