/*
 * Supplies MPayAuthenticator instances by passing a Context from the injected provider to
 * MPayUiModule's provider method each time get() is called. No instance is held here, so each
 * get() runs the module method again.
 */
package com.zalrelio.mpay.ui;

import android.content.Context;

import com.zalrelio.common.facade.mpay.MPayAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MPayUiModule_ProvideMPayAuthenticatorFactory implements Factory<MPayAuthenticator> {
  private final MPayUiModule module;
  private final Provider<Context> contextProvider;

  public MPayUiModule_ProvideMPayAuthenticatorFactory(MPayUiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MPayAuthenticator get() {
    return provideMPayAuthenticator(module, contextProvider.get());
  }

  public static MPayAuthenticator provideMPayAuthenticator(MPayUiModule instance, Context context) {
    // Throws if the module returns null, so a null authenticator fails at injection time rather
    // than later in use.
    return Preconditions.checkNotNullFromProvides(instance.provideMPayAuthenticator(context));
  }

  public static MPayUiModule_ProvideMPayAuthenticatorFactory create(MPayUiModule module,
      Provider<Context> contextProvider) {
    return new MPayUiModule_ProvideMPayAuthenticatorFactory(module, contextProvider);
  }

  public static MPayUiModule_ProvideMPayAuthenticatorFactory create(MPayUiModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Wraps a javax.inject provider so both provider kinds share one constructor.
    return new MPayUiModule_ProvideMPayAuthenticatorFactory(module, Providers.asDaggerProvider(contextProvider));
  }
}
