/*
 * Subclass of LoadingObserver that fills the inherited kLLoadingAnimation field from a Context it
 * holds. Instances come only from the getInstance_ methods, and each call creates a new object.
 */
package com.zalrelio.crm.infrastructure.ui;

import android.content.Context;

import com.zalrelio.uicore.loading.KLLoadingAnimation_;

public final class LoadingObserver_ extends LoadingObserver {
  private Context context_;

  private Object rootFragment_;

  private LoadingObserver_(Context context) {
    context_ = context;
    init_();
  }

  public static LoadingObserver_ getInstance_(Context context) {
    return new LoadingObserver_(context);
  }

  public static LoadingObserver_ getInstance_(Context context, Object rootFragment) {
    return new LoadingObserver_(context, rootFragment);
  }

  private LoadingObserver_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  private void init_() {
    // init_ reads context_, so each constructor and rebind assigns context_ before calling it.
    kLLoadingAnimation = KLLoadingAnimation_.getInstance_(context_);
  }

  public void rebind(Context context) {
    // Replacing the Context and re-running init_ swaps in a loading animation obtained for the new
    // Context.
    context_ = context;
    init_();
  }
}
