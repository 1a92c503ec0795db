/*
 * Extends RecipeCardMapper so each getInstance_ call returns a new mapper whose imageLoader comes
 * from the Context together with the root fragment, and whose context field is set.
 */
package com.zalrelio.recipes.ui.teaser;

import android.content.Context;

import com.zalrelio.uicore.util.ImageLoader_;

public final class RecipeCardMapper_
    extends RecipeCardMapper
{

    private Context context_;
    private Object rootFragment_;

    private RecipeCardMapper_(Context context) {
        context_ = context;
        init_();
    }

    public static RecipeCardMapper_ getInstance_(Context context) {
        return new RecipeCardMapper_(context);
    }

    public static RecipeCardMapper_ getInstance_(Context context, Object rootFragment) {
        return new RecipeCardMapper_(context, rootFragment);
    }

    private RecipeCardMapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        // With the one-argument factory rootFragment_ is null, so the image loader receives null
        // as its fragment; rebind keeps whichever fragment was given first.
        imageLoader = ImageLoader_.getInstance_(context_, rootFragment_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
