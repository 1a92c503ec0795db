/*
 * Keeps one lazily created HiltFacade_ for the process, built from the application context on the
 * first getInstance_ call and returned as is afterwards.
 */
package com.zalrelio.zalrelio.di;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HiltFacade_ extends HiltFacade {
  private Context context_;
  private Object rootFragment_;

  private HiltFacade_(Context context) {
    context_ = context;
  }

  private HiltFacade_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
  }

  private static HiltFacade_ instance_;

  public static HiltFacade_ getInstance_(Context context) {
    if (instance_ == null) {
      // The active view notifier is detached while the instance is built and init_ runs, then put
      // back, so the caller's notifier is left as it was.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // The application context is stored so the shared instance does not keep an Activity or
      // other short-lived context alive.
      instance_ = new HiltFacade_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
  }
}
