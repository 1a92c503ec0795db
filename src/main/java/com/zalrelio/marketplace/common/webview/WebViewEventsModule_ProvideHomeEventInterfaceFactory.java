/*
 * Supplies a HomeWebViewEventInterface by delegating to WebViewEventsModule. The factory stores
 * the module together with providers for a coroutine scope and an IO dispatcher. On each get(),
 * both providers are resolved and passed with the module to the static provide method. That method
 * calls the module and fails on a null result. Nothing is cached, so each get() repeats the whole
 * chain.
 */
package com.zalrelio.marketplace.common.webview;

import com.zalrelio.marketplace.home.ui.HomeWebViewEventInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class WebViewEventsModule_ProvideHomeEventInterfaceFactory implements Factory<HomeWebViewEventInterface> {
  /**
   * This is the only source of the provided value, and it is reused for every get().
   */
  private final WebViewEventsModule module;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public WebViewEventsModule_ProvideHomeEventInterfaceFactory(WebViewEventsModule module,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public HomeWebViewEventInterface get() {
    // Both providers are queried on every call, scope first and then dispatcher, because arguments
    // are evaluated left to right.
    return provideHomeEventInterface(module, coroutineScopeProvider.get(), ioDispatcherProvider.get());
  }

  public static WebViewEventsModule_ProvideHomeEventInterfaceFactory create(
      WebViewEventsModule module, javax.inject.Provider<CoroutineScope> coroutineScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // The javax.inject overload adapts its arguments with Providers.asDaggerProvider before
    // reaching the shared constructor.
    return new WebViewEventsModule_ProvideHomeEventInterfaceFactory(module, Providers.asDaggerProvider(coroutineScopeProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static WebViewEventsModule_ProvideHomeEventInterfaceFactory create(
      WebViewEventsModule module, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new WebViewEventsModule_ProvideHomeEventInterfaceFactory(module, coroutineScopeProvider, ioDispatcherProvider);
  }

  public static HomeWebViewEventInterface provideHomeEventInterface(WebViewEventsModule instance,
      CoroutineScope coroutineScope, CoroutineDispatcher ioDispatcher) {
    // A null return from the module becomes a NullPointerException here rather than a null
    // injected value.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeEventInterface(coroutineScope, ioDispatcher));
  }
}
