/*
 * Creates a new WheelOfFortuneCardMapper on every getInstance_ call. init_ injects an image loader
 * built from the stored context and optional root fragment, and it copies the context into the
 * base class. rebind replaces the context and runs init_ again, so both fields follow the new
 * context while the root fragment stays the same.
 */
package com.zalrelio.crmgames.ui.teaser;

import android.content.Context;

import com.zalrelio.uicore.util.ImageLoader_;

public final class WheelOfFortuneCardMapper_
    extends WheelOfFortuneCardMapper
{

    private Context context_;
    private Object rootFragment_;

    private WheelOfFortuneCardMapper_(Context context) {
        context_ = context;
        init_();
    }

    public static WheelOfFortuneCardMapper_ getInstance_(Context context) {
        return new WheelOfFortuneCardMapper_(context);
    }

    private void init_() {
        imageLoader = ImageLoader_.getInstance_(context_, rootFragment_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static WheelOfFortuneCardMapper_ getInstance_(Context context, Object rootFragment) {
        return new WheelOfFortuneCardMapper_(context, rootFragment);
    }

    private WheelOfFortuneCardMapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
