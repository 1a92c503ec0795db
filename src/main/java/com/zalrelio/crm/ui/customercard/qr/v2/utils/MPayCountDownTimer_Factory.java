/*
 * Makes a new MPayCountDownTimer on every get or newInstance call with no arguments, while create
 * returns one shared, stateless factory kept in InstanceHolder.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.utils;

import dagger.internal.Factory;

public final class MPayCountDownTimer_Factory implements Factory<MPayCountDownTimer> {
  @Override
  public MPayCountDownTimer get() {
    return newInstance();
  }

  public static MPayCountDownTimer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MPayCountDownTimer newInstance() {
    return new MPayCountDownTimer();
  }

  private static final class InstanceHolder {
    static final MPayCountDownTimer_Factory INSTANCE = new MPayCountDownTimer_Factory();
  }
}
