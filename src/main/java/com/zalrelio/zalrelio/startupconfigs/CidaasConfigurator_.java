/*
 * Supplies a CidaasConfigurator with its four collaborators: the Cidaas default settings, features
 * manager, error handler and remote logger. Each one is fetched through that type's getInstance_
 * for the stored Context. Both constructors record the context and then call init_, so the fields
 * are set before getInstance_ returns the object.
 */
package com.zalrelio.zalrelio.startupconfigs;

import android.content.Context;

import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.util.logging.RemoteLogger_;

import zalrelio.com.accountkit.errorhandler.DefaultErrorHandler_;
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasDefaultSettings_;

public final class CidaasConfigurator_
    extends CidaasConfigurator
{

    private Context context_;
    private Object rootFragment_;

    private CidaasConfigurator_(Context context_) {
        this.context_ = context_;
        init_();
    }

    private CidaasConfigurator_(Context context_, Object rootFragment_) {
        this.context_ = context_;
        this.rootFragment_ = rootFragment_;
        init_();
    }

    public static CidaasConfigurator_ getInstance_(Context context) {
        return new CidaasConfigurator_(context);
    }

    public static CidaasConfigurator_ getInstance_(Context context, Object rootFragment) {
        return new CidaasConfigurator_(context, rootFragment);
    }

    private void init_() {
        cidaasConfig = CidaasDefaultSettings_.getInstance_(context_);
        featuresManager = FeaturesManager_.getInstance_(context_);
        errorObserver = DefaultErrorHandler_.getInstance_(context_);
        remoteLogger = RemoteLogger_.getInstance_(context_);
    }

    /**
     * init_ runs again so that all four fields are fetched for the new context instead of being
     * kept from the previous one.
     */
    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

}
