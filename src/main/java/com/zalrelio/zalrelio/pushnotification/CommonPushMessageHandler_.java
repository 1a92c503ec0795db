package com.zalrelio.zalrelio.pushnotification;

import android.app.NotificationManager;
import android.content.Context;

import com.zalrelio.consentbanner.data.PrivacySettingsManager_;
import com.zalrelio.util.jacoco.Generated;
import com.zalrelio.util.logging.RemoteLogger_;

import org.androidannotations.api.view.OnViewChangedNotifier;

@Generated
public final class CommonPushMessageHandler_
    extends CommonPushMessageHandler
{

    private static CommonPushMessageHandler_ instance_;
    private Context appContext_;
    private Object rootFragment_;

    private CommonPushMessageHandler_(Context context) {
        appContext_ = context;
    }

    private CommonPushMessageHandler_(Context context, Object rootFragment) {
        appContext_ = context;
        rootFragment_ = rootFragment;
    }

    public static CommonPushMessageHandler_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CommonPushMessageHandler_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        notificationManager = ((NotificationManager) appContext_.getSystemService(Context.NOTIFICATION_SERVICE));
        remoteLogger = RemoteLogger_.getInstance_(appContext_);
        privacySettingsManager = PrivacySettingsManager_.getInstance_(appContext_);
        context = appContext_;
    }

}
