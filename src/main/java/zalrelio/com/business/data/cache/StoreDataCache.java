/*
 * Keeps the ids of every store document in "store_db", ordered by distance, together with
 * per-store lookups for coordinates, reorganisation state, search keywords and counters and
 * services, and answers questions about the selected home store. KDataIdCache runs the live query;
 * each row passes through mapAdditionalSelectionResult, which fills the maps, and after each
 * refresh onChanged may report a missing home store. The home-store checks don't use the query
 * results: each call reads the home store again through Store and SettingsManager.
 */
package zalrelio.com.business.data.cache;

import android.content.Context;

import androidx.annotation.Nullable;

import com.couchbase.lite.Array;
import com.couchbase.lite.Expression;
import com.couchbase.lite.From;
import com.couchbase.lite.Ordering;
import com.couchbase.lite.Query;
import com.couchbase.lite.Result;
import com.couchbase.lite.ResultSet;
import com.couchbase.lite.SelectResult;
import com.google.android.gms.maps.model.LatLng;

import app.core.domain.UiCallbackProvider;
import app.core.domain.facade.BusinessFacade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zalrelio.com.business.data.entity.store.Store;
import zalrelio.com.business.data.entity.store.StoreEntity;
import zalrelio.com.business.data.preferences.SettingsManager;
import zalrelio.com.business.data.preferences.SettingsManager_;
import zalrelio.com.business.data.sync.condition.StoreSyncCondition;
import zalrelio.com.business.utils.StringUtils;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean(scope = EBean.Scope.Singleton)
@Deprecated
public class StoreDataCache extends KDataIdCache {

    @RootContext
    protected Context mContext;
    @Bean
    protected UiCallbackProvider mUiCallbackProvider;
    @Bean
    protected BusinessFacade mBusinessFacade;
    /**
     * Entries are put once per row; of these maps, this class removes entries only from
     * mReorgStores.
     */
    private final Map<String, LatLng> mStoreLatLngs = new HashMap<>();
    private final Map<String, String> mReorgStores = new HashMap<>();
    private final Map<String, String> mSearchKeywords = new HashMap<>();
    private final Map<String, List<String>> mCountersAndServices = new HashMap<>();

    @Override
    protected List<SelectResult> createAdditionalSelectionParams() {
        // Only the id has a fixed position, at column 0; the added columns are read back by name
        // in mapAdditionalSelectionResult.
        List<SelectResult> selectResults = new ArrayList<>();
        selectResults.add(SelectResult.property(StoreEntity.LATITUDE));
        selectResults.add(SelectResult.property(StoreEntity.LONGITUDE));
        selectResults.add(SelectResult.property(StoreEntity.STORE_REORG_STATE));
        selectResults.add(SelectResult.property(StoreEntity.SEARCH_KEYWORDS));
        selectResults.add(SelectResult.property(StoreEntity.SERVICE_COUNTERS));
        selectResults.add(SelectResult.property(StoreEntity.SERVICES));
        // Cleared when the query is built, not on each change; a store that later returns to
        // "noReorg" has its entry removed when its row is mapped.
        mReorgStores.clear();
        return selectResults;
    }

    @Override
    protected Query createWhere(From from) {
        return from.where(
                Expression.property(StoreEntity.TYPE).equalTo(Expression.string(StoreEntity.DOC_TYPE)))
                .orderBy(Ordering.property(StoreEntity.DISTANCE_TO_POSITION).ascending());
    }

    @Nullable
    public StoreEntity getHomeStore() {
        SettingsManager settingsManager = SettingsManager_.getInstance_(mContext);
        // The id is looked up through Store first; if that gives nothing usable, the store saved
        // in settings is used, and null is returned when neither holds a non-empty store.
        StoreEntity homeStore = Store.get(settingsManager.getHomeStoreId());
        if (homeStore == null || homeStore.isEmpty()) {
            homeStore = settingsManager.getHomeStore();
            if (Store.isNotNullNorEmpty(homeStore)) {
                return homeStore;
            }
            return null;
        }
        return homeStore;
    }

    public String getHomeStoreCountryCode() {
        StoreEntity homeStore = getHomeStore();
        // With no home store an empty id is passed on, and the result is left to StringUtils.
        String countryCode = homeStore == null ? "" : homeStore.getStoreId();
        return StringUtils.parseCountryFromStore(countryCode);
    }

    @Nullable
    public String getHomeStoreId() {
        StoreEntity homeStore = getHomeStore();
        if (homeStore != null) {
            return homeStore.getStoreId();
        }
        return null;
    }

