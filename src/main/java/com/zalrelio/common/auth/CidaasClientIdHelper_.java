/*
 * Builds a new CidaasClientIdHelper on every getInstance_ call. init_ sets the context, the shared
 * CoreConfig_ singleton and a token parser created from the context, and rebind runs it again for
 * a new context.
 */
package com.zalrelio.common.auth;

import android.content.Context;

import com.zalrelio.common.CoreConfig_;
import zalrelio.com.accountkit.oauth.tokenparser.TokenParser;

public final class CidaasClientIdHelper_
    extends CidaasClientIdHelper
{

    private Context context_;
    private Object rootFragment_;

    private CidaasClientIdHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static CidaasClientIdHelper_ getInstance_(Context context) {
        return new CidaasClientIdHelper_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static CidaasClientIdHelper_ getInstance_(Context context, Object rootFragment) {
        return new CidaasClientIdHelper_(context, rootFragment);
    }

    private CidaasClientIdHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        context = context_;
        // CoreConfig_ is a singleton, so every helper gets the same config.
        coreConfig = CoreConfig_.getInstance_(context_);
        // A new parser for each init_ run, including each rebind.
        tokenParser = TokenParser.create(context_, null);
    }

}
