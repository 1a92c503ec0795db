/*
 * Supplies FirebasePerformanceManager to Dagger. Each get() resolves a Context from its provider
 * and passes it to PerformanceModule.provideFirebasePerformanceManager, and
 * checkNotNullFromProvides rejects a null result.
 */
package com.zalrelio.common.performance;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PerformanceModule_ProvideFirebasePerformanceManagerFactory implements Factory {
   private final PerformanceModule module;
   private final Provider contextProvider;

   public PerformanceModule_ProvideFirebasePerformanceManagerFactory(PerformanceModule module, Provider contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   public static PerformanceModule_ProvideFirebasePerformanceManagerFactory create(PerformanceModule module, javax.inject.Provider<Context> contextProvider) {
      // The javax.inject overload wraps the provider, so the field holds a Dagger provider in both
      // cases.
      return new PerformanceModule_ProvideFirebasePerformanceManagerFactory(module, Providers.asDaggerProvider(contextProvider));
   }

   public static PerformanceModule_ProvideFirebasePerformanceManagerFactory create(PerformanceModule module, Provider<Context> contextProvider) {
      return new PerformanceModule_ProvideFirebasePerformanceManagerFactory(module, contextProvider);
   }

   public static FirebasePerformanceManager provideFirebasePerformanceManager(PerformanceModule module, Context context) {
      return (FirebasePerformanceManager)Preconditions.checkNotNullFromProvides(module.provideFirebasePerformanceManager(context));
   }

   @Override
   public FirebasePerformanceManager get() {
      // The context is fetched anew on each call. Whether repeated calls yield the same manager
      // depends on the module method, because this factory caches nothing.
      return provideFirebasePerformanceManager(this.module, (Context)this.contextProvider.get());
   }
}
