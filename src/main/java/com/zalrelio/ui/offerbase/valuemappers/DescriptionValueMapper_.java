/*
 * Wraps DescriptionValueMapper with factory methods that build it around an Android Context and an
 * optional root fragment, storing both privately. Its init_ hook does no work, so rebind only
 * swaps the stored Context.
 */
package com.zalrelio.ui.offerbase.valuemappers;

import android.content.Context;

public final class DescriptionValueMapper_
        extends DescriptionValueMapper
{

    private Context context_;
    private Object rootFragment_;

    private void init_() {
    }

    /**
     * Each call builds a new instance; nothing is cached or shared.
     */
    public static DescriptionValueMapper_ getInstance_(Context context) {
        return new DescriptionValueMapper_(context);
    }

    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

    public static DescriptionValueMapper_ getInstance_(Context context, Object rootFragment) {
        return new DescriptionValueMapper_(context, rootFragment);
    }

    private DescriptionValueMapper_(Context context) {
        super();
        this.context_ = context;
        init_();
    }

    private DescriptionValueMapper_(Context context, Object rootFragment) {
        super();
        this.context_ = context;
        this.rootFragment_ = rootFragment;
        init_();
    }

}
