/*
 * Keeps one process-wide HomeStoreChangeManager_ and fills its six collaborators the first time it
 * is requested. Each collaborator comes from its own getInstance_ or getInstance call, using the
 * stored application context. Unlike its neighbours, init_ sets no context field on the base
 * class.
 */
package com.zalrelio.common.cbl.persistence.store;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.common.coroutine.DispatcherHelper_;
import com.zalrelio.common.facade.CoreFacade_;
import com.zalrelio.common.sync.SyncManager_;

import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasDefaultSettings;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeStoreChangeManager_
    extends HomeStoreChangeManager
{

    private static HomeStoreChangeManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    private HomeStoreChangeManager_(Context context) {
        context_ = context;
    }

    private HomeStoreChangeManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static HomeStoreChangeManager_ getInstance_(Context context) {
        // Only the first call builds the object, and the Context argument of any later call is
        // ignored.
        if (instance_ == null) {
            OnViewChangedNotifier onViewChangedNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new HomeStoreChangeManager_(context.getApplicationContext());
            // The assignment comes before init_ because init_ reaches SettingsPersister_, whose
            // own init_ asks for this class again. That inner call sees a non-null instance_ and
            // returns the half-wired object instead of building a second one.
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        }
        return instance_;
    }

    private void init_() {
        syncManager = SyncManager_.getInstance_(context_);
        cidaasConfig = CidaasDefaultSettings.getInstance(context_);
        coreFacade = CoreFacade_.getInstance_(context_);
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);
        dispatcherHelper = DispatcherHelper_.getInstance_(context_);
        settingsPersister = SettingsPersister_.getInstance_(context_);
    }

}
