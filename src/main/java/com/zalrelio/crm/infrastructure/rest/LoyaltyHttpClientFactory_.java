/*
 * Supplies LoyaltyHttpClientFactory with what it needs: a pinned OkHttp client factory, a log
 * interceptor, the core config, an auth bearer controller and the context field. init_ obtains
 * each one from its own getInstance_ method with the current context, and both constructors and
 * rebind run init_. As a result, every dependency follows the latest context.
 */
package com.zalrelio.crm.infrastructure.rest;

import android.content.Context;

import com.zalrelio.common.CoreConfig_;
import com.zalrelio.common.auth.AuthBearerController_;
import com.zalrelio.network.rest.LogInterceptor_;

import zalrelio.com.accountkit.PinnedOkHttpClientFactory_;

public final class LoyaltyHttpClientFactory_
    extends LoyaltyHttpClientFactory
{


    private Context context_;
    private Object rootFragment_;

    private LoyaltyHttpClientFactory_(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyHttpClientFactory_ getInstance_(Context context) {
        return new LoyaltyHttpClientFactory_(context);
    }

    private void init_() {
        pinnedOkHttpClientFactory = PinnedOkHttpClientFactory_.getInstance_(context_);
        logInterceptor = LogInterceptor_.getInstance_(context_);
        coreConfig = CoreConfig_.getInstance_(context_);
        // Only the auth bearer controller receives rootFragment_; the other collaborators take the
        // context alone.
        authBearerController = AuthBearerController_.getInstance_(context_, rootFragment_);
        // The inherited context field is assigned after the collaborators and on every init_, so
        // it always equals context_ after a rebind.
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyHttpClientFactory_ getInstance_(Context context, Object rootFragment) {
        return new LoyaltyHttpClientFactory_(context, rootFragment);
    }

    private LoyaltyHttpClientFactory_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
