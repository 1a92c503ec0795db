/*
 * Hands out one shared SLCategoriesSyncService_, created lazily on the first getInstance_ call and
 * bound to the application context rather than the caller's context, so it does not keep an
 * activity alive.
 */
package com.zalrelio.zalrelio.shoppinglist.sync;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SLCategoriesSyncService_
    extends SLCategoriesSyncService
{

    private static SLCategoriesSyncService_ instance_;
    private Context context_;
    private Object rootFragment_;

    private SLCategoriesSyncService_(Context context) {
        context_ = context;
    }

    private SLCategoriesSyncService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static SLCategoriesSyncService_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the global view-change notifier while the instance is built and initialised,
            // then restores the caller's notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SLCategoriesSyncService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
