/*
 * Factory subclass that creates the adapter with a context and copies it into mContext through
 * init_. rebind replaces that context later, and rootFragment_ is stored but never read here.
 */
package com.zalrelio.recipes.ui.adapter;

import android.content.Context;

public final class RecipeSelectionAdapter_
    extends RecipeSelectionAdapter
{

    private Context context_;
    private Object rootFragment_;

    private RecipeSelectionAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static RecipeSelectionAdapter_ getInstance_(Context context) {
        return new RecipeSelectionAdapter_(context);
    }

    public static RecipeSelectionAdapter_ getInstance_(Context context, Object rootFragment) {
        return new RecipeSelectionAdapter_(context, rootFragment);
    }

    private RecipeSelectionAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        mContext = context_;
    }

    /**
     * Only rows created after this call use the new context; existing row views keep the one they
     * were built with.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
