/*
 * Provides one process-wide ConsentBannerManager, created lazily from the application context on
 * the first getInstance_ call. Creation fills the superclass's CoreConfig, privacy settings and
 * module fields from their own singletons, then runs afterInject.
 */
package com.zalrelio.consentbanner.util;

import android.content.Context;

import com.zalrelio.common.CoreConfig_;
import com.zalrelio.consentbanner.data.PrivacySettingsManager_;
import com.zalrelio.consentbanner.di.ConsentBannerAAModule_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConsentBannerManager_ extends ConsentBannerManager {

  private Context context_;
  private Object rootFragment_;

  private ConsentBannerManager_(Context context) {
    context_ = context;
  }

  private ConsentBannerManager_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
  }

  private static ConsentBannerManager_ instance_;

  /**
   * Later calls ignore the context passed in and return the first instance. Storing the
   * application context means a passed Activity is not kept alive by the singleton.
   */
  public static ConsentBannerManager_ getInstance_(Context context) {
    if (instance_ == null) {
      // The current view-change notifier is detached while the instance is built and restored
      // afterwards, so construction does not register with whatever notifier the caller had
      // active.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new ConsentBannerManager_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    coreConfig = CoreConfig_.getInstance_(context_);
    privacySettingsManager = PrivacySettingsManager_.getInstance_(context_);
    consentBannerAAModule = ConsentBannerAAModule_.getInstance_(context_, rootFragment_);
    context = context_;
    // This runs last so that afterInject sees every field assigned above.
    afterInject();
  }
}
