/*
 * Hilt base for ShoppingListCreateActivity_. It overrides inject() so the component's injector for
 * that subclass runs, reaching the component through the GeneratedComponentManagerHolder
 * interface. Its constructor registers its own context-available listener, and a private flag
 * makes every call after the first a no-op.
 */
package com.zalrelio.zalrelio.shoppinglist.main.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ShoppingListCreateActivity_ extends ShoppingListCreateActivity {
    /**
     * Kept separate from any flag in the superclass, so this injection guard works independently
     * of the parent's.
     */
    private boolean injected = false;

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    Hilt_ShoppingListCreateActivity_() {
        super();
        _initHiltInternal();
    }

    @Override
    protected void inject() {
        if (!injected) {
            // This class does not declare GeneratedComponentManagerHolder, so the cast depends on
            // its superclass chain implementing it; otherwise ClassCastException.
            injected = true;
            ((ShoppingListCreateActivity__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectShoppingListCreateActivity_(UnsafeCasts.unsafeCast(this));
        }
    }
}
