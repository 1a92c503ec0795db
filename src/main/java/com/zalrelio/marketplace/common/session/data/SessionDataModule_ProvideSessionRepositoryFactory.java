/*
 * Builds a SessionRepository from SessionDataModule and an Android Context. The Context comes from
 * a stored provider that get() queries on every call. It is then handed to the static
 * provideSessionRepository, which calls the module and throws if the result is null. Both create
 * overloads yield the same factory; the one taking a javax.inject.Provider wraps it first.
 */
package com.zalrelio.marketplace.common.session.data;

import android.content.Context;

import com.zalrelio.marketplace.common.session.domain.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SessionDataModule_ProvideSessionRepositoryFactory implements Factory<SessionRepository> {
  private final SessionDataModule module;

  private final Provider<Context> contextProvider;

  public SessionDataModule_ProvideSessionRepositoryFactory(SessionDataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionRepository get() {
    // The Context provider is asked again on each get(), so this class caches nothing between
    // calls.
    return provideSessionRepository(module, contextProvider.get());
  }

  public static SessionDataModule_ProvideSessionRepositoryFactory create(SessionDataModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new SessionDataModule_ProvideSessionRepositoryFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static SessionDataModule_ProvideSessionRepositoryFactory create(SessionDataModule module,
      Provider<Context> contextProvider) {
    return new SessionDataModule_ProvideSessionRepositoryFactory(module, contextProvider);
  }

  public static SessionRepository provideSessionRepository(SessionDataModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionRepository(context));
  }
}
