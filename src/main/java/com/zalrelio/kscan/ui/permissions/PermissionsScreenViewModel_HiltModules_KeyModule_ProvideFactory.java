/*
 * Dagger factory for the KeyModule's constant: get boxes the result of KeyModule.provide, and
 * create always returns the one instance kept in InstanceHolder, which the JVM builds when that
 * class is first touched.
 */
package com.zalrelio.kscan.ui.permissions;

import dagger.internal.Factory;

public final class PermissionsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PermissionsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PermissionsScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PermissionsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PermissionsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
