/*
 * Lazily builds the single CblPersistenceManager_ of the process on the application context. The
 * fetcher beans in this package reach it through getInstance_. The first call creates it with the
 * view-change notifier cleared, then restores the notifier. Every later call returns that
 * instance.
 */
package com.zalrelio.common.cbl.persistence;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CblPersistenceManager_
    extends CblPersistenceManager
{

    private static CblPersistenceManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    private CblPersistenceManager_(Context context) {
        context_ = context;
    }

    public static CblPersistenceManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CblPersistenceManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // context is assigned before init runs, so the superclass init already sees the
        // application context.
        context = context_;
        init();
    }

    @SuppressWarnings("unused")
    private CblPersistenceManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

}
