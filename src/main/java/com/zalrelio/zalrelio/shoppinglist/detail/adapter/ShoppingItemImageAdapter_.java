/*
 * Holds an image loader for ShoppingItemImageAdapter, built from a context and an optional root
 * fragment. Each constructor and rebind ends in init_, which replaces imageLoader using the
 * current context_ and rootFragment_.
 */
package com.zalrelio.zalrelio.shoppinglist.detail.adapter;

import android.content.Context;

import com.zalrelio.uicore.util.ImageLoader_;

public final class ShoppingItemImageAdapter_
    extends ShoppingItemImageAdapter
{

    private android.content.Context context_;
    /**
     * Stays null when the adapter is made through the one-argument factory.
     */
    private Object rootFragment_;

    private ShoppingItemImageAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static ShoppingItemImageAdapter_ getInstance_(Context context) {
        return new ShoppingItemImageAdapter_(context);
    }

    /**
     * Swaps the context and rebuilds imageLoader, while rootFragment_ keeps whatever value it
     * already had.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static ShoppingItemImageAdapter_ getInstance_(Context context, Object rootFragment) {
        return new ShoppingItemImageAdapter_(context, rootFragment);
    }

    private ShoppingItemImageAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        imageLoader = com.zalrelio.uicore.util.ImageLoader_.getInstance_(context_, rootFragment_);
    }

}
