/*
 * Builds the store location provider as one shared instance: getInstance_ creates it on first use,
 * and init_ fills in its user-location and store-cache dependencies from their own shared
 * instances before calling afterInject.
 */
package com.zalrelio.location;

import android.content.Context;

import com.zalrelio.cache.StoreDataCache_;
import com.zalrelio.common.location.UserLocationProvider_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreLocationProvider_
    extends StoreLocationProvider
{

    private static StoreLocationProvider_ instance_;
    private Context context_;
    private Object rootFragment_;

    private StoreLocationProvider_(Context context) {
        context_ = context;
    }

    /**
     * Lazily creates one process-wide instance backed by the application context.
     */
    public static StoreLocationProvider_ getInstance_(Context context) {
        if (instance_ == null) {
            // The caller's view-change notifier is set aside while the singleton is built and put
            // back afterwards, so construction leaves it as it was.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new StoreLocationProvider_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        userLocationProvider = UserLocationProvider_.getInstance_(context_);
        storeDataCache = StoreDataCache_.getInstance_(context_);
        // afterInject runs last, once all three fields are set.
        context = context_;
        afterInject();
    }

    @SuppressWarnings("unused")
    private StoreLocationProvider_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

}
