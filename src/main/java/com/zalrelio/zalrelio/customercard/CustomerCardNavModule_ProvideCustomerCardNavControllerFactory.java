/*
 * Supplies the CustomerCardNavController binding by calling provideCustomerCardNavController on
 * the module instance the factory was built with. get() and the static provide method share that
 * single path.
 */
package com.zalrelio.zalrelio.customercard;

import com.zalrelio.common.customercard.CustomerCardNavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerCardNavModule_ProvideCustomerCardNavControllerFactory implements Factory<CustomerCardNavController> {
  private final CustomerCardNavModule module;

  public CustomerCardNavModule_ProvideCustomerCardNavControllerFactory(
      CustomerCardNavModule module) {
    this.module = module;
  }

  @Override
  public CustomerCardNavController get() {
    return provideCustomerCardNavController(module);
  }

  public static CustomerCardNavModule_ProvideCustomerCardNavControllerFactory create(
      CustomerCardNavModule module) {
    return new CustomerCardNavModule_ProvideCustomerCardNavControllerFactory(module);
  }

  public static CustomerCardNavController provideCustomerCardNavController(
      CustomerCardNavModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null fails at lookup instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerCardNavController());
  }
}
