/*
 * Lazily creates one process-wide DeviceRegistrationManager_ on the application context. Before it
 * is returned, its core facade, config, account data, OAuth manager and context fields are
 * injected.
 */
package com.zalrelio.common.pushnotification;

import android.content.Context;

import com.zalrelio.common.CoreConfig_;
import com.zalrelio.common.account.AccountData_;
import com.zalrelio.common.facade.CoreFacade_;

import zalrelio.com.accountkit.oauth.DefaultOAuthManager;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DeviceRegistrationManager_ extends DeviceRegistrationManager {
   private static DeviceRegistrationManager_ instance_;
   private Context context_;
   private Object rootFragment_;

   private DeviceRegistrationManager_(Context context) {
      this.context_ = context;
   }

   private DeviceRegistrationManager_(Context context, Object rootFragment) {
      this.context_ = context;
      this.rootFragment_ = rootFragment;
   }

   public static DeviceRegistrationManager_ getInstance_(Context context) {
      if(instance_ == null) {
         OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier)null);
         // Only the first caller's context matters, and only its application context is kept;
         // later calls return the existing instance whatever context they pass.
         instance_ = new DeviceRegistrationManager_(context.getApplicationContext());
         instance_.init_();
         OnViewChangedNotifier.replaceNotifier(previousNotifier);
      }

      return instance_;
   }

   private void init_() {
      this.coreFacade = CoreFacade_.getInstance_(this.context_);
      this.coreConfig = CoreConfig_.getInstance_(this.context_);
      this.accountData = AccountData_.getInstance_(this.context_);
      this.authController = DefaultOAuthManager.getInstance(this.context_);
      // The inherited context field ends up holding the application context, since context_ came
      // from getApplicationContext.
      this.context = this.context_;
   }
}
