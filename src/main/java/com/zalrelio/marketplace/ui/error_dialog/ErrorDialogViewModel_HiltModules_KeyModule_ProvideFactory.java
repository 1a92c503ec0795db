/*
 * Factory for the constant true that marks ErrorDialogViewModel in Hilt's view model key set.
 * get() boxes the value from KeyModule.provide().
 */
package com.zalrelio.marketplace.ui.error_dialog;

import dagger.internal.Factory;

public final class ErrorDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ErrorDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class keeps one shared stateless instance, created when create() first
    // touches it.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ErrorDialogViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ErrorDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ErrorDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
