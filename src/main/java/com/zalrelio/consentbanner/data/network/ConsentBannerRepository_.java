/*
 * Lazily builds one process-wide repository on the application context. It fills the inherited
 * dependencies from their own factories, then runs the subclass init hook once every field is set.
 * The current view notifier is cleared during construction, so nothing built here attaches to
 * whatever notifier the caller has active.
 */
package com.zalrelio.consentbanner.data.network;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;

import zalrelio.com.business.BusinessConfig;
import zalrelio.com.business.rest.RestAPIFactory_;

import org.androidannotations.api.view.OnViewChangedNotifier;

import zalrelio.com.business.rest.RestCallerFactory;

public final class ConsentBannerRepository_ extends ConsentBannerRepository {
  private static ConsentBannerRepository_ instance_;
  private Context context_;
  private Object rootFragment_;

  private ConsentBannerRepository_(Context context) {
    context_ = context;
  }

  public static ConsentBannerRepository_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // The application context is stored rather than the caller's, so the shared instance holds
      // no activity reference.
      instance_ = new ConsentBannerRepository_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    RestAPIFactory_ restAPIFactory_ = RestAPIFactory_.getInstance(context_);
    restAPIFactory = (restAPIFactory_);
    businessConfig = (BusinessConfig.getInstance(context_));
    settingsPersister = (SettingsPersister_.getInstance_(context_));
    // rootFragment_ is never assigned on this path, so the rest caller is created with a null
    // fragment.
    restCaller = (RestCallerFactory.create(context_, rootFragment_));
    context = (context_);
    // Runs last, after every field above is assigned, so init() can use them.
    init();
  }

  private ConsentBannerRepository_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
  }

}
