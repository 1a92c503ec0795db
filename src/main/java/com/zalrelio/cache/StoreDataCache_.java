package com.zalrelio.cache;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.common.facade.CoreFacade_;
import com.zalrelio.ui.UiCallbackProvider_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreDataCache_
    extends StoreDataCache
{

    private static StoreDataCache_ instance_;
    private Context context_;
    private Object rootFragment_;

    private StoreDataCache_(Context context) {
        context_ = context;
    }

    /**
     * Lazily creates one process-wide instance backed by the application context; the null check
     * is unsynchronized.
     */
    public static StoreDataCache_ getInstance_(Context context) {
        if (instance_ == null) {
            // Notifier is detached during injection and restored after, keeping this singleton's
            // setup out of any view currently being built.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new StoreDataCache_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);
        uiCallbackProvider = UiCallbackProvider_.getInstance_(context_);
        settingsPersister = SettingsPersister_.getInstance_(context_);
        coreFacade = CoreFacade_.getInstance_(context_);
        context = context_;
        // setup comes last so all four injected collaborators and the context are already set when
        // it runs.
        setup();
    }

    @SuppressWarnings("unused")
    private StoreDataCache_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

}
