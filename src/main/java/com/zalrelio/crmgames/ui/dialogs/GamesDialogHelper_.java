/*
 * Subclass of GamesDialogHelper that fills its viewManager field from a Context. Both constructors
 * and rebind store the context first and then call init_, so viewManager is always looked up from
 * the latest context.
 */
package com.zalrelio.crmgames.ui.dialogs;

import android.content.Context;

import com.zalrelio.uicore.navigation.ViewManager_;

public final class GamesDialogHelper_ extends GamesDialogHelper
{
    private Context context;
    private Object rootFragment;

    private GamesDialogHelper_(Context context) {
        this.context = context;
        init_();
    }

    public static GamesDialogHelper_ getInstance_(Context context) {
        return new GamesDialogHelper_(context);
    }

    public static GamesDialogHelper_ getInstance_(Context context, Object rootFragment) {
        return new GamesDialogHelper_(context, rootFragment);
    }

    private GamesDialogHelper_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
        init_();
    }

    private void init_() {
        viewManager = ViewManager_.getInstance_(context);
    }

    /**
     * Replaces the context and fetches viewManager again from it; rootFragment keeps its earlier
     * value.
     */
    public void rebind(Context context) {
        this.context = context;
        init_();
    }

}
