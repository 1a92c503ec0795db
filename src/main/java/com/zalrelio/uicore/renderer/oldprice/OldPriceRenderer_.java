/*
 * Builds an OldPriceRenderer with its dependencies. Each getInstance_ returns a new instance.
 * Constructors and rebind store the context and call init_, which fetches a StoreDataCache_ for
 * that context and copies the context into mContext, so a rebind refreshes both. The root fragment
 * is kept but not read.
 */
package com.zalrelio.uicore.renderer.oldprice;

import android.content.Context;

import com.zalrelio.common.cache.StoreDataCache_;

public final class OldPriceRenderer_
    extends OldPriceRenderer
{

    private Context context_;
    private Object rootFragment_;

    private OldPriceRenderer_(Context context) {
        context_ = context;
        init_();
    }

    public static OldPriceRenderer_ getInstance_(Context context) {
        return new OldPriceRenderer_(context);
    }

    private void init_() {
        mStoreDataCache = StoreDataCache_.getInstance_(context_);
        mContext = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static OldPriceRenderer_ getInstance_(Context context, Object rootFragment) {
        return new OldPriceRenderer_(context, rootFragment);
    }

    private OldPriceRenderer_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
