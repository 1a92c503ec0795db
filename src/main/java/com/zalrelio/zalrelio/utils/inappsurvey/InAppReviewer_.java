package com.zalrelio.zalrelio.utils.inappsurvey;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.common.featureflags.FeaturesManager_;

/**
 * Each getInstance_ call returns a fresh instance whose feature flags and settings are resolved
 * from the supplied context.
 */
public final class InAppReviewer_ extends InAppReviewer {
  private Context context_;

  private InAppReviewer_(Context context) {
    context_ = context;
    init_();
  }

  public static InAppReviewer_ getInstance_(Context context) {
    return new InAppReviewer_(context);
  }

  private void init_() {
    setFeaturesManager(FeaturesManager_.getInstance_(context_));
    setSettingsPersister(SettingsPersister_.getInstance_(context_));
  }
}
