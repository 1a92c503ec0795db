/*
 * Wraps a Context, and optionally a root fragment object, in a new instance made only through the
 * static getInstance_ factories, since both constructors are private. Each constructor, and
 * rebind, stores the context and then calls init_. rebind lets an existing instance switch to
 * another context while keeping its root fragment.
 */
package com.zalrelio.recipes.ui.fragments;

import android.content.Context;

/**
 * Shows Ingredients.
 */
public final class RecipeDetailIngredientsFragment_
    extends Hilt_RecipeDetailIngredientsFragment_
{

    private Context context_;
    private Object rootFragment_;

    private RecipeDetailIngredientsFragment_(Context context) {
        context_ = context;
        init_();
    }

    public static RecipeDetailIngredientsFragment_ getInstance_(Context context) {
        return new RecipeDetailIngredientsFragment_(context);
    }

    public static RecipeDetailIngredientsFragment_ getInstance_(Context context, Object rootFragment) {
        return new RecipeDetailIngredientsFragment_(context, rootFragment);
    }

    private RecipeDetailIngredientsFragment_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
