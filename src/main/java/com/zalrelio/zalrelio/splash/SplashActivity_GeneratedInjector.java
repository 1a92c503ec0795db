package com.zalrelio.zalrelio.splash;

/**
 * Entry point that the component implements in order to inject a SplashActivity.
 */
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivityInstance);
}
