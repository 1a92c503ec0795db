/*
 * Creates UnitMapper instances via static factories that keep a Context and an optional root
 * fragment. init_ is empty, so the parent class receives neither value from this code.
 */
package com.zalrelio.ui.offerbase.valuemappers;

import android.content.Context;

public final class UnitMapper_
        extends UnitMapper
{

    private Context context_;
    private Object rootFragment_;

    private void init_() {
    }

    public static UnitMapper_ getInstance_(Context context) {
        return new UnitMapper_(context);
    }

    /**
     * Updates only the private context_; with the empty init_, nothing else changes.
     */
    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

    public static UnitMapper_ getInstance_(Context context, Object rootFragment) {
        return new UnitMapper_(context, rootFragment);
    }

    private UnitMapper_(Context context) {
        super();
        this.context_ = context;
        init_();
    }

    private UnitMapper_(Context context, Object rootFragment) {
        super();
        this.context_ = context;
        this.rootFragment_ = rootFragment;
        init_();
    }

}
