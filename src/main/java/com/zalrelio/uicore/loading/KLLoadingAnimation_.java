/*
 * Holds the one KLLoadingAnimation for the process in a static field, built on the first
 * getInstance_ call.
 */
package com.zalrelio.uicore.loading;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Keeps a single static instance for the whole process once the first getInstance_ call builds it.
 */
public final class KLLoadingAnimation_ extends KLLoadingAnimation {
  private static KLLoadingAnimation_ instance_;

  private Context context_;

  private Object rootFragment_;

  private KLLoadingAnimation_(Context context) {
    context_ = context;
  }

  private KLLoadingAnimation_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
  }

  public static KLLoadingAnimation_ getInstance_(Context context) {
    if (instance_ == null) {
      // No notifier is current while the instance is built, so nothing created here registers with
      // a caller's notifier.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // Keeps the application context, not the one passed in, so a caller's activity context is
      // not retained.
      instance_ = new KLLoadingAnimation_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
  }
}
