/*
 * Builds a ListOverviewAdapter and fills its dependency fields from a Context, then runs the
 * superclass init() once they are set. Both constructors and rebind go through init_, so the
 * wiring always happens in the same order: the five collaborators first, then the activity field,
 * then init(). The optional rootFragment is passed on to the four collaborators that accept one.
 */
package com.zalrelio.zalrelio.shoppinglist.main.adapters;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListCblFetcher_;
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListPersister_;
import com.zalrelio.zalrelio.shoppinglist.ShareIntentController_;
import com.zalrelio.zalrelio.shoppinglist.main.helper.ExpandViewHelper_;

public final class ListOverviewAdapter_ extends ListOverviewAdapter {
    private Context appContext;
    private Object rootFragment;

    /**
     * One-argument path, so rootFragment stays null and the collaborators receive null as their
     * fragment.
     */
    private ListOverviewAdapter_(Context context) {
        appContext = context;
        init_();
    }

    public static ListOverviewAdapter_ getInstance_(Context context) {
        return new ListOverviewAdapter_(context);
    }

    private void init_() {
        this.listPersister = ShoppingListPersister_.getInstance_(appContext, rootFragment);
        this.expandViewHelper = ExpandViewHelper_.getInstance_(appContext, rootFragment);
        this.shareIntentController = ShareIntentController_.getInstance_(appContext, rootFragment);
        this.shoppingListCblFetcher = ShoppingListCblFetcher_.getInstance_(appContext, rootFragment);
        this.settingsPersister = SettingsPersister_.getInstance_(appContext);
        // The activity field is set only when the Context is an AppCompatActivity. Otherwise it
        // keeps its previous value and a warning is logged.
        if (appContext instanceof AppCompatActivity) {
            context = ((AppCompatActivity) appContext);
        } else {
            android.util.Log.w("ListOverviewAdapter_", (("Due to Context class " + appContext.getClass().getSimpleName()) + ", the @RootContext AppCompatActivity won't be populated"));
        }
        // Runs last so that it sees every field assigned above.
        init();
    }

    /**
     * Replaces the Context and repeats the full wiring, including init(), against the new one.
     */
    public void rebind(Context context) {
        appContext = context;
        init_();
    }

    public static ListOverviewAdapter_ getInstance_(Context context, Object rootFragment) {
        return new ListOverviewAdapter_(context, rootFragment);
    }

    private ListOverviewAdapter_(Context context, Object rootFragment) {
        appContext = context;
        // This must be assigned before init_ so that the collaborators are built with the fragment
        // rather than null.
        this.rootFragment = rootFragment;
        init_();
    }
}
