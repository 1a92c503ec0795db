package com.zalrelio.marketplace.web;

/**
 * Entry point that the component implements in order to inject a MoreWebViewActivity.
 */
public interface MoreWebViewActivity_GeneratedInjector {
  void injectMoreWebViewActivity(MoreWebViewActivity moreWebViewActivity);
}
