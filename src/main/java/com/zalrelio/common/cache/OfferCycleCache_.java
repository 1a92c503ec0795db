/*
 * Lazily builds one process-wide OfferCycleCache_ on the application context, assigns its
 * inherited fetcher and settingsPersister, and then runs the superclass init. getInstance_ does
 * this once, with the view-change notifier cleared and restored afterwards. Later calls return the
 * same cache.
 */
package com.zalrelio.common.cache;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.offer.CblOfferCycleFetcher_;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OfferCycleCache_
    extends OfferCycleCache
{

    private static OfferCycleCache_ instance_;
    private Context context_;
    private Object rootFragment_;

    private OfferCycleCache_(Context context) {
        context_ = context;
    }

    public static OfferCycleCache_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new OfferCycleCache_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        fetcher = CblOfferCycleFetcher_.getInstance_(context_);
        settingsPersister = SettingsPersister_.getInstance_(context_);
        // init must stay after both assignments above; if it runs earlier, it runs before fetcher
        // and settingsPersister are wired here.
        init();
    }

    @SuppressWarnings("unused")
    private OfferCycleCache_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

}
