/*
 * Produces a ProfileRepository by calling ProfileModule.provideMoreRepository with a Context from
 * a provider. Each get call fetches the context again and invokes the module once. A null result
 * is rejected with an exception.
 */
package com.zalrelio.zalrelio.profile;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProfileModule_ProvideMoreRepositoryFactory implements Factory<ProfileRepository> {
  private final ProfileModule module;

  private final Provider<Context> contextProvider;

  public ProfileModule_ProvideMoreRepositoryFactory(ProfileModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileRepository get() {
    // Nothing is cached here, so whether callers share one repository depends on how the binding
    // is scoped elsewhere.
    return provideMoreRepository(module, contextProvider.get());
  }

  public static ProfileModule_ProvideMoreRepositoryFactory create(ProfileModule module,
      Provider<Context> contextProvider) {
    return new ProfileModule_ProvideMoreRepositoryFactory(module, contextProvider);
  }

  public static ProfileModule_ProvideMoreRepositoryFactory create(ProfileModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Adapts the javax provider to the Dagger Provider type stored in the field.
    return new ProfileModule_ProvideMoreRepositoryFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static ProfileRepository provideMoreRepository(ProfileModule instance, Context context) {
    // Throws a NullPointerException if the module method returns null, so every repository this
    // factory hands out is non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideMoreRepository(context));
  }
}
