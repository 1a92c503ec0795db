/*
 * Supplies MPayNavigationHelper to the injection graph by resolving a Context and delegating to
 * NavigationModule, with a null check on the returned value. Both create overloads yield the same
 * factory.
 */
package com.zalrelio.mpay.ui.navigation;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NavigationModule_ProvideMPayNavigationHelperFactory implements Factory<MPayNavigationHelper> {
  private final NavigationModule module;

  /**
   * Resolved anew on every get() call.
   */
  private final Provider<Context> contextProvider;

  public NavigationModule_ProvideMPayNavigationHelperFactory(NavigationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MPayNavigationHelper get() {
    // No memoisation happens here, so each get() reaches the module again.
    return provideMPayNavigationHelper(module, contextProvider.get());
  }

  public static NavigationModule_ProvideMPayNavigationHelperFactory create(NavigationModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Providers.asDaggerProvider turns the javax.inject.Provider into the Dagger Provider type
    // that the field expects.
    return new NavigationModule_ProvideMPayNavigationHelperFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static NavigationModule_ProvideMPayNavigationHelperFactory create(NavigationModule module,
      Provider<Context> contextProvider) {
    return new NavigationModule_ProvideMPayNavigationHelperFactory(module, contextProvider);
  }

  /** Proxies {@link NavigationModule#provideMPayNavigationHelper(Context)}. */
  public static MPayNavigationHelper provideMPayNavigationHelper(NavigationModule instance, Context context) {
    // If the module returns null, a NullPointerException is thrown instead of null being handed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideMPayNavigationHelper(context));
  }
}
