/*
 * Builds a new CidaasUrlBuilderFactory on every getInstance_ call. init_ assigns nothing, so the
 * constructors and rebind only store the context.
 */
package com.zalrelio.common.auth;

import android.content.Context;


public final class CidaasUrlBuilderFactory_
    extends CidaasUrlBuilderFactory
{

    private Context context_;
    private Object rootFragment_;

    private CidaasUrlBuilderFactory_(Context context) {
        context_ = context;
        init_();
    }

    public static CidaasUrlBuilderFactory_ getInstance_(Context context) {
        return new CidaasUrlBuilderFactory_(context);
    }

    /**
     * Only context_ changes on rebind.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static CidaasUrlBuilderFactory_ getInstance_(Context context, Object rootFragment) {
        return new CidaasUrlBuilderFactory_(context, rootFragment);
    }

    private CidaasUrlBuilderFactory_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {

    }

}
