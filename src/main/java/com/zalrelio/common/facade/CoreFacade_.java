/*
 * Lazily builds one process-wide CoreFacade_ bound to the application context. The
 * AndroidAnnotations view-change notifier is cleared while init_ copies that context into the
 * inherited context field.
 */
package com.zalrelio.common.facade;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CoreFacade_ extends CoreFacade {
  private Context context_;

  private Object rootFragment_;

  private static CoreFacade_ instance_;

  private CoreFacade_(Context context) {
    context_ = context;
  }

  private CoreFacade_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
  }

  public static CoreFacade_ getInstance_(Context context) {
    if (instance_ == null) {
      // The current notifier is set aside and restored after init_, so building the singleton is
      // not tied to a view that is being set up at the time.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // The application context is stored rather than the Context passed in, so an Activity given
      // here is not held by the static instance.
      instance_ = new CoreFacade_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    context = context_;
  }

}
