/*
 * Builds a CouponsCardMapper with its inherited context and imageLoader fields set, and each
 * getInstance_ call makes a new instance. The one-argument form leaves rootFragment_ null, and
 * that null is passed on to ImageLoader_.getInstance_.
 */
package com.zalrelio.uicore.coupon_teaser;

import android.content.Context;

import com.zalrelio.uicore.util.ImageLoader_;

public final class CouponsCardMapper_
    extends CouponsCardMapper
{

    private Context context_;
    private Object rootFragment_;

    private CouponsCardMapper_(Context context) {
        context_ = context;
        init_();
    }

    public static CouponsCardMapper_ getInstance_(Context context) {
        return new CouponsCardMapper_(context);
    }

    public static CouponsCardMapper_ getInstance_(Context context, Object rootFragment) {
        return new CouponsCardMapper_(context, rootFragment);
    }

    private CouponsCardMapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        imageLoader = ImageLoader_.getInstance_(context_, rootFragment_);
        context = context_;
    }

    /**
     * Swaps in a new context and reruns init_, so imageLoader is fetched again with the same
     * rootFragment_ as before.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
