/*
 * Dagger factory for WebViewConfigurator, which takes no dependencies: create returns one shared
 * factory, while get and newInstance build a new configurator on every call.
 */
package com.zalrelio.ui.auth;

import dagger.internal.Factory;

public final class WebViewConfigurator_Factory implements Factory<WebViewConfigurator> {
  @Override
  public WebViewConfigurator get() {
    return newInstance();
  }

  public static WebViewConfigurator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebViewConfigurator newInstance() {
    return new WebViewConfigurator();
  }

  /**
   * The holder defers building the shared factory until create first touches it, and class
   * initialisation makes that happen once.
   */
  private static final class InstanceHolder {
    static final WebViewConfigurator_Factory INSTANCE = new WebViewConfigurator_Factory();
  }
}
