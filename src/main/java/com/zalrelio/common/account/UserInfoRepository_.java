/*
 * Builds a new UserInfoRepository on every getInstance_ call. The constructor and rebind both run
 * init_, which sets the auth controller, a new UserInfoDBService_, the CoreFacade_ and the
 * RemoteLogger_, each built from the current context_.
 */
package com.zalrelio.common.account;

import android.content.Context;

import com.zalrelio.common.facade.CoreFacade_;
import com.zalrelio.util.logging.RemoteLogger_;
import zalrelio.com.accountkit.oauth.AuthControllerFactory;

public final class UserInfoRepository_
    extends UserInfoRepository
{

    private Context context_;
    private Object rootFragment_;

    private UserInfoRepository_(Context context) {
        context_ = context;
        init_();
    }

    public static UserInfoRepository_ getInstance_(Context context) {
        return new UserInfoRepository_(context);
    }

    /**
     * context_ is set before init_, so all four collaborators are fetched again for the new
     * context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static UserInfoRepository_ getInstance_(Context context, Object rootFragment) {
        return new UserInfoRepository_(context, rootFragment);
    }

    private UserInfoRepository_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        authController = AuthControllerFactory.getAuthController(context_);
        // A new database service is created for each repository.
        userInfoDBService = UserInfoDBService_.getInstance_(context_);
        coreFacade = CoreFacade_.getInstance_(context_);
        remoteLogger = RemoteLogger_.getInstance_(context_);
    }

}
