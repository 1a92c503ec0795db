/*
 * Supplies DigitalReceiptToggleStatusHelper objects by delegating to
 * CustomerCardModule.provideLoyaltyDigitalReceiptToggleStatusHelper. Each get() fetches a Context
 * from the stored provider and calls that module method on the module instance given at
 * construction. No result is cached.
 */
package com.zalrelio.crm.ui.customercard.qr;

import android.content.Context;

import com.zalrelio.crm.business.shoppinghistory.DigitalReceiptToggleStatusHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerCardModule_ProvideLoyaltyDigitalReceiptToggleStatusHelperFactory implements Factory<DigitalReceiptToggleStatusHelper> {
  private final Provider<Context> contextProvider;

  /**
   * The module instance whose method creates the helper. It is fixed for the life of this factory.
   */
  private final CustomerCardModule module;

  public CustomerCardModule_ProvideLoyaltyDigitalReceiptToggleStatusHelperFactory(CustomerCardModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static CustomerCardModule_ProvideLoyaltyDigitalReceiptToggleStatusHelperFactory create(CustomerCardModule module, Provider<Context> contextProvider) {
    return new CustomerCardModule_ProvideLoyaltyDigitalReceiptToggleStatusHelperFactory(module, contextProvider);
  }

  public static CustomerCardModule_ProvideLoyaltyDigitalReceiptToggleStatusHelperFactory create(CustomerCardModule module, javax.inject.Provider<Context> contextProvider) {
    return new CustomerCardModule_ProvideLoyaltyDigitalReceiptToggleStatusHelperFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * any caller receives either a helper or an exception. The result is never null.
   */
  public static DigitalReceiptToggleStatusHelper provideLoyaltyDigitalReceiptToggleStatusHelper(CustomerCardModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideLoyaltyDigitalReceiptToggleStatusHelper(context));
  }

  @Override
  public DigitalReceiptToggleStatusHelper get() {
    // The Context is fetched again on every call, so the helper always uses whatever Context the
    // provider supplies at that moment.
    return provideLoyaltyDigitalReceiptToggleStatusHelper(this.module, this.contextProvider.get());
  }
}
