/*
 * Extends RecipeSelectionViewModel so that each getInstance_ call returns a new instance whose
 * settingsPersister and context fields are filled from the given Context.
 */
package com.zalrelio.recipes.ui.fragments;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;

public final class RecipeSelectionViewModel_
    extends RecipeSelectionViewModel
{

    private Context context_;
    private Object rootFragment_;

    private RecipeSelectionViewModel_(Context context) {
        context_ = context;
        init_();
    }

    public static RecipeSelectionViewModel_ getInstance_(Context context) {
        return new RecipeSelectionViewModel_(context);
    }

    public static RecipeSelectionViewModel_ getInstance_(Context context, Object rootFragment) {
        return new RecipeSelectionViewModel_(context, rootFragment);
    }

    private RecipeSelectionViewModel_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        settingsPersister = SettingsPersister_.getInstance_(context_);
        context = context_;
    }

    /**
     * Replaces the stored Context and reruns init_, so settingsPersister is looked up again for
     * the new Context while rootFragment_ is left as it was.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
