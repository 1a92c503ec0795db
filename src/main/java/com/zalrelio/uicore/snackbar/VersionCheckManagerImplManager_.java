package com.zalrelio.uicore.snackbar;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Keeps a single static instance for the whole process once the first getInstance_ call builds it;
 * the dialog builder and the settings are injected then.
 */
public final class VersionCheckManagerImplManager_
        extends VersionCheckManagerImplManager {

    private Context context_;

    private VersionCheckManagerImplManager_(Context context) {
        context_ = context;
    }

    public static VersionCheckManagerImplManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new VersionCheckManagerImplManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static VersionCheckManagerImplManager_ instance_;

    private void init_() {
        this.supportVersionDialogBuilder = SupportVersionDialogBuilder_.getInstance_(context_);
        this.settingsPersister = SettingsPersister_.getInstance_(context_);
    }
}
