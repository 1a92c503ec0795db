/*
 * Supplies Dagger with a CoreFacade. get() pulls a Context from the stored provider and passes it,
 * with the module, to the static provideCoreFacade. That method delegates to the module and
 * rejects a null result. The two create overloads differ only in whether the context provider is
 * first wrapped from javax.inject into Dagger's Provider type.
 */
package com.zalrelio.common.facade;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CoreFacadeModule_ProvideCoreFacadeFactory implements Factory {
  private final CoreFacadeModule module;

  private final Provider contextProvider;

  public CoreFacadeModule_ProvideCoreFacadeFactory(CoreFacadeModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CoreFacade get() {
    // This factory keeps no result, so each get() asks the provider for a Context and calls the
    // module again.
    return provideCoreFacade(module, (Context) contextProvider.get());
  }

  public static CoreFacadeModule_ProvideCoreFacadeFactory create(CoreFacadeModule module, javax.inject.Provider contextProvider) {
    return new CoreFacadeModule_ProvideCoreFacadeFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static CoreFacadeModule_ProvideCoreFacadeFactory create(CoreFacadeModule module, Provider contextProvider) {
    return new CoreFacadeModule_ProvideCoreFacadeFactory(module, contextProvider);
  }

  public static CoreFacade provideCoreFacade(CoreFacadeModule instance, Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get() never
    // receive null.
    return (CoreFacade) Preconditions.checkNotNullFromProvides(instance.provideCoreFacade(context));
  }
}
