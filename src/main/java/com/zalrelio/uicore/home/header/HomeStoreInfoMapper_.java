/*
 * Holds a HomeStoreInfoMapper whose inherited context field is set from the Context given at
 * creation and can be replaced later through rebind; each getInstance_ call returns a new object,
 * optionally also keeping a root fragment.
 */
package com.zalrelio.uicore.home.header;

import android.content.Context;

public final class HomeStoreInfoMapper_
    extends HomeStoreInfoMapper
{

    private Context context_;
    private Object rootFragment_;

    private HomeStoreInfoMapper_(Context context) {
        context_ = context;
        init_();
    }

    public static HomeStoreInfoMapper_ getInstance_(Context context) {
        return new HomeStoreInfoMapper_(context);
    }

    private void init_() {
        context = context_;
    }

    /**
     * Calls init_ again so the inherited context field follows the new Context, not only context_.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static HomeStoreInfoMapper_ getInstance_(Context context, Object rootFragment) {
        return new HomeStoreInfoMapper_(context, rootFragment);
    }

    private HomeStoreInfoMapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
