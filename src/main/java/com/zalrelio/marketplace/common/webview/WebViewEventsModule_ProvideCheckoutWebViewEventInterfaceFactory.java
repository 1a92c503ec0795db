/*
 * Supplies a CheckoutWebViewEventInterface to dependency injection by delegating to
 * WebViewEventsModule. The constructor, or either create overload, stores the module and two
 * providers. Each get() then pulls a coroutine scope and an IO dispatcher from those providers and
 * hands them to the static provide method. That method calls the module and rejects a null result.
 * The factory keeps only its three final references and does not cache what it returns.
 */
package com.zalrelio.marketplace.common.webview;

import com.zalrelio.marketplace.checkout.ui.CheckoutWebViewEventInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class WebViewEventsModule_ProvideCheckoutWebViewEventInterfaceFactory implements Factory<CheckoutWebViewEventInterface> {
  /**
   * The module is held for the factory's lifetime, and every get() goes through its
   * provideCheckoutWebViewEventInterface method.
   */
  private final WebViewEventsModule module;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public WebViewEventsModule_ProvideCheckoutWebViewEventInterfaceFactory(
      WebViewEventsModule module, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CheckoutWebViewEventInterface get() {
    // Java evaluates arguments left to right, so on each call the scope provider is asked before
    // the dispatcher provider, and the module method runs again.
    return provideCheckoutWebViewEventInterface(module, coroutineScopeProvider.get(), ioDispatcherProvider.get());
  }

  public static WebViewEventsModule_ProvideCheckoutWebViewEventInterfaceFactory create(
      WebViewEventsModule module, javax.inject.Provider<CoroutineScope> coroutineScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Wraps javax.inject providers with Providers.asDaggerProvider so that one constructor serves
    // both create overloads.
    return new WebViewEventsModule_ProvideCheckoutWebViewEventInterfaceFactory(module, Providers.asDaggerProvider(coroutineScopeProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static WebViewEventsModule_ProvideCheckoutWebViewEventInterfaceFactory create(
      WebViewEventsModule module, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new WebViewEventsModule_ProvideCheckoutWebViewEventInterfaceFactory(module, coroutineScopeProvider, ioDispatcherProvider);
  }

  public static CheckoutWebViewEventInterface provideCheckoutWebViewEventInterface(
      WebViewEventsModule instance, CoroutineScope coroutineScope,
      CoroutineDispatcher ioDispatcher) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckoutWebViewEventInterface(coroutineScope, ioDispatcher));
  }
}
