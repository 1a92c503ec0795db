/*
 * Creates a new HomeViewModel on every getInstance_ call and stores the given context and optional
 * root object. init_ injects nothing, so construction and rebind only record the context.
 */
package com.zalrelio.zalrelio.homescreen;

import android.content.Context;

public final class HomeViewModel_
    extends HomeViewModel
{

    private Context context_;
    private Object rootFragment_;

    private HomeViewModel_(Context context) {
        context_ = context;
        init_();
    }

    public static HomeViewModel_ getInstance_(Context context) {
        return new HomeViewModel_(context);
    }

    /**
     * Only the context is replaced; a root object given at construction is kept.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

    private HomeViewModel_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static HomeViewModel_ getInstance_(Context context, Object rootFragment) {
        return new HomeViewModel_(context, rootFragment);
    }

}
