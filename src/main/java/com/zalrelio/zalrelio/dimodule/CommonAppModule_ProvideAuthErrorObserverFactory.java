/*
 * Binds a LoginHelper, produced by the module method provideAuthErrorObserver from a Context.
 * get() pulls the Context, calls the module through the static provide method, and throws if the
 * module returns null. The create overloads accept either provider kind.
 */
package com.zalrelio.zalrelio.dimodule;

import android.content.Context;

import com.zalrelio.zalrelio.login.LoginHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CommonAppModule_ProvideAuthErrorObserverFactory
    implements Factory<LoginHelper> {
  private final CommonAppModule module;

  private final Provider<Context> contextProvider;

  public CommonAppModule_ProvideAuthErrorObserverFactory(CommonAppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginHelper get() {
    // The injected type is LoginHelper even though the method is named provideAuthErrorObserver,
    // so consumers request LoginHelper.
    return provideAuthErrorObserver(module, contextProvider.get());
  }

  public static LoginHelper provideAuthErrorObserver(CommonAppModule instance,
      Context context) {
    // checkNotNullFromProvides guarantees a non-null LoginHelper or a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthErrorObserver(context));
  }

  public static CommonAppModule_ProvideAuthErrorObserverFactory create(CommonAppModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type before storing it.
    return new CommonAppModule_ProvideAuthErrorObserverFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static CommonAppModule_ProvideAuthErrorObserverFactory create(CommonAppModule module,
      Provider<Context> contextProvider) {
    return new CommonAppModule_ProvideAuthErrorObserverFactory(module, contextProvider);
  }
}
