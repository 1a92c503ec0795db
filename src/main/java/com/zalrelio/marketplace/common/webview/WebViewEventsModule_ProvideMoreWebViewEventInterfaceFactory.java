/*
 * Supplies a MoreWebViewEventInterface through WebViewEventsModule. The module and providers for a
 * coroutine scope and an IO dispatcher are fixed at construction, either directly or through one
 * of two create overloads. Each get() resolves both providers fresh and passes them to the static
 * provide method. That method invokes the module and enforces a non-null result. The factory holds
 * no other state, so repeated get() calls rebuild the value through the module each time.
 */
package com.zalrelio.marketplace.common.webview;

import com.zalrelio.marketplace.ui.more.MoreWebViewEventInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class WebViewEventsModule_ProvideMoreWebViewEventInterfaceFactory implements Factory<MoreWebViewEventInterface> {
  /**
   * The module is shared across all get() calls and supplies the result through
   * provideMoreWebViewEventInterface.
   */
  private final WebViewEventsModule module;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public WebViewEventsModule_ProvideMoreWebViewEventInterfaceFactory(WebViewEventsModule module,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MoreWebViewEventInterface get() {
    // The scope is fetched before the dispatcher on every call, following Java's left-to-right
    // argument order.
    return provideMoreWebViewEventInterface(module, coroutineScopeProvider.get(), ioDispatcherProvider.get());
  }

  public static WebViewEventsModule_ProvideMoreWebViewEventInterfaceFactory create(
      WebViewEventsModule module, javax.inject.Provider<CoroutineScope> coroutineScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Converts javax.inject providers to Dagger's Provider type, so callers holding either kind
    // can build the factory.
    return new WebViewEventsModule_ProvideMoreWebViewEventInterfaceFactory(module, Providers.asDaggerProvider(coroutineScopeProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static WebViewEventsModule_ProvideMoreWebViewEventInterfaceFactory create(
      WebViewEventsModule module, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new WebViewEventsModule_ProvideMoreWebViewEventInterfaceFactory(module, coroutineScopeProvider, ioDispatcherProvider);
  }

  public static MoreWebViewEventInterface provideMoreWebViewEventInterface(
      WebViewEventsModule instance, CoroutineScope coroutineScope,
      CoroutineDispatcher ioDispatcher) {
    // Throws NullPointerException if the module yields null, so injection fails at this point
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideMoreWebViewEventInterface(coroutineScope, ioDispatcher));
  }
}
