/*
 * Supplies a PdpWebViewEventInterface by calling the stored WebViewEventsModule, which needs no
 * other dependencies. Each get() calls the module again without caching the result.
 */
package com.zalrelio.marketplace.common.webview;

import com.zalrelio.marketplace.product_detail.ui.PdpWebViewEventInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewEventsModule_ProvidePdpWebViewEventInterfaceFactory implements Factory<PdpWebViewEventInterface> {
  private final WebViewEventsModule module;

  public WebViewEventsModule_ProvidePdpWebViewEventInterfaceFactory(WebViewEventsModule module) {
    this.module = module;
  }

  @Override
  public PdpWebViewEventInterface get() {
    return providePdpWebViewEventInterface(module);
  }

  public static WebViewEventsModule_ProvidePdpWebViewEventInterfaceFactory create(
      WebViewEventsModule module) {
    return new WebViewEventsModule_ProvidePdpWebViewEventInterfaceFactory(module);
  }

  public static PdpWebViewEventInterface providePdpWebViewEventInterface(
      WebViewEventsModule instance) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePdpWebViewEventInterface());
  }
}
