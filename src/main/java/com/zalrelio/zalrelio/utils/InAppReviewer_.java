/*
 * Lets InAppReviewer be created with a Context. Each getInstance_ call builds a new instance, and
 * init_ resolves settingsPersister for the stored Context.
 */
package com.zalrelio.zalrelio.utils;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;

public final class InAppReviewer_ extends InAppReviewer {
  private Context context_;
  private Object rootFragment_;

  private InAppReviewer_(Context context) {
    context_ = context;
    init_();
  }

  public static InAppReviewer_ getInstance_(Context context) {
    return new InAppReviewer_(context);
  }

  /**
   * Rebinding resolves settingsPersister again from the new Context, replacing the one resolved
   * for the old Context.
   */
  public void rebind(Context context) {
    context_ = context;
    init_();
  }

  public static InAppReviewer_ getInstance_(Context context, Object rootFragment) {
    return new InAppReviewer_(context, rootFragment);
  }

  private InAppReviewer_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  private void init_() {
    settingsPersister = SettingsPersister_.getInstance_(context_);
  }
}
