/*
 * Returns the PrivaTraAlwaysOnManager built by the module's no-argument method, after checking it
 * is not null.
 */
package com.zalrelio.privatra;

import com.zalrelio.common.facade.privatra.PrivaTraAlwaysOnManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds only the module. PrivaTraAlwaysOnManager is built without injected dependencies.
 */
public final class PrivaTraModule_ProvidePrivaTraAlwaysOnManagerFactory implements Factory<PrivaTraAlwaysOnManager> {
  private final PrivaTraModule module;

  public PrivaTraModule_ProvidePrivaTraAlwaysOnManagerFactory(PrivaTraModule module) {
    this.module = module;
  }

  @Override
  public PrivaTraAlwaysOnManager get() {
    // Asks the module again on each call. Whether the same manager is returned every time depends
    // on the module method or on outer scoping.
    return providePrivaTraAlwaysOnManager(module);
  }

  public static PrivaTraModule_ProvidePrivaTraAlwaysOnManagerFactory create(PrivaTraModule module) {
    // The module is the only input, so there is a single create method with nothing to wrap.
    return new PrivaTraModule_ProvidePrivaTraAlwaysOnManagerFactory(module);
  }

  public static PrivaTraAlwaysOnManager providePrivaTraAlwaysOnManager(PrivaTraModule instance) {
    // A null from the module is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(instance.providePrivaTraAlwaysOnManager());
  }
}
