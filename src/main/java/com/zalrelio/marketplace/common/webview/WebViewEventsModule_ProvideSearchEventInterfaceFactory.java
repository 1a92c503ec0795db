/*
 * Supplies a SearchEventInterface from the stored WebViewEventsModule alone, with no providers.
 * Every get() invokes the module again, and nothing is cached.
 */
package com.zalrelio.marketplace.common.webview;

import com.zalrelio.marketplace.search.ui.SearchEventInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewEventsModule_ProvideSearchEventInterfaceFactory implements Factory<SearchEventInterface> {
  private final WebViewEventsModule module;

  public WebViewEventsModule_ProvideSearchEventInterfaceFactory(WebViewEventsModule module) {
    this.module = module;
  }

  @Override
  public SearchEventInterface get() {
    return provideSearchEventInterface(module);
  }

  public static WebViewEventsModule_ProvideSearchEventInterfaceFactory create(
      WebViewEventsModule module) {
    return new WebViewEventsModule_ProvideSearchEventInterfaceFactory(module);
  }

  public static SearchEventInterface provideSearchEventInterface(WebViewEventsModule instance) {
    // A null from the module raises NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchEventInterface());
  }
}
