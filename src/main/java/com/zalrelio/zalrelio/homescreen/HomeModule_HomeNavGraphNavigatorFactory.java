/*
 * Supplies a HomeNavGraphNavigator by passing the RemoteLogger resolved from its provider into
 * HomeModule.homeNavGraphNavigator. The factory itself caches nothing, so every get() resolves the
 * logger again and calls the module method once more.
 */
package com.zalrelio.zalrelio.homescreen;

import com.zalrelio.common.facade.homenavprovider.HomeNavGraphNavigator;
import com.zalrelio.util.logging.RemoteLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomeModule_HomeNavGraphNavigatorFactory implements Factory<HomeNavGraphNavigator> {
  private final HomeModule module;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  public HomeModule_HomeNavGraphNavigatorFactory(HomeModule module,
      Provider<RemoteLogger> remoteLoggerProvider) {
    this.module = module;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  @Override
  public HomeNavGraphNavigator get() {
    // The logger is fetched before the module is called, so a provider that fails stops
    // construction early.
    return homeNavGraphNavigator(module, remoteLoggerProvider.get());
  }

  public static HomeModule_HomeNavGraphNavigatorFactory create(HomeModule module,
      javax.inject.Provider<RemoteLogger> remoteLoggerProvider) {
    // The javax.inject provider is wrapped into Dagger's internal Provider type; the other
    // overload stores its argument unchanged.
    return new HomeModule_HomeNavGraphNavigatorFactory(module, Providers.asDaggerProvider(remoteLoggerProvider));
  }

  public static HomeModule_HomeNavGraphNavigatorFactory create(HomeModule module,
      Provider<RemoteLogger> remoteLoggerProvider) {
    return new HomeModule_HomeNavGraphNavigatorFactory(module, remoteLoggerProvider);
  }

  public static HomeNavGraphNavigator homeNavGraphNavigator(HomeModule instance, RemoteLogger remoteLogger) {
    // A null returned by the module method becomes a NullPointerException here instead of being
    // handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.homeNavGraphNavigator(remoteLogger));
  }
}
