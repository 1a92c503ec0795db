/*
 * Every getInstance_ call returns a new adapter, whose imageLoader is looked up from the stored
 * context and root fragment.
 */
package com.zalrelio.zalrelio.offer.detail.adapters;

import android.content.Context;

import com.zalrelio.uicore.util.ImageLoader_;

/**
 * Wires the image loader into DetailImagePagerAdapter for a given context; always create it
 * through getInstance_, since both constructors are private.
 */
public final class DetailImagePagerAdapter_
    extends DetailImagePagerAdapter
{

    private Context context_;
    /**
     * Stays null on the one-argument path, and that null is passed on to ImageLoader_.
     */
    private Object rootFragment_;

    private DetailImagePagerAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static DetailImagePagerAdapter_ getInstance_(Context context) {
        return new DetailImagePagerAdapter_(context);
    }

    public static DetailImagePagerAdapter_ getInstance_(Context context, Object rootFragment) {
        return new DetailImagePagerAdapter_(context, rootFragment);
    }

    private DetailImagePagerAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * Both constructors call this after setting the fields, so imageLoader is ready before
     * getInstance_ returns the adapter.
     */
    private void init_() {
        imageLoader = ImageLoader_.getInstance_(context_, rootFragment_);
    }

}
