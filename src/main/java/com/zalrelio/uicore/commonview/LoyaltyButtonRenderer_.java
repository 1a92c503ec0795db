package com.zalrelio.uicore.commonview;

import android.content.Context;

import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.servicelocator.UICoreFacade_;

import org.androidannotations.api.view.OnViewChangedNotifier;

import zalrelio.com.accountkit.oauth.AuthController_;

/**
 * Keeps a single static instance for the whole process once the first getInstance_ call builds it,
 * with the sign-in controller, the UI core facade and the view manager injected.
 */
public final class LoyaltyButtonRenderer_ extends LoyaltyButtonRenderer {
    private static LoyaltyButtonRenderer_ instance_;

    private Context context_;

    private LoyaltyButtonRenderer_(Context context) {
        context_ = context;
    }

    public static LoyaltyButtonRenderer_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new LoyaltyButtonRenderer_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        authController = AuthController_.getInstance_(context_);
        uiCoreFacade = UICoreFacade_.getInstance_(context_);
        viewManager = ViewManager_.getInstance_(context_);
    }
}
