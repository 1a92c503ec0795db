/*
 * Adapts UtilModule.provideContentResolver to Dagger's Factory: the component passes in the module
 * and a Context provider, and each get() pulls a Context and calls the module through the static
 * provideContentResolver.
 */
package com.zalrelio.marketplace.util;

import android.content.ContentResolver;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory of UtilModule.provideContentResolver: every get() asks the module again, with fresh values from
 * its providers; any scoping is applied by whoever wraps it.
 */
public final class UtilModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  public UtilModule_ProvideContentResolverFactory(UtilModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(module, contextProvider.get());
  }

  /**
   * Overload for a javax.inject provider, wrapped into Dagger's own Provider type so both
   * overloads store the same kind of field.
   */
  public static UtilModule_ProvideContentResolverFactory create(UtilModule module, javax.inject.Provider<Context> contextProvider) {
    return new UtilModule_ProvideContentResolverFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static UtilModule_ProvideContentResolverFactory create(UtilModule module, Provider<Context> contextProvider) {
    return new UtilModule_ProvideContentResolverFactory(module, contextProvider);
  }

  /**
   * Static so generated code can call the module without a factory; a null from the module throws
   * here instead of reaching an injection site.
   */
  public static ContentResolver provideContentResolver(UtilModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentResolver(context));
  }
}
