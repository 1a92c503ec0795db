/*
 * Lazily creates a single store location facade on the application context. It takes the shared
 * store data cache and then calls the parent's init(). Any context passed after the first call is
 * ignored.
 */
package com.zalrelio.common.cbl.persistence.store;

import android.content.Context;

import com.zalrelio.common.cache.StoreDataCache_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreLocationFacade_
    extends StoreLocationFacade
{

    private static StoreLocationFacade_ instance_;
    private Context context_;
    private Object rootFragment_;

    private StoreLocationFacade_(Context context) {
        context_ = context;
    }

    public static StoreLocationFacade_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new StoreLocationFacade_(context.getApplicationContext());
            // init_ runs inside the notifier swap so that the store data cache, which is built
            // here on first use, is also created with the notifier cleared.
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * storeDataCache and context are set before init() so the parent's initialisation can read
     * them.
     */
    private void init_() {
        storeDataCache = StoreDataCache_.getInstance_(context_);
        context = context_;
        init();
    }

    @SuppressWarnings("unused")
    private StoreLocationFacade_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

}
