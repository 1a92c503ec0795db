/*
 * Supplies VersionCheckManager instances to a Dagger graph. get() pulls a Context from the held
 * provider on every call and passes it, with the module, to the static provideVersionCheckManager.
 * That method delegates to the module and throws if the module returns null. The create overloads
 * differ only in whether a javax.inject.Provider must first be adapted to Dagger's Provider.
 */
package com.zalrelio.uicore.snackbar.di;

import android.content.Context;

import com.zalrelio.uicore.snackbar.VersionCheckManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VersionCheckModule_ProvideVersionCheckManagerFactory implements Factory<VersionCheckManager> {
  private final VersionCheckModule module;

  private final Provider<Context> contextProvider;

  public VersionCheckModule_ProvideVersionCheckManagerFactory(VersionCheckModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VersionCheckManager get() {
    return provideVersionCheckManager(module, contextProvider.get());
  }

  public static VersionCheckModule_ProvideVersionCheckManagerFactory create(VersionCheckModule module,
      Provider<Context> contextProvider) {
    return new VersionCheckModule_ProvideVersionCheckManagerFactory(module, contextProvider);
  }

  public static VersionCheckModule_ProvideVersionCheckManagerFactory create(VersionCheckModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new VersionCheckModule_ProvideVersionCheckManagerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static VersionCheckManager provideVersionCheckManager(VersionCheckModule instance,
      Context context) {
    // checkNotNullFromProvides turns a null from the module into an immediate failure instead of
    // handing null to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideVersionCheckManager(context));
  }
}
