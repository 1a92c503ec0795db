/*
 * Supplies one process-wide Coachmark, created on the first request from the application context
 * and given the shared StoreDataCache_ instance in init_ before it is returned.
 */
package com.zalrelio.zalrelio.coachmark;

import android.content.Context;

import com.zalrelio.cache.StoreDataCache_;

import org.androidannotations.api.view.OnViewChangedNotifier;

final public class Coachmark_
    extends Coachmark
{

    private static Coachmark_ instance_;
    private Context context_;
    private Object rootFragment_;

    private Coachmark_(Context context) {
        context_ = context;
    }

    private Coachmark_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static Coachmark_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new Coachmark_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Runs after the constructor, so context_ already holds the application context used to
        // fetch the cache singleton.
        storeDataCache = StoreDataCache_.getInstance_(context_);
    }

}
