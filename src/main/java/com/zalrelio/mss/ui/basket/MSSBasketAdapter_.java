/*
 * Creates MSSBasketAdapter objects that hold a context and, optionally, the owning fragment. Every
 * getInstance_ call builds a new object rather than sharing one. init_ is empty, so construction
 * and rebind only store values.
 */
package com.zalrelio.mss.ui.basket;

import android.content.Context;

public final class MSSBasketAdapter_ extends MSSBasketAdapter {
  private Context context_;

  private Object rootFragment_;

  private MSSBasketAdapter_(Context context) {
    context_ = context;
    init_();
  }

  private MSSBasketAdapter_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  private void init_() {
  }

  public static MSSBasketAdapter_ getInstance_(Context context) {
    return new MSSBasketAdapter_(context);
  }

  /**
   * rebind replaces only the context. rootFragment_ keeps whatever value it had, including null.
   */
  public void rebind(Context context) {
    context_ = context;
    init_();
  }

  public static MSSBasketAdapter_ getInstance_(Context context, Object rootFragment) {
    return new MSSBasketAdapter_(context, rootFragment);
  }
}
