/*
 * Supplies one lazily created MSSRepository tied to the application context and fills in its
 * collaborators before it is returned. getInstance_ builds the instance with no active view-change
 * notifier. init_ then assigns the REST factory and caller, app config, facade, persistence,
 * failed-request manager, store-change manager and features manager from their own factories or
 * singletons. Because init runs last, it can rely on all of these fields being set.
 */
package com.zalrelio.mss.networking;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeManager_;
import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.mss.data.MSSPersistenceManager_;
import com.zalrelio.mss.facade.MSSFacade_;

import zalrelio.com.business.AppConfigFactory;
import zalrelio.com.business.rest.RestAPIFactory_;
import zalrelio.com.business.rest.RestCallerFactory;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MSSRepository_
        extends MSSRepository
{

    private MSSRepository_(Context context) {
        context_ = context;
    }

    private MSSRepository_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static MSSRepository_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Only the one-argument constructor is used here, so rootFragment_ stays null for the
            // singleton.
            instance_ = new MSSRepository_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static MSSRepository_ instance_;
    private Context context_;
    private Object rootFragment_;

    private void init_() {
        restAPIFactory = RestAPIFactory_.getInstance(context_);
        mssFacade = MSSFacade_.getInstance_(context_);
        // rootFragment_ is null on this path, so the REST caller is created without a fragment.
        restCaller = RestCallerFactory.create(context_, rootFragment_);
        businessConfig = AppConfigFactory.create(context_);
        mssPersistenceManager = MSSPersistenceManager_.getInstance_(context_);
        mssFailedRequestsManager = MSSFailedRequestsManager_.getInstance_(context_);
        homeStoreChangeManager = HomeStoreChangeManager_.getInstance_(context_);
        featuresManager = FeaturesManager_.getInstance_(context_);
        // init is called only after every dependency above is assigned, so reordering these lines
        // could hand init unset fields.
        init();
    }

}
