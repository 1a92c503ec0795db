/*
 * Creates one shared MSSFacade_ the first time it is requested and returns that same instance on
 * every later call.
 */
package com.zalrelio.mss.facade;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MSSFacade_ extends MSSFacade {
  private static MSSFacade_ instance_;
  private Context context_;
  private Object rootFragment_;

  private MSSFacade_(Context context) {
    context_ = context;
  }

  private MSSFacade_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
  }

  /**
   * The null check is not synchronized, so the instance is fixed on the first call and the
   * contexts of later calls are ignored.
   */
  public static MSSFacade_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // Keeps the application context rather than the caller's, so the singleton never holds on to
      // an activity.
      instance_ = new MSSFacade_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
  }
}
