/*
 * Builds DetailsBasePriceEurMapper instances through static factories that record an Android
 * Context and, optionally, a root fragment object. init_ is empty, so creating or rebinding
 * touches only these private fields and leaves the parent class state as its own constructor set
 * it.
 */
package com.zalrelio.ui.offerbase.valuemappers;

import android.content.Context;

public final class DetailsBasePriceEurMapper_
        extends DetailsBasePriceEurMapper
{

    private Context context_;
    private Object rootFragment_;

    private void init_() {
    }

    public static DetailsBasePriceEurMapper_ getInstance_(Context context) {
        return new DetailsBasePriceEurMapper_(context);
    }

    /**
     * The root fragment stays as it was.
     */
    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

    public static DetailsBasePriceEurMapper_ getInstance_(Context context, Object rootFragment) {
        return new DetailsBasePriceEurMapper_(context, rootFragment);
    }

    private DetailsBasePriceEurMapper_(Context context) {
        super();
        this.context_ = context;
        init_();
    }

    private DetailsBasePriceEurMapper_(Context context, Object rootFragment) {
        super();
        this.context_ = context;
        this.rootFragment_ = rootFragment;
        init_();
    }

}
