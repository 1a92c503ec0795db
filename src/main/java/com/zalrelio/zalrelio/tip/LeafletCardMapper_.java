/*
 * Subclass of LeafletCardMapper that sets its imageLoader and context fields from a Context and an
 * optional root fragment object. Every getInstance_ call returns a fresh instance, and rebind
 * switches it to a new context.
 */
package com.zalrelio.zalrelio.tip;

import android.content.Context;

import com.zalrelio.uicore.util.ImageLoader_;

public final class LeafletCardMapper_
    extends LeafletCardMapper
{

    private Context context_;
    private Object rootFragment_;

    private LeafletCardMapper_(Context context) {
        context_ = context;
        init_();
    }

    public static LeafletCardMapper_ getInstance_(Context context) {
        return new LeafletCardMapper_(context);
    }

    private void init_() {
        // Called from each constructor and from rebind, so the image loader is rebuilt each time;
        // rootFragment_ is null unless the two-argument factory was used.
        imageLoader = ImageLoader_.getInstance_(context_, rootFragment_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static LeafletCardMapper_ getInstance_(Context context, Object rootFragment) {
        return new LeafletCardMapper_(context, rootFragment);
    }

    private LeafletCardMapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
