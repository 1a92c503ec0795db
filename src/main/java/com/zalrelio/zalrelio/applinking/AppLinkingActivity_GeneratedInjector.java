package com.zalrelio.zalrelio.applinking;

/**
 * Entry point that the component implements in order to inject a AppLinkingActivity.
 */
public interface AppLinkingActivity_GeneratedInjector {
  void injectAppLinkingActivity(AppLinkingActivity appLinkingActivityInstance);
}
