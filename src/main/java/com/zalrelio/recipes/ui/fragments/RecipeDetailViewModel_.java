/*
 * Extends RecipeDetailViewModel so that each getInstance_ call returns a new instance whose
 * kLLoadingAnimation and context fields are filled from the given Context.
 */
package com.zalrelio.recipes.ui.fragments;

import android.content.Context;

import com.zalrelio.uicore.loading.KLLoadingAnimation_;

public final class RecipeDetailViewModel_
    extends RecipeDetailViewModel
{

    private Context context_;
    private Object rootFragment_;

    private RecipeDetailViewModel_(Context context) {
        context_ = context;
        init_();
    }

    public static RecipeDetailViewModel_ getInstance_(Context context) {
        return new RecipeDetailViewModel_(context);
    }

    public static RecipeDetailViewModel_ getInstance_(Context context, Object rootFragment) {
        return new RecipeDetailViewModel_(context, rootFragment);
    }

    private RecipeDetailViewModel_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        kLLoadingAnimation = KLLoadingAnimation_.getInstance_(context_);
        context = context_;
    }

    /**
     * Swaps in a new Context and reruns init_, so the loading animation is fetched again for that
     * Context; rootFragment_ keeps its earlier value.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
