/*
 * Lazily created, process-wide single instance of KlLoadingAnimation bound to the application
 * context rather than to the caller's context.
 */
package com.zalrelio.ui.animation;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class KlLoadingAnimation_ extends KlLoadingAnimation {
  private static KlLoadingAnimation_ instance_;

  private Context context_;

  private Object rootFragment_;

  private KlLoadingAnimation_(Context context) {
    context_ = context;
  }

  private KlLoadingAnimation_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
  }

  public static KlLoadingAnimation_ getInstance_(Context context) {
    // Only the first call's context is used; later calls return the stored instance whatever
    // context they pass.
    if (instance_ == null) {
      // The current view-change notifier is swapped out for null while the instance is built and
      // initialised, then put back, leaving the caller's notifier as it was.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new KlLoadingAnimation_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
  }
}
