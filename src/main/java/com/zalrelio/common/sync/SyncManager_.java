/*
 * Keeps one process-wide SyncManager. The first getInstance_ call builds it from the application
 * context and wires its inherited coreFacade and context fields in init_. Later calls return that
 * same object whatever context they pass.
 */
package com.zalrelio.common.sync;

import android.content.Context;

import com.zalrelio.common.facade.CoreFacade_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SyncManager_ extends SyncManager {
    private static SyncManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    private SyncManager_(Context context) {
        this.context_ = context;
    }

    private SyncManager_(Context context, Object obj) {
        this.context_ = context;
        this.rootFragment_ = obj;
    }

    public static SyncManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view notifier is cleared while the manager is built and put back
            // afterwards, so construction runs with no notifier set.
            OnViewChangedNotifier onViewChangedNotifierReplaceNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SyncManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifierReplaceNotifier);
        }
        return instance_;
    }

    private void init_() {
        this.coreFacade = CoreFacade_.getInstance_(this.context_);
        this.context = this.context_;
    }
}
