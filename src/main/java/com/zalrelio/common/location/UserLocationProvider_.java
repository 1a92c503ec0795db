/*
 * Lazily creates one process-wide UserLocationProvider_ holding the application context, copies
 * that context into the inherited field, then runs afterInject().
 */
package com.zalrelio.common.location;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserLocationProvider_ extends UserLocationProvider {
  private Context context_;

  private Object rootFragment_;

  private static UserLocationProvider_ instance_;

  private UserLocationProvider_(Context context) {
    context_ = context;
  }

  private UserLocationProvider_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
  }

  public static UserLocationProvider_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // Only the application context is kept, so the static instance does not hold on to whatever
      // Context the caller passed.
      instance_ = new UserLocationProvider_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    context = context_;
    // Called after context is assigned, so the field is already set when afterInject() runs; it
    // runs only once, on first creation.
    afterInject();
  }

}
