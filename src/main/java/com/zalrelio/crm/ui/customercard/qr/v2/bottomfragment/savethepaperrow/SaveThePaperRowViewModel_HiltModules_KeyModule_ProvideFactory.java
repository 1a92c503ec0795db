/*
 * Each get() yields the Boolean from SaveThePaperRowViewModel_HiltModules.KeyModule.provide().
 * create() returns one shared factory, which the JVM builds on first access to InstanceHolder.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.savethepaperrow;

import dagger.internal.Factory;

public final class SaveThePaperRowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SaveThePaperRowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SaveThePaperRowViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SaveThePaperRowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SaveThePaperRowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
