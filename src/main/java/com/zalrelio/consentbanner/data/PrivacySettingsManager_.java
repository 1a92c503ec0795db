/*
 * Hands out one process-wide PrivacySettingsManager. The first call builds it around the
 * application context and sets its settings persister from the SettingsPersister_ instance. Later
 * calls return that same object and ignore their context.
 */
package com.zalrelio.consentbanner.data;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Singleton subclass of PrivacySettingsManager that fills its injected bean, in the shape of the
 * other generated singleton beans (ConsentBannerManager_).
 */
public final class PrivacySettingsManager_ extends PrivacySettingsManager {

  private Context context_;
  private static PrivacySettingsManager_ instance_;

  private PrivacySettingsManager_(Context context) {
    context_ = context;
  }

  public static PrivacySettingsManager_ getInstance_(Context context) {
    if (instance_ == null) {
      // The current view-change notifier is taken out while the instance is built and put back
      // afterwards, so the build leaves it as it was.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new PrivacySettingsManager_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    setSettingsPersister(SettingsPersister_.getInstance_(context_));
  }
}
