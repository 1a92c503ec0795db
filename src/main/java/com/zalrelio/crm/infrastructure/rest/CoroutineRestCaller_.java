/*
 * Builds a CoroutineRestCaller and fills its inherited dependency fields (REST API factory, auth
 * controller, account data, auth error observer and context), each taken from that type's
 * getInstance_ with the current context. The stored context drives every lookup in init_, so
 * rebind swaps all dependencies together. The root fragment is kept but not used by any lookup
 * here.
 */
package com.zalrelio.crm.infrastructure.rest;

import android.content.Context;

import com.zalrelio.common.account.AccountData_;
import com.zalrelio.common.auth.AuthErrorObserver_;
import com.zalrelio.network.rest.RestApiFactory_;

import zalrelio.com.accountkit.oauth.AuthController_;

public final class CoroutineRestCaller_
    extends CoroutineRestCaller
{

    private Context context_;
    private Object rootFragment_;

    private CoroutineRestCaller_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call creates a new instance and runs init_ again, so callers never share one caller.
     */
    public static CoroutineRestCaller_ getInstance_(Context context) {
        return new CoroutineRestCaller_(context);
    }

    /**
     * Reads only context_, so that field must be set before this runs; both constructors and
     * rebind set it first.
     */
    private void init_() {
        restApiFactory = RestApiFactory_.getInstance_(context_);
        authController = AuthController_.getInstance_(context_);
        accountData = AccountData_.getInstance_(context_);
        authErrorObserver = AuthErrorObserver_.getInstance_(context_);
        context = context_;
    }

    /**
     * Replaces every injected dependency with one resolved from the new context; rootFragment_
     * keeps its earlier value.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Same as the one-argument factory, but rootFragment_ is set before init_ runs.
     */
    public static CoroutineRestCaller_ getInstance_(Context context, Object rootFragment) {
        return new CoroutineRestCaller_(context, rootFragment);
    }

    private CoroutineRestCaller_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
