/*
 * Provides factory construction for DetailsBasePriceMapper, keeping the Context and optional root
 * fragment in private fields. Because init_ has an empty body, neither construction nor rebind
 * passes anything on to the parent class.
 */
package com.zalrelio.ui.offerbase.valuemappers;

import android.content.Context;

public final class DetailsBasePriceMapper_
        extends DetailsBasePriceMapper
{

    private Context context_;
    private Object rootFragment_;

    private void init_() {
    }

    public static DetailsBasePriceMapper_ getInstance_(Context context) {
        return new DetailsBasePriceMapper_(context);
    }

    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

    public static DetailsBasePriceMapper_ getInstance_(Context context, Object rootFragment) {
        return new DetailsBasePriceMapper_(context, rootFragment);
    }

    /**
     * Private, so instances come only from getInstance_; the parent constructor runs before
     * context_ is assigned.
     */
    private DetailsBasePriceMapper_(Context context) {
        super();
        this.context_ = context;
        init_();
    }

    private DetailsBasePriceMapper_(Context context, Object rootFragment) {
        super();
        this.context_ = context;
        this.rootFragment_ = rootFragment;
        init_();
    }

}
