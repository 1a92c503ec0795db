/*
 * Lazily builds one process-wide LoginHandler_ on the application context and fills the inherited
 * LoginHandler fields with its collaborators. The first getInstance_ call creates the object and
 * runs init_ once. Every later call returns that same object and ignores the context it passes.
 * While init_ runs, the view-change notifier is replaced with null and then restored, so creating
 * the collaborators is not reported to whatever notifier was active.
 */
package com.zalrelio.common.auth;

import android.content.Context;

import com.zalrelio.common.account.AccountData_;
import com.zalrelio.common.account.UserInfoRepository_;
import com.zalrelio.common.coroutine.DispatcherHelper_;
import com.zalrelio.common.facade.CoreFacade_;
import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.ui.animation.KlLoadingAnimation_;
import com.zalrelio.util.logging.RemoteLogger_;
import zalrelio.com.accountkit.oauth.AuthControllerFactory;
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasConfig_;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginHandler_
    extends LoginHandler
{

    private static LoginHandler_ instance_;
    private Context context_;
    private Object rootFragment_;

    private LoginHandler_(Context context) {
        context_ = context;
    }

    public static LoginHandler_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is kept, so this long-lived instance does not hold on
            // to the activity or fragment that first asked for it.
            instance_ = new LoginHandler_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Each collaborator below is obtained through its own getInstance_ on the same context,
        // except authController, which comes from AuthControllerFactory.
        applicationContext = context_;
        coreFacade = CoreFacade_.getInstance_(context_);
        cidaasUrlBuilderFactory = CidaasUrlBuilderFactory_.getInstance_(context_);
        loadingAnimation = KlLoadingAnimation_.getInstance_(context_);
        customTabService = KlCustomTabService_.getInstance_(context_);
        notificationProvider = LoginNotificationProvider_.getInstance_(context_);
        remoteLogger = RemoteLogger_.getInstance_(context_);
        dispatcherHelper = DispatcherHelper_.getInstance_(context_);
        cidaasConfig = CidaasConfig_.getInstance_(context_);
        cidaasClientIdHelper = CidaasClientIdHelper_.getInstance_(context_);
        authController = AuthControllerFactory.getAuthController(context_);
        accountData = AccountData_.getInstance_(context_);
        userInfoRepository = UserInfoRepository_.getInstance_(context_);
        featuresManager = FeaturesManager_.getInstance_(context_);
    }

    @SuppressWarnings("unused")
    private LoginHandler_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

}
