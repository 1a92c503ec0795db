/*
 * Subclass of KlAnimator that holds a Context and an optional root fragment object, created only
 * through the getInstance_ methods, each of which returns a new instance.
 */
package com.zalrelio.ui.animation;

import android.content.Context;

public final class KlAnimator_ extends KlAnimator {
  private Context context_;

  private Object rootFragment_;

  private KlAnimator_(Context context) {
    context_ = context;
    init_();
  }

  public static KlAnimator_ getInstance_(Context context) {
    return new KlAnimator_(context);
  }

  public static KlAnimator_ getInstance_(Context context, Object rootFragment) {
    return new KlAnimator_(context, rootFragment);
  }

  private KlAnimator_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  /**
   * Empty hook. Both constructors and rebind call it after setting the context, so any setup
   * placed here reruns on each rebind.
   */
  private void init_() {
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }
}
