package com.zalrelio.zalrelio;

/**
 * Entry point that the component implements in order to inject a MainActivity.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivityInstance);
}
