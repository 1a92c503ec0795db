/*
 * Keeps a single RecipeDataSource for the process, created on the first getInstance_ call. init_
 * fills its remote logger and context and then calls its init().
 */
package com.zalrelio.recipes.data;

import android.content.Context;

import com.zalrelio.util.logging.RemoteLogger_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecipeDataSource_ extends RecipeDataSource {
    private static RecipeDataSource_ instance_;
    private Context context_;
    private Object rootFragment_;
    private RecipeDataSource_(Context context) {
        this.context_ = context;
    }

    private RecipeDataSource_(Context context, Object rootFragment) {
        this.context_ = context;
        this.rootFragment_ = rootFragment;
    }

    public static RecipeDataSource_ getInstance_(Context context) {
        if (instance_ == null) {
            // During construction the static notifier is cleared and the caller's notifier is
            // restored afterwards, so nothing that init_ creates registers on a notifier that
            // belongs to a view the caller is building.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application Context is stored in place of the given one, so the long-lived
            // singleton keeps no reference to a shorter-lived Activity.
            instance_ = new RecipeDataSource_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        remoteLogger = RemoteLogger_.getInstance_(context_);
        context = context_;
        this.init();
    }
}
