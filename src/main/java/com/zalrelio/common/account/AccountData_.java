/*
 * Keeps one process-wide AccountData, created on the first call. init_ sets the context, a new
 * UserInfoRepository_ instance, an account service created from the context, and the auth
 * controller from the factory. Later calls return the same instance without running init_ again.
 */
package com.zalrelio.common.account;

import android.content.Context;

import zalrelio.com.accountkit.oauth.AuthControllerFactory;
import zalrelio.com.accountkit.oauth.TokenAccountServiceImpl;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountData_
    extends AccountData
{

    private static AccountData_ instance_;
    private Context context_;
    private Object rootFragment_;

    private AccountData_(Context context) {
        context_ = context;
    }

    public static AccountData_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view notifier is detached while the collaborators are built, then restored
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AccountData_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        context = context_;
        // UserInfoRepository_.getInstance_ builds a new repository on each call, so this one
        // belongs to this AccountData only.
        userInfoRepository = UserInfoRepository_.getInstance_(context_);
        accountService = TokenAccountServiceImpl.create(context_);
        authController = AuthControllerFactory.getAuthController(context_);
    }

    @SuppressWarnings("unused")
    private AccountData_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

}
