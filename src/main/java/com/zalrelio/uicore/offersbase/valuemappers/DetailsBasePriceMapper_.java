/*
 * Builds DetailsBasePriceMapper objects and copies their context into the inherited context field,
 * both at construction and on rebind.
 */
package com.zalrelio.uicore.offersbase.valuemappers;

import android.content.Context;

public final class DetailsBasePriceMapper_
    extends DetailsBasePriceMapper
{

    private Context context_;
    private Object rootFragment_;

    private DetailsBasePriceMapper_(Context context) {
        context_ = context;
        // Runs after context_ is set, because init_() copies it; calling it first would leave the
        // inherited field null.
        init_();
    }

    public static DetailsBasePriceMapper_ getInstance_(Context context) {
        return new DetailsBasePriceMapper_(context);
    }

    /**
     * Points the mapper at a new context and leaves rootFragment_ unchanged.
     */
    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

    public static DetailsBasePriceMapper_ getInstance_(Context context, Object rootFragment) {
        return new DetailsBasePriceMapper_(context, rootFragment);
    }

    private DetailsBasePriceMapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        context = context_;
    }

}
