package com.zalrelio.marketplace.common.session.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger factory of CookieObserverModule.provideApplicationScope: every get() asks the module again, with fresh values from
 * its providers; any scoping is applied by whoever wraps it.
 */
public final class CookieObserverModule_ProvideApplicationScopeFactory implements Factory<CoroutineScope> {
  public CookieObserverModule_ProvideApplicationScopeFactory() {
  }

  @Override
  public CoroutineScope get() {
    return provideApplicationScope();
  }

  public static CookieObserverModule_ProvideApplicationScopeFactory create() {
    return new CookieObserverModule_ProvideApplicationScopeFactory();
  }

  public static CoroutineScope provideApplicationScope() {
    return Preconditions.checkNotNullFromProvides(CookieObserverModule.INSTANCE.provideApplicationScope());
  }
}
