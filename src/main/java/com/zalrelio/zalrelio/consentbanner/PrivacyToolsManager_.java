package com.zalrelio.zalrelio.consentbanner;

import android.content.Context;

import com.zalrelio.common.CoreConfig_;
import com.zalrelio.consentbanner.data.PrivacySettingsManager_;
import zalrelio.com.accountkit.oauth.AuthController_;

/**
 * One process-wide instance, bound to the application context on the first request.
 */
public final class PrivacyToolsManager_
    extends PrivacyToolsManager
{

    private Context context_;
    private static PrivacyToolsManager_ instance_;

    private PrivacyToolsManager_(Context context) {
        context_ = context;
    }

    public static PrivacyToolsManager_ getInstance_(Context context) {
        if (instance_ == null) {
            instance_ = new PrivacyToolsManager_(context.getApplicationContext());
            instance_.init_();
        }
        return instance_;
    }

    /**
     * The root fragment plays no part for a singleton: every caller gets the same instance.
     */
    public static PrivacyToolsManager_ getInstance_(Context context, Object rootFragment) {
        return getInstance_(context);
    }

    private void init_() {
        privacySettingsManager = PrivacySettingsManager_.getInstance_(context_);
        coreConfig = CoreConfig_.getInstance_(context_);
        authController = AuthController_.getInstance_(context_);
        context = context_;
    }
}
