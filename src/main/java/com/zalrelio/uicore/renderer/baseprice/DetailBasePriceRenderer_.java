/*
 * Creates DetailBasePriceRenderer instances and injects the given context as their root context.
 */
package com.zalrelio.uicore.renderer.baseprice;

import android.content.Context;

public final class DetailBasePriceRenderer_
    extends DetailBasePriceRenderer
{

    private Context context;
    private Object rootFragment;

    private DetailBasePriceRenderer_(Context context) {
        this.context = context;
        init_();
    }

    private DetailBasePriceRenderer_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
        init_();
    }

    /**
     * Each call returns a new renderer; nothing is shared between callers.
     */
    public static DetailBasePriceRenderer_ getInstance_(Context context) {
        return new DetailBasePriceRenderer_(context);
    }

    public static DetailBasePriceRenderer_ getInstance_(Context context, Object rootFragment) {
        // The fragment is only stored; injection uses the context alone.
        return new DetailBasePriceRenderer_(context, rootFragment);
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
