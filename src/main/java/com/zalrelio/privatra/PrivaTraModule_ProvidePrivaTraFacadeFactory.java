/*
 * Passes a graph-supplied Context to the module's providePrivaTraFacade method and returns the
 * resulting PrivaTraFacade after a null check.
 */
package com.zalrelio.privatra;

import android.content.Context;

import com.zalrelio.privatra.facade.PrivaTraFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds the PrivaTraFacade from a Context supplied by the graph. Which Context is supplied
 * depends on the binding outside this class.
 */
public final class PrivaTraModule_ProvidePrivaTraFacadeFactory implements Factory<PrivaTraFacade> {
  /**
   * Every call goes through this same module instance.
   */
  private final PrivaTraModule module;

  private final Provider<Context> contextProvider;

  public PrivaTraModule_ProvidePrivaTraFacadeFactory(PrivaTraModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrivaTraFacade get() {
    // The Context is fetched on every call, and the module is asked again each time.
    return providePrivaTraFacade(module, contextProvider.get());
  }

  public static PrivaTraModule_ProvidePrivaTraFacadeFactory create(PrivaTraModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Wraps the javax.inject provider into the dagger.internal type that the field expects.
    return new PrivaTraModule_ProvidePrivaTraFacadeFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static PrivaTraModule_ProvidePrivaTraFacadeFactory create(PrivaTraModule module,
      Provider<Context> contextProvider) {
    return new PrivaTraModule_ProvidePrivaTraFacadeFactory(module, contextProvider);
  }

  public static PrivaTraFacade providePrivaTraFacade(PrivaTraModule instance, Context context) {
    // Throws rather than returning null if the module yields no facade.
    return Preconditions.checkNotNullFromProvides(instance.providePrivaTraFacade(context));
  }
}
