/*
 * Each getInstance_ call constructs a new view model and wires its inherited fields from the
 * privacy settings manager, settings persister and repository factories. The repository factory
 * hands back its one stored instance, so every view model shares the same repository. rebind swaps
 * the context and repeats the wiring.
 */
package com.zalrelio.consentbanner.ui;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.consentbanner.data.PrivacySettingsManager_;
import com.zalrelio.consentbanner.data.network.ConsentBannerRepository_;

public final class ConsentBannerViewModel_ extends ConsentBannerViewModel {
  private Context context_;
  private Object rootFragment_;

  private ConsentBannerViewModel_(Context context) {
    context_ = context;
    init_();
  }

  public static ConsentBannerViewModel_ getInstance_(Context context) {
    return new ConsentBannerViewModel_(context);
  }

  private void init_() {
    privacySettingsManager = (PrivacySettingsManager_.getInstance_(context_));
    settingsPersister = (SettingsPersister_.getInstance_(context_));
    consentBannerRepository = (ConsentBannerRepository_.getInstance_(context_));
  }

  /**
   * Re-wires with the new context. The repository stays the same object, because its factory keeps
   * the first instance it built.
   */
  public void rebind(Context context) {
    context_ = context;
    init_();
  }

  public static ConsentBannerViewModel_ getInstance_(Context context, Object rootFragment) {
    return new ConsentBannerViewModel_(context, rootFragment);
  }

  private ConsentBannerViewModel_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

}
