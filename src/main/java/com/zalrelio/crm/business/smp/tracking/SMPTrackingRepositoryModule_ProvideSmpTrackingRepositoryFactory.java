/*
 * Produces an SMPTrackingRepository for Dagger from a provided Context through
 * SMPTrackingRepositoryModule.provideSmpTrackingRepository. get() reads the Context and delegates
 * to the static method, which can also be called directly with an explicit module and Context.
 */
package com.zalrelio.crm.business.smp.tracking;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SMPTrackingRepositoryModule_ProvideSmpTrackingRepositoryFactory implements Factory<SMPTrackingRepository> {
  private final SMPTrackingRepositoryModule module;

  private final Provider<Context> contextProvider;

  public SMPTrackingRepositoryModule_ProvideSmpTrackingRepositoryFactory(
      SMPTrackingRepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SMPTrackingRepository get() {
    // The provider is queried on every call, and the module method runs each time as well.
    return provideSmpTrackingRepository(module, contextProvider.get());
  }

  public static SMPTrackingRepositoryModule_ProvideSmpTrackingRepositoryFactory create(
      SMPTrackingRepositoryModule module, javax.inject.Provider<Context> contextProvider) {
    // Wraps the provider with Providers.asDaggerProvider and otherwise matches the other create
    // overload.
    return new SMPTrackingRepositoryModule_ProvideSmpTrackingRepositoryFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static SMPTrackingRepositoryModule_ProvideSmpTrackingRepositoryFactory create(
      SMPTrackingRepositoryModule module, Provider<Context> contextProvider) {
    return new SMPTrackingRepositoryModule_ProvideSmpTrackingRepositoryFactory(module, contextProvider);
  }

  public static SMPTrackingRepository provideSmpTrackingRepository(SMPTrackingRepositoryModule instance,
      Context context) {
    // If the module method returns null, checkNotNullFromProvides throws instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.provideSmpTrackingRepository(context));
  }
}
