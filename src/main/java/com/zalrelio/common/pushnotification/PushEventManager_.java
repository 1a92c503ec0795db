package com.zalrelio.common.pushnotification;

import android.content.Context;

import com.zalrelio.common.CoreConfig_;
import com.zalrelio.common.account.AccountData_;
import com.zalrelio.common.facade.CoreFacade_;
import com.zalrelio.util.jacoco.Generated;
import com.zalrelio.util.logging.RemoteLogger_;

import zalrelio.com.accountkit.oauth.AuthControllerFactory;

import org.androidannotations.api.view.OnViewChangedNotifier;

@Generated
public final class PushEventManager_ extends PushEventManager {
   private static PushEventManager_ instance_;
   private Context context_;
   private Object rootFragment_;

   private PushEventManager_(Context context) {
      this.context_ = context;
   }

   private PushEventManager_(Context context, Object rootFragment) {
      this.context_ = context;
      this.rootFragment_ = rootFragment;
   }

   public static PushEventManager_ getInstance_(Context context) {
      if(instance_ == null) {
         OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier)null);
         instance_ = new PushEventManager_(context.getApplicationContext());
         instance_.init_();
         OnViewChangedNotifier.replaceNotifier(previousNotifier);
      }

      return instance_;
   }

   private void init_() {
      this.coreFacade = CoreFacade_.getInstance_(this.context_);
      this.coreConfig = CoreConfig_.getInstance_(this.context_);
      this.accountData = AccountData_.getInstance_(this.context_);
      this.authController = AuthControllerFactory.getAuthController(this.context_);
      this.remoteLogger = RemoteLogger_.getInstance_(this.context_);
      this.context = this.context_;
   }
}
