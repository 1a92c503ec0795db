/*
 * Produces a ProfileNavigationHandler by calling ProfileModule.provideMoreNavigationHandler with a
 * Context taken from a provider. get fetches the context again on every call. The static helper
 * rejects a null result, so get never returns null.
 */
package com.zalrelio.zalrelio.profile;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProfileModule_ProvideMoreNavigationHandlerFactory implements Factory<ProfileNavigationHandler> {
  private final ProfileModule module;

  private final Provider<Context> contextProvider;

  public ProfileModule_ProvideMoreNavigationHandlerFactory(ProfileModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileNavigationHandler get() {
    // No caching happens here, so each call asks the module for a handler again.
    return provideMoreNavigationHandler(module, contextProvider.get());
  }

  public static ProfileModule_ProvideMoreNavigationHandlerFactory create(ProfileModule module,
      Provider<Context> contextProvider) {
    return new ProfileModule_ProvideMoreNavigationHandlerFactory(module, contextProvider);
  }

  public static ProfileModule_ProvideMoreNavigationHandlerFactory create(ProfileModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Wraps the javax provider so the same constructor serves both overloads.
    return new ProfileModule_ProvideMoreNavigationHandlerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static ProfileNavigationHandler provideMoreNavigationHandler(ProfileModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // instead of passing null on to whatever depends on the handler.
    return Preconditions.checkNotNullFromProvides(instance.provideMoreNavigationHandler(context));
  }
}
