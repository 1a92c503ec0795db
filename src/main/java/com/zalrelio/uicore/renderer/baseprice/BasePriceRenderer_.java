/*
 * Creates BasePriceRenderer instances and injects the given context as their root context.
 */
package com.zalrelio.uicore.renderer.baseprice;

import android.content.Context;

public final class BasePriceRenderer_
    extends BasePriceRenderer
{

    private Context context;
    private Object rootFragment;

    private BasePriceRenderer_(Context context) {
        this.context = context;
        init_();
    }

    private BasePriceRenderer_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
        init_();
    }

    /**
     * Each call returns a new renderer; the fragment variant also stores the fragment without
     * using it here.
     */
    public static BasePriceRenderer_ getInstance_(Context context) {
        return new BasePriceRenderer_(context);
    }

    public static BasePriceRenderer_ getInstance_(Context context, Object rootFragment) {
        return new BasePriceRenderer_(context, rootFragment);
    }

    private void init_() {
        mContext = context;
    }

    /**
     * Swaps the context and injects it into mContext again.
     */
    public void rebind(Context context) {
        this.context = context;
        init_();
    }

}
