/*
 * Supplies a CblPersistenceManager by giving CommonAppModule a Context taken from contextProvider
 * on each get(). The static provide method does the module call and refuses a null result, and
 * both create overloads build the same factory from either provider kind.
 */
package com.zalrelio.zalrelio.dimodule;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CommonAppModule_ProvideCblPersistenceManagerFactory
    implements Factory<CblPersistenceManager> {
  private final CommonAppModule module;

  private final Provider<Context> contextProvider;

  public CommonAppModule_ProvideCblPersistenceManagerFactory(CommonAppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CblPersistenceManager get() {
    // The Context is looked up per call, so a lazily scoped Context binding is resolved only when
    // a persistence manager is first needed.
    return provideCblPersistenceManager(module, contextProvider.get());
  }

  public static CblPersistenceManager provideCblPersistenceManager(CommonAppModule instance,
      Context context) {
    // If the module returns null, a NullPointerException is thrown here instead of a null reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCblPersistenceManager(context));
  }

  public static CommonAppModule_ProvideCblPersistenceManagerFactory create(
      CommonAppModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Wraps the javax.inject provider so the stored field is always a Dagger Provider.
    return new CommonAppModule_ProvideCblPersistenceManagerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static CommonAppModule_ProvideCblPersistenceManagerFactory create(
      CommonAppModule module,
      Provider<Context> contextProvider) {
    return new CommonAppModule_ProvideCblPersistenceManagerFactory(module, contextProvider);
  }
}
