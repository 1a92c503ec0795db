/*
 * Supplies an SMPService to Dagger by taking a Context from its provider and passing it to
 * SMPRepositoryModule.provideSmpService. The static provideSmpService applies the null check, and
 * both create overloads end in the same constructor.
 */
package com.zalrelio.crm.business.smp.tracking;

import android.content.Context;

import com.zalrelio.crm.business.smp.networking.SMPService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SMPRepositoryModule_ProvideSmpServiceFactory implements Factory<SMPService> {
  private final SMPRepositoryModule module;

  private final Provider<Context> contextProvider;

  public SMPRepositoryModule_ProvideSmpServiceFactory(SMPRepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SMPService get() {
    // The Context is fetched from the provider on every get() call, not once at construction.
    return provideSmpService(module, contextProvider.get());
  }

  public static SMPRepositoryModule_ProvideSmpServiceFactory create(SMPRepositoryModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Adapts a javax.inject provider into a dagger.internal one before storing it.
    return new SMPRepositoryModule_ProvideSmpServiceFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static SMPRepositoryModule_ProvideSmpServiceFactory create(SMPRepositoryModule module,
      Provider<Context> contextProvider) {
    return new SMPRepositoryModule_ProvideSmpServiceFactory(module, contextProvider);
  }

  public static SMPService provideSmpService(SMPRepositoryModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSmpService(context));
  }
}
