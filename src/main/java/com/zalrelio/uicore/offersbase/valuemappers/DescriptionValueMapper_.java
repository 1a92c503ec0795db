/*
 * Creates DescriptionValueMapper instances that keep the context and optional root fragment they
 * were made with.
 */
package com.zalrelio.uicore.offersbase.valuemappers;

import android.content.Context;

public final class DescriptionValueMapper_
    extends DescriptionValueMapper
{

    private Context context_;
    private Object rootFragment_;

    private DescriptionValueMapper_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a new mapper; no instance is cached or shared.
     */
    public static DescriptionValueMapper_ getInstance_(Context context) {
        return new DescriptionValueMapper_(context);
    }

    /**
     * Replaces context_ and reruns init_(); rootFragment_ is kept as it was.
     */
    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

    public static DescriptionValueMapper_ getInstance_(Context context, Object rootFragment) {
        return new DescriptionValueMapper_(context, rootFragment);
    }

    private DescriptionValueMapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
    }

}
