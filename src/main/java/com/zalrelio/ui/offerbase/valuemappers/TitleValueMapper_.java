/*
 * Binds TitleValueMapper to a Context by storing it and copying it into the inherited context
 * field in init_. ProductCardValueMapper_ builds a new one on each of its own init_ runs.
 */
package com.zalrelio.ui.offerbase.valuemappers;

import android.content.Context;

public final class TitleValueMapper_
        extends TitleValueMapper
{

    private Context context_;
    private Object rootFragment_;

    private void init_() {
        context = context_;
    }

    public static TitleValueMapper_ getInstance_(Context context) {
        return new TitleValueMapper_(context);
    }

    /**
     * Only the Context changes and the copy is repeated; the existing rootFragment_ is kept.
     */
    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

    public static TitleValueMapper_ getInstance_(Context context, Object rootFragment) {
        return new TitleValueMapper_(context, rootFragment);
    }

    private TitleValueMapper_(Context context) {
        super();
        this.context_ = context;
        init_();
    }

    private TitleValueMapper_(Context context, Object rootFragment) {
        super();
        this.context_ = context;
        this.rootFragment_ = rootFragment;
        init_();
    }

}
