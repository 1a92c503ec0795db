/*
 * Supplies MPayPushTokenHelper by calling the no-argument PaymentModule.provideMPayPushTokenHelper
 * on every get(), with a null result rejected.
 */
package com.zalrelio.payment.di;

import com.zalrelio.mpay.ui.model.MPayPushTokenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PaymentModule_ProvideMPayPushTokenHelperFactory
    implements Factory<MPayPushTokenHelper> {
  private final PaymentModule module;

  public PaymentModule_ProvideMPayPushTokenHelperFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public MPayPushTokenHelper get() {
    // Delegates to the static method, so the instance path and the static path share the same null
    // check.
    return provideMPayPushTokenHelper(module);
  }

  public static PaymentModule_ProvideMPayPushTokenHelperFactory create(PaymentModule module) {
    // Only the module is needed, so create has a single overload with no provider adaptation.
    return new PaymentModule_ProvideMPayPushTokenHelperFactory(module);
  }

  public static MPayPushTokenHelper provideMPayPushTokenHelper(PaymentModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMPayPushTokenHelper());
  }
}
