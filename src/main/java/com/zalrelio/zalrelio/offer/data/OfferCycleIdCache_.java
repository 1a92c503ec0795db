/*
 * Supplies one shared OfferCycleIdCache per process, bound to the application context. The first
 * getInstance_ call wires the persistence manager and runs setup(), and later calls return that
 * same object.
 */
package com.zalrelio.zalrelio.offer.data;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OfferCycleIdCache_
    extends OfferCycleIdCache
{

    private static OfferCycleIdCache_ instance_;
    private Context context_;
    private Object rootFragment_;

    private OfferCycleIdCache_(Context context) {
        context_ = context;
    }

    public static OfferCycleIdCache_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is cleared while the bean is built and restored
            // afterwards, leaving whatever notifier was in use unchanged.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored whatever context the caller passes, so the shared
            // instance does not hold the caller's context.
            instance_ = new OfferCycleIdCache_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);
        context = context_;
        // Runs last, so setup() can rely on cblPersistenceManager and context being set.
        setup();
    }

    @SuppressWarnings("unused")
    private OfferCycleIdCache_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

}
