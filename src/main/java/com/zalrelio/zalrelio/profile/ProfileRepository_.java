/*
 * Provides one shared ProfileRepository, created on the first getInstance_ call from the
 * application context and returned unchanged on later calls. Creation fills in the sync manager,
 * persistence manager and settings persister from their own shared accessors, then runs the
 * inherited init() hook.
 */
package com.zalrelio.zalrelio.profile;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.common.sync.SyncManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileRepository_
    extends ProfileRepository
{

    private Context context_;
    private Object rootFragment_;

    private static ProfileRepository_ instance_;

    private ProfileRepository_(Context context) {
        context_ = context;
        rootFragment_ = null;
    }

    private ProfileRepository_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static ProfileRepository_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ProfileRepository_(context.getApplicationContext());
            instance_.init_();
            // Puts back whichever notifier was active before creation.
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // These three fields are assigned before init() runs, so that the hook can rely on all of
        // them being set.
        syncManager = SyncManager_.getInstance_(context_);
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);
        settingsPersister = SettingsPersister_.getInstance_(context_);
        init();
    }

}
