package com.zalrelio.privatra.ui;

/**
 * Entry point through which the component injects a PrivaTraActivity.
 */
public interface PrivaTraActivity_GeneratedInjector {
  void injectPrivaTraActivity(PrivaTraActivity privaTraActivity);
}
