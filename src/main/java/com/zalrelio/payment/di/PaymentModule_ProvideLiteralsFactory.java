/*
 * Supplies PaymentLiteralsProvider by passing an Android Context from its Provider into
 * PaymentModule.provideLiterals, rejecting null, with one module call per get().
 */
package com.zalrelio.payment.di;

import android.content.Context;

import com.zalrelio.payment.provider.PaymentLiteralsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PaymentModule_ProvideLiteralsFactory
    implements Factory<PaymentLiteralsProvider> {
  private final PaymentModule module;

  // The Context is not resolved until get() runs, because the constructor only stores this
  // Provider and never calls it.
  private final Provider<Context> contextProvider;

  public PaymentModule_ProvideLiteralsFactory(
      PaymentModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentLiteralsProvider get() {
    return provideLiterals(module, contextProvider.get());
  }

  public static PaymentModule_ProvideLiteralsFactory create(
      PaymentModule module, javax.inject.Provider<Context> contextProvider) {
    // Adapts the javax.inject provider so it can be held in the dagger.internal.Provider field.
    return new PaymentModule_ProvideLiteralsFactory(
        module, Providers.asDaggerProvider(contextProvider));
  }

  public static PaymentModule_ProvideLiteralsFactory create(
      PaymentModule module, Provider<Context> contextProvider) {
    return new PaymentModule_ProvideLiteralsFactory(module, contextProvider);
  }

  public static PaymentLiteralsProvider provideLiterals(PaymentModule module, Context context) {
    // Throws a NullPointerException if provideLiterals yields null.
    return Preconditions.checkNotNullFromProvides(module.provideLiterals(context));
  }
}
