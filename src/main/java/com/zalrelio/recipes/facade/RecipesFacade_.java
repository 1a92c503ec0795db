/*
 * Holds one shared RecipesFacade for the process, created on the first request from the
 * application context and returned unchanged afterwards.
 */
package com.zalrelio.recipes.facade;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecipesFacade_
    extends RecipesFacade
{

    private static RecipesFacade_ instance_;
    private Object rootFragment;
    private Context context_;

    private RecipesFacade_(Context context) {
        context_ = context;
    }

    private RecipesFacade_(Context context, Object rootFragment) {
        context_ = context;
        this.rootFragment = rootFragment;
    }

    public static RecipesFacade_ getInstance_(Context context) {
        if (instance_ == null) {
            // No notifier is current while the facade initialises, so nothing created there
            // registers for view changes; the previous one is restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Using the application context keeps the shared instance from holding the caller's
            // activity.
            instance_ = new RecipesFacade_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