    @Nullable
    public LatLng getLatLngById(String storeId) {
        LatLng latLng = mStoreLatLngs.get(storeId);
        if (latLng != null) {
            // Returns a new LatLng copied from the cached one.
            return new LatLng(latLng.latitude, latLng.longitude);
        }
        return null;
    }

    public String getSearchKeywordsById(String storeId) {
        return mSearchKeywords.get(storeId);
    }

    public List<String> getServiceAndCountersById(String storeId) {
        return mCountersAndServices.get(storeId);
    }

    public boolean isGamificationStore() {
        Store homeStore = getHomeStore();
        return homeStore != null && homeStore.isGamificationEnabled();
    }

    public boolean isLoyaltyCouponsAvailable() {
        Store homeStore = getHomeStore();
        return homeStore != null && homeStore.isLoyaltyCouponsEnabled();
    }

    public boolean isLoyaltyProgramEnabled() {
        Store homeStore = getHomeStore();
        // Needs both an active loyalty customer and a home store with the loyalty program enabled;
        // isLoyaltyStore checks only the store.
        return mBusinessFacade.getCustomer().isLoyaltyCustomerActive() &&
                homeStore != null &&
                homeStore.isLoyaltyProgramEnabled();
    }

    public boolean isLoyaltyStore() {
        Store homeStore = getHomeStore();
        return homeStore != null && homeStore.isLoyaltyProgramEnabled();
    }

    public boolean isMSSAvailable() {
        Store homeStore = getHomeStore();
        // Requires everything isLoyaltyProgramEnabled requires plus self scanning on the home
        // store, so getHomeStore runs twice.
        return isLoyaltyProgramEnabled() &&
                homeStore != null && homeStore.isSelfScanningEnabled();
    }

    public boolean isMobilePaymentAvailable() {
        Store homeStore = getHomeStore();
        return homeStore != null && homeStore.isMobilePaymentAvailable();
    }

    public boolean isReorgActive(String storeId) {
        // Only the exact state "inReorg" counts; any other state stored in the map returns false.
        return mReorgStores.containsKey(storeId) && "inReorg".equals(mReorgStores.get(storeId));
    }

    public boolean isSelfScanningStoreSelected() {
        Store homeStore = getHomeStore();
        return homeStore != null && homeStore.isSelfScanningEnabled();
    }

    public boolean isStoreClosed() {
        Store homeStore = getHomeStore();
        return homeStore != null && homeStore.isStoreClosed();
    }

    @Override
    protected void mapAdditionalSelectionResult(Result row) {
        String storeId = row.getString(0);
        LatLng latLng = new LatLng(row.getDouble(StoreEntity.LATITUDE), row.getDouble(StoreEntity.LONGITUDE));
        mStoreLatLngs.put(storeId, latLng);
        String storeReorgState = row.getString(StoreEntity.STORE_REORG_STATE);
        // Every state other than "noReorg", including null, is stored; for example, "inReorg" is
        // kept, and a later "noReorg" row for the same store removes it.
        if (!"noReorg".equals(storeReorgState)) {
            mReorgStores.put(storeId, storeReorgState);
        } else {
            mReorgStores.remove(storeId);
        }
        mSearchKeywords.put(storeId, row.getString(StoreEntity.SEARCH_KEYWORDS));
        // Counters come first, then services, in one list; a store with neither gets an empty
        // list.
        List<String> countersAndServices = new ArrayList<>();
        Array counters = row.getArray(StoreEntity.SERVICE_COUNTERS);
        if (counters != null) {
            for (String counter : (Iterable<String>) (Iterable) counters) {
                countersAndServices.add(counter);
            }
        }
        Array services = row.getArray(StoreEntity.SERVICES);
        if (services != null) {
            for (String service : (Iterable<String>) (Iterable) services) {
                countersAndServices.add(service);
            }
        }
        mCountersAndServices.put(storeId, countersAndServices);
    }

    @Override
    protected void onChanged(ResultSet resultSet) {
        // The cache is refreshed first, so the check below sees the new ids.
        super.onChanged(resultSet);
        StoreSyncCondition syncCondition = new StoreSyncCondition(true);
        // Reports a missing home store only when no store sync is needed, the home store has an id
        // other than "XX0000", the result isn't empty, and that id isn't among the loaded ids.
        if (!syncCondition.syncNeeded(mContext) && getHomeStore() != null &&
                getHomeStore().getId() != null &&
                !getHomeStore().getId().equals("XX0000") &&
                !getCache().isEmpty() &&
                !getCache().contains(getHomeStore().getId())
        ) {
            mUiCallbackProvider.onHomeStoreMissing();
        }
    }

    @AfterInject
    public void setup() {
        // Starts the live query as soon as dependencies are injected.
        start();
    }

    @Override
    protected String getDBName() {
        return "store_db";
    }
}
