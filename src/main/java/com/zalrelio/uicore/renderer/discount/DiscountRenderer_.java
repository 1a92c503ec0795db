/*
 * Supplies DiscountRenderer's context. Each getInstance_ builds a new instance, and constructors
 * and rebind store the context and call init_. init_ copies the context into mContext, which
 * render uses for colors and strings; the stored root fragment is not read.
 */
package com.zalrelio.uicore.renderer.discount;

import android.content.Context;

public final class DiscountRenderer_
    extends DiscountRenderer
{

    private Context context_;
    private Object rootFragment_;

    private DiscountRenderer_(Context context) {
        context_ = context;
        init_();
    }

    public static DiscountRenderer_ getInstance_(Context context) {
        return new DiscountRenderer_(context);
    }

    private void init_() {
        mContext = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static DiscountRenderer_ getInstance_(Context context, Object rootFragment) {
        return new DiscountRenderer_(context, rootFragment);
    }

    private DiscountRenderer_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
