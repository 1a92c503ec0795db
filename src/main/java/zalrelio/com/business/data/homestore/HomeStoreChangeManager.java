/*
 * Runs the follow-up work of a home store change. Registered listeners get the new id and whether
 * the country changed. Then the auth config takes the new id, loyalty data is dropped on a country
 * change, the profile is patched, and offer, store and, for loyalty stores, loyalty syncs are
 * queued. Listeners sit in a plain list in registration order: adding one twice makes it called
 * twice, and removeListener drops only the first match.
 */
package zalrelio.com.business.data.homestore;

import android.content.Context;
import android.util.Log;

import core.app.business.Fetcher;
import core.app.business.facade.BusinessFacade;
import core.app.business.facade.LoyaltyCustomerStore;
import core.app.business.facade.LoyaltyImageStore;
import core.app.business.features.FeaturesManager;
import core.app.business.loyalty.LoyaltyProductPersister;
import core.app.business.profile.ProfilePatcher;

import java.util.ArrayList;
import java.util.List;

import zalrelio.com.accountkit.oauth.authprovider.cidaas.config.CidaasConfig;
import zalrelio.com.business.data.cache.StoreDataCache;
import zalrelio.com.business.data.sync.SyncManager;
import zalrelio.com.business.data.sync.worker.OfferSyncService;
import zalrelio.com.business.data.sync.worker.StoreSyncService;
import zalrelio.com.business.model.gson.user.ProfileResponse;
import zalrelio.com.business.utils.StringUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@Deprecated
@EBean(scope = EBean.Scope.Singleton)
public class HomeStoreChangeManager {

    private static final String TAG = HomeStoreChangeManager.class.getSimpleName();

    private final List<HomeStoreChangeListener> mListener = new ArrayList<>();

    @Bean protected StoreDataCache mStoreDataCache;
    @Bean protected SyncManager mSyncManager;
    @Bean protected ProfilePatcher mProfilePatcher;
    @Bean protected BusinessFacade mBusinessFacade;
    @Bean protected CidaasConfig mCidaasConfig;
    @Bean protected FeaturesManager mFeaturesManager;
    @Bean protected LoyaltyProductPersister mLoyaltyProductPersister;

    public HomeStoreChangeManager() {}

    public void addListener(HomeStoreChangeListener listener) {
        mListener.add(listener);
    }

    public void notifyListener(final String oldHomeStoreId, final String newHomeStoreId, final Context context) {
        // True when parseCountryFromStore gives different values for the two ids; its result for
        // the old id must not be null, because equals is called on it.
        boolean otherCountry = !StringUtils.parseCountryFromStore(oldHomeStoreId).equals(StringUtils.parseCountryFromStore(newHomeStoreId));

        // Listeners run synchronously before any other step. They must not add or remove listeners
        // from inside the callback, since the for-each over the ArrayList would then throw
        // ConcurrentModificationException.
        for (HomeStoreChangeListener listener : mListener) {
            listener.homeStoreChanged(newHomeStoreId, otherCountry);
        }

        mCidaasConfig.updateStoreId(newHomeStoreId);

        // Done before any sync is queued below, so the old country's loyalty images, products and
        // customer are gone first.
        clearOldLoyaltyData(otherCountry);

        updateProfile(newHomeStoreId, context);

        // trigger offer sync
        mSyncManager.sync(new OfferSyncService(true, context));

        //trigger store sync
        mSyncManager.sync(new StoreSyncService(true));

        // Loyalty sync is queued only when the store cache reports a loyalty store.
        if (mStoreDataCache.isLoyaltyStore()) {
            mSyncManager.sync(mBusinessFacade.getLoyaltySyncTask());
        }
    }

    private void clearOldLoyaltyData(Boolean otherCountry)
    {
        // remove the loyalty data of the old store if the country changed
        if (otherCountry)
        {
            // Image and customer stores may be null and are then skipped; the product persister is
            // cleared in every country-change case.
            final LoyaltyImageStore loyaltyImageStore = mBusinessFacade.getLoyaltyImageStore();
            if (loyaltyImageStore != null)
            {
                loyaltyImageStore.removeAllLoyaltyImages();
            }

            mLoyaltyProductPersister.clear();

            final LoyaltyCustomerStore loyaltyCustomerStore = mBusinessFacade.getLoyaltyCustomerStore();
            if (loyaltyCustomerStore != null)
            {
                loyaltyCustomerStore.deleteLoyaltyCustomer();
            }
        }
    }

    public void removeListener(HomeStoreChangeListener listener) {
        mListener.remove(listener);
    }


    /**
     * Only logs the outcome: a non-null result logs the store id the profile now holds, and errors
     * passed to onError are logged, so nothing is reported back to notifyListener.
     */
    private void updateProfile(final String newHomeStoreId, final Context context)
    {
        mProfilePatcher.patchProfile(newHomeStoreId, new Fetcher.ProfileCallback<ProfileResponse>()
        {
            @Override
            public void onStartFetch()
            {
            }

            @Override
            public void onResult(final ProfileResponse result)
            {
                if (result != null)
                {
                    Log.d(TAG, "Switched store id to: " + result.getStoreId());
                }
            }

            @Override
            public void onError(final Exception error)
            {
                Log.e(TAG, "Could not change store id in profile", error);
            }
        }, context);


    }
}
