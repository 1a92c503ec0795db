/*
 * Holds the single shared HomeStoreChangeManager. The first getInstance_ call builds it from the
 * application context and fills every injected field through init_; later calls return that same
 * object whatever context they pass.
 */
package zalrelio.com.business.data.homestore;

import android.content.Context;

import core.app.business.facade.BusinessFacadeProvider;
import core.app.business.features.FeaturesManagerProvider;
import core.app.business.loyalty.LoyaltyProductPersisterProvider;
import core.app.business.profile.ProfilePatcherProvider;

import zalrelio.com.accountkit.oauth.authprovider.cidaas.config.CidaasConfigProvider;
import zalrelio.com.business.data.cache.StoreDataCache_;
import zalrelio.com.business.data.sync.SyncManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

@Deprecated
public final class HomeStoreChangeManager_ extends HomeStoreChangeManager {
    private Context context_;
    private Object rootFragment_;

    private HomeStoreChangeManager_(Context context) {
        context_ = context;
    }

    private HomeStoreChangeManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    private static HomeStoreChangeManager_ instance_;

    public static HomeStoreChangeManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active view-change notifier is cleared while the bean is built and put back
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeping the application context means the singleton does not hold on to an Activity
            // passed in.
            instance_ = new HomeStoreChangeManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * rootFragment_ is null here, since getInstance_ uses the one-argument constructor; these
     * fields must be set before notifyListener is called.
     */
    private void init_() {
        mProfilePatcher = ProfilePatcherProvider.getInstance(context_, rootFragment_);
        mSyncManager = SyncManager_.getInstance_(context_);
        mStoreDataCache = StoreDataCache_.getInstance_(context_);
        mCidaasConfig = CidaasConfigProvider.getInstance(context_);
        mBusinessFacade = BusinessFacadeProvider.getInstance(context_);
        mLoyaltyProductPersister = LoyaltyProductPersisterProvider.getInstance(context_, rootFragment_);
        mFeaturesManager = FeaturesManagerProvider.getInstance(context_);
    }
}
