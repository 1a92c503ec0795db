/*
 * Obtains a PrivaTraActivityInterface from the module's no-argument method and checks the result
 * for null.
 */
package com.zalrelio.privatra;

import com.zalrelio.common.facade.privatra.PrivaTraActivityInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Needs no providers, because the module method takes no arguments. The factory carries only the
 * module.
 */
public final class PrivaTraModule_ProvidePrivaTraActivityInterfaceFactory implements Factory<PrivaTraActivityInterface> {
  private final PrivaTraModule module;

  public PrivaTraModule_ProvidePrivaTraActivityInterfaceFactory(PrivaTraModule module) {
    this.module = module;
  }

  @Override
  public PrivaTraActivityInterface get() {
    // Asks the module on every call. Whether the same object comes back depends on the module
    // method or on scoping applied outside.
    return providePrivaTraActivityInterface(module);
  }

  public static PrivaTraModule_ProvidePrivaTraActivityInterfaceFactory create(PrivaTraModule module) {
    return new PrivaTraModule_ProvidePrivaTraActivityInterfaceFactory(module);
  }

  public static PrivaTraActivityInterface providePrivaTraActivityInterface(PrivaTraModule instance) {
    // A null from the module makes this throw instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.providePrivaTraActivityInterface());
  }
}
