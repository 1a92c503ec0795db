/*
 * Supplies one shared MenuConfigurator per process. The first getInstance_ call builds it on the
 * application context and wires its dependencies. Every later call returns that same instance and
 * ignores the Context passed in.
 */
package com.zalrelio.zalrelio.view.root;

import android.content.Context;

import com.zalrelio.common.featureflags.FeaturesManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuConfigurator_ extends MenuConfigurator {
  private static MenuConfigurator_ instance_;
  private Context context_;
  private Object rootFragment_;

  private MenuConfigurator_(Context context) {
    context_ = context;
  }

  public static MenuConfigurator_ getInstance_(Context context) {
    if (instance_ == null) {
      // The current notifier is cleared while the singleton is built and restored afterwards.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // Holding the application context rather than the caller's Context keeps the long-lived
      // singleton from retaining an activity.
      instance_ = new MenuConfigurator_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    featuresManager = FeaturesManager_.getInstance_(context_);
    context = context_;
    // inject() runs last, after featuresManager and context have been set.
    inject();
  }

  private MenuConfigurator_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
  }
}
