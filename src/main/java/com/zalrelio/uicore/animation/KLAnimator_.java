/*
 * Subclass of KLAnimator that also holds a context and an optional root fragment. Each
 * getInstance_ call builds a new object, so no instance is shared, and rebind swaps the context
 * afterwards.
 */
package com.zalrelio.uicore.animation;

import android.content.Context;

public final class KLAnimator_ extends KLAnimator {

    private Context context_;

    private Object rootFragment_;

    private KLAnimator_(Context context) {
        context_ = context;
        init_();
    }

    public static KLAnimator_ getInstance_(Context context) {
        return new KLAnimator_(context);
    }

    private KLAnimator_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static KLAnimator_ getInstance_(Context context, Object rootFragment) {
        return new KLAnimator_(context, rootFragment);
    }

    /**
     * This is empty, so construction and rebind only store their arguments.
     */
    private void init_() {

    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
