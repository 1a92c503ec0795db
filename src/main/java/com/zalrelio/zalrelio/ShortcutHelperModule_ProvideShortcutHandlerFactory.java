/*
 * Supplies ShortcutHandler instances by calling provideShortcutHandler on a stored
 * ShortcutHelperModule with a Context taken from a provider. get() resolves the Context on each
 * call and goes through the static provideShortcutHandler, which rejects a null result.
 */
package com.zalrelio.zalrelio;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ShortcutHelperModule_ProvideShortcutHandlerFactory implements Factory<ShortcutHandler> {
  private final ShortcutHelperModule module;

  private final Provider<Context> contextProvider;

  public ShortcutHelperModule_ProvideShortcutHandlerFactory(ShortcutHelperModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShortcutHandler get() {
    // The Context is fetched anew on every get() call rather than being held by the factory.
    return provideShortcutHandler(module, contextProvider.get());
  }

  /**
   * Wraps the javax.inject.Provider so that the field always holds Dagger's Provider type. The
   * module is stored as given.
   */
  public static ShortcutHelperModule_ProvideShortcutHandlerFactory create(
      ShortcutHelperModule module, javax.inject.Provider<Context> contextProvider) {
    return new ShortcutHelperModule_ProvideShortcutHandlerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static ShortcutHelperModule_ProvideShortcutHandlerFactory create(
      ShortcutHelperModule module, Provider<Context> contextProvider) {
    return new ShortcutHelperModule_ProvideShortcutHandlerFactory(module, contextProvider);
  }

  public static ShortcutHandler provideShortcutHandler(ShortcutHelperModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null handler never reaches callers. A non-null result is returned as it is.
    return Preconditions.checkNotNullFromProvides(instance.provideShortcutHandler(context));
  }
}
