/*
 * Turns LoginModule's navigator-facade method into a Dagger factory. The two create overloads take
 * either a Dagger or a javax Provider of Context. get() reads a context from that provider only
 * when it is called, then hands it to the static provideLoginNavigatorFacade. That static method
 * asks the module for the facade and null-checks the result.
 */
package com.zalrelio.zalrelio.login;

import android.content.Context;
import com.zalrelio.ui.facade.LoginNavigatorFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Calls LoginModule.provideLoginNavigatorFacade on the given module for every get(), so nothing is cached here.
 */
public final class LoginModule_ProvideLoginNavigatorFacadeFactory implements Factory<LoginNavigatorFacade> {
  private final LoginModule module;

  private final Provider<Context> contextProvider;

  public LoginModule_ProvideLoginNavigatorFacadeFactory(LoginModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginNavigatorFacade get() {
    return provideLoginNavigatorFacade(module, contextProvider.get());
  }

  public static LoginModule_ProvideLoginNavigatorFacadeFactory create(LoginModule module, Provider<Context> contextProvider) {
    return new LoginModule_ProvideLoginNavigatorFacadeFactory(module, contextProvider);
  }

  /**
   * A javax Provider is wrapped with Providers.asDaggerProvider, so both overloads end up storing
   * the same field type.
   */
  public static LoginModule_ProvideLoginNavigatorFacadeFactory create(LoginModule module, javax.inject.Provider<Context> contextProvider) {
    return new LoginModule_ProvideLoginNavigatorFacadeFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  /**
   * Being static, this can be called without a factory instance; if the module returns null,
   * checkNotNullFromProvides fails rather than passing the null on.
   */
  public static LoginNavigatorFacade provideLoginNavigatorFacade(LoginModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginNavigatorFacade(context));
  }
}
