/*
 * Supplies UserAgentBuilder through WebModule.provideUserAgentBuilder, passing a Context resolved
 * from its provider each time get() runs. The module is held directly and reused, and any null the
 * module returns is rejected.
 */
package com.zalrelio.marketplace.web;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WebModule_ProvideUserAgentBuilderFactory implements Factory<UserAgentBuilder> {
  private final WebModule module;

  private final Provider<Context> contextProvider;

  public WebModule_ProvideUserAgentBuilderFactory(WebModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAgentBuilder get() {
    // The context is fetched per call, so a provider that hands out different contexts yields
    // builders bound to each.
    return provideUserAgentBuilder(module, contextProvider.get());
  }

  public static WebModule_ProvideUserAgentBuilderFactory create(WebModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new WebModule_ProvideUserAgentBuilderFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static WebModule_ProvideUserAgentBuilderFactory create(WebModule module,
      Provider<Context> contextProvider) {
    return new WebModule_ProvideUserAgentBuilderFactory(module, contextProvider);
  }

  public static UserAgentBuilder provideUserAgentBuilder(WebModule instance, Context context) {
    // Rejects a null result from the module method with a NullPointerException instead of passing
    // it on.
    return Preconditions.checkNotNullFromProvides(instance.provideUserAgentBuilder(context));
  }
}
