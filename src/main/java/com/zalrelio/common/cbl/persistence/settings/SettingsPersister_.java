/*
 * Builds and caches one process-wide SettingsPersister_ and, on first use, gives it the shared
 * HomeStoreChangeManager_ and the application context. The object is created only while instance_
 * is null, so later calls return the same object whatever Context they pass.
 */
package com.zalrelio.common.cbl.persistence.settings;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsPersister_
    extends SettingsPersister
{

    /**
     * Set once by getInstance_ and never cleared, so it holds the application context for the life
     * of the process.
     */
    private static SettingsPersister_ instance_;
    private Context context_;
    private Object rootFragment_;

    private SettingsPersister_(Context context) {
        context_ = context;
    }

    private SettingsPersister_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static SettingsPersister_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is swapped for null while the object is built and
            // wired, then restored at the end, so init_ runs with no notifier installed.
            OnViewChangedNotifier onViewChangedNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored rather than the caller's Context, so the cached
            // object never keeps an Activity alive.
            instance_ = new SettingsPersister_(context.getApplicationContext());
            // instance_ is assigned before init_ runs. HomeStoreChangeManager_'s init_ asks for
            // this class again, and that nested call finds instance_ already set and returns it
            // instead of recursing.
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        }
        return instance_;
    }

    private void init_() {
        homeStoreChangeManager = HomeStoreChangeManager_.getInstance_(context_);
        context = context_;
    }

}
