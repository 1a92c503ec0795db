/*
 * Creates ShoppingListScanAdapter instances and injects their Activity field from the given
 * Context. Both factory methods and rebind call init_, which sets mContext only when the Context
 * is an Activity; otherwise it logs a warning and leaves the field as it was.
 */
package com.zalrelio.zalrelio.shoppinglist.main.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class ShoppingListScanAdapter_ extends ShoppingListScanAdapter {
    private Context appContext;
    private Object rootFragment;

    private ShoppingListScanAdapter_(Context context) {
        appContext = context;
        init_();
    }

    public static ShoppingListScanAdapter_ getInstance_(Context context) {
        return new ShoppingListScanAdapter_(context);
    }

    private void init_() {
        if (appContext instanceof Activity) {
            mContext = ((Activity) appContext);
        } else {
            android.util.Log.w("ShoppingListScanAdapter", (("Due to Context class " + appContext.getClass().getSimpleName()) + ", the @RootContext Activity won't be populated"));
        }
    }

    /**
     * Swaps in a new Context. mContext changes only if the new Context is an Activity; otherwise
     * the earlier Activity stays.
     */
    public void rebind(Context context) {
        appContext = context;
        init_();
    }

    public static ShoppingListScanAdapter_ getInstance_(Context context, Object rootFragment) {
        return new ShoppingListScanAdapter_(context, rootFragment);
    }

    /**
     * Stores rootFragment alongside the Context, but init_ injects only the Activity.
     */
    private ShoppingListScanAdapter_(Context context, Object rootFragment) {
        appContext = context;
        this.rootFragment = rootFragment;
        init_();
    }
}
