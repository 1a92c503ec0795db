/*
 * Lazily creates the single FeaturesManager_ for the process, bound to the application context. It
 * wires in the remote config manager and the context before running init().
 */
package com.zalrelio.common.featureflags;

import android.content.Context;

import com.zalrelio.config.RemoteConfigManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeaturesManager_ extends FeaturesManager {
  private Context context_;

  private Object rootFragment_;

  private static FeaturesManager_ instance_;

  private FeaturesManager_(Context context) {
    context_ = context;
  }

  private FeaturesManager_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
  }

  public static FeaturesManager_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new FeaturesManager_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    // Fetches the shared RemoteConfigManager_ with the same application context; it is assigned
    // before init(), so the field is already set when init() is called.
    remoteConfigManager = RemoteConfigManager_.getInstance_(context_);
    context = context_;
    // init() runs only on first creation; later getInstance_ calls return the existing instance
    // without running it again.
    init();
  }

}
