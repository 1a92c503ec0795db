package com.zalrelio.zalrelio.splash;

/**
 * Entry point that the component implements in order to inject a EventBannerActivity.
 */
public interface EventBannerActivity_GeneratedInjector {
  void injectEventBannerActivity(EventBannerActivity eventBannerActivityInstance);
}
