/*
 * Lets the dependency graph build PrivaTraRootModule, whose only dependency is a LoginHelper. The
 * javax.inject overload of create wraps its provider with Providers.asDaggerProvider, so both
 * overloads end in the same constructor.
 */
package com.zalrelio.zalrelio.view.root.usecase;

import com.zalrelio.zalrelio.login.LoginHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory for PrivaTraRootModule; each get call builds a new module from the current
 * LoginHelper.
 */
@SuppressWarnings("all")
public final class PrivaTraRootModule_Factory implements Factory<PrivaTraRootModule> {
  private final Provider<LoginHelper> loginHelperProvider;

  public PrivaTraRootModule_Factory(Provider<LoginHelper> loginHelperProvider) {
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public PrivaTraRootModule get() {
    // The provider is asked on each call, so no module or helper is cached here.
    return newInstance(loginHelperProvider.get());
  }

  public static PrivaTraRootModule_Factory create(
      javax.inject.Provider<LoginHelper> loginHelperProvider) {
    return new PrivaTraRootModule_Factory(Providers.asDaggerProvider(loginHelperProvider));
  }

  public static PrivaTraRootModule_Factory create(Provider<LoginHelper> loginHelperProvider) {
    return new PrivaTraRootModule_Factory(loginHelperProvider);
  }

  /**
   * Static entry point that skips the provider and takes a ready LoginHelper.
   */
  public static PrivaTraRootModule newInstance(LoginHelper loginHelper) {
    return new PrivaTraRootModule(loginHelper);
  }
}
