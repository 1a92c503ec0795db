/*
 * Builds UnitMapper objects, setting the inherited context field from the context they are given.
 */
package com.zalrelio.uicore.offersbase.valuemappers;

import android.content.Context;

public final class UnitMapper_
    extends UnitMapper
{

    private Context context_;
    private Object rootFragment_;

    private UnitMapper_(Context context) {
        context_ = context;
        init_();
    }

    public static UnitMapper_ getInstance_(Context context) {
        return new UnitMapper_(context);
    }

    /**
     * Swaps the context the mapper uses; the stored root fragment does not change.
     */
    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

    public static UnitMapper_ getInstance_(Context context, Object rootFragment) {
        return new UnitMapper_(context, rootFragment);
    }

    private UnitMapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        // Runs at the end of each constructor and of rebind.
        context = context_;
    }

}
