/*
 * Creates one ClubProductIdCache per process on the first getInstance_ call, fills its persistence
 * manager and context fields, and then runs setup(). Later calls return that same instance
 * whatever context they pass.
 */
package com.zalrelio.crm.business.dao;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Process-wide singleton that wires the persistence manager and context into
 * ClubProductIdCache before setup() runs.
 */
public final class ClubProductIdCache_
    extends ClubProductIdCache
{

    private Context applicationContext;
    private Object rootFragment;
    /**
     * Holds the single shared instance; it stays set for the rest of the process.
     */
    private static ClubProductIdCache_ instance;

    private ClubProductIdCache_(Context context) {
        applicationContext = context;
    }

    private ClubProductIdCache_(Context context, Object rootFragment) {
        applicationContext = context;
        this.rootFragment = rootFragment;
    }

    public static ClubProductIdCache_ getInstance_(Context context) {
        if (instance == null) {
            // The view-change notifier is set to null while the instance is built and restored
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new ClubProductIdCache_(context.getApplicationContext());
            instance.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init_() {
        // Both fields are assigned before setup(), so setup() can use them.
        cblPersistenceManager = CblPersistenceManager_.getInstance_(applicationContext);
        context = applicationContext;
        setup();
    }

}
