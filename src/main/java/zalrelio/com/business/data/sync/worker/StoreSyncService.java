/*
 * Downloads the store list and the country configuration and rewrites the local copies. Stores are
 * fetched first; if the response is missing or empty, the sync ends without touching the database.
 * Otherwise all store documents in "store_db" are replaced inside a batch, each with a reorg state
 * and a distance to the user or to a country mid-point. Then the countryConfig documents are
 * replaced either by the parsed config response or, when it is empty, by a fixed set of six
 * countries. forceDelete is always false, and the sync condition is built from the isLazy flag.
 */
package zalrelio.com.business.data.sync.worker;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import androidx.annotation.Nullable;

import com.couchbase.lite.CouchbaseLiteException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.core.persistence.CblException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zalrelio.com.business.data.ReorgHelper;
import zalrelio.com.business.data.ReorgHelper_;
import zalrelio.com.business.data.cbl.CblPersistenceManager;
import zalrelio.com.business.data.cbl.CblPersistenceManager_;
import zalrelio.com.business.data.entity.CountryConfigEntity;
import zalrelio.com.business.data.entity.LoyaltyConfigWrapper;
import zalrelio.com.business.data.entity.URLDataWrapper;
import zalrelio.com.business.data.entity.store.StoreEntity;
import zalrelio.com.business.data.preferences.SettingsManager_;
import zalrelio.com.business.data.store.StoreLocationProvider_;
import zalrelio.com.business.data.sync.SyncService;
import zalrelio.com.business.data.sync.condition.StoreSyncCondition;
import zalrelio.com.business.data.sync.condition.SyncCondition;
import zalrelio.com.business.rest.RestApiService;
import zalrelio.com.business.rest.RequestExecutor;
import zalrelio.com.business.utils.IOUtils;
import zalrelio.com.business.utils.KappGsonBuilder;
import zalrelio.com.business.utils.LocationUtil;

/**
 * Service that fetches the stores and country configs,
 * parses them and stores them to the local database
 */
@Deprecated
public class StoreSyncService implements SyncService {

    private static final String TAG = StoreSyncService.class.getSimpleName();

    private final Gson gson = KappGsonBuilder.builder().build();
    private final StoreSyncCondition mSyncCondition;

    public StoreSyncService(boolean isLazy) {
        mSyncCondition = new StoreSyncCondition(isLazy);
    }

    @Override
    public void doWork(Context context, RequestExecutor requestExecutor) throws Exception {
        CblPersistenceManager persistenceManager = CblPersistenceManager_.getInstance_(context);
        Log.i(TAG, "starting StoreSync");
        // The stream is fetched and checked before the batch, so a failed request leaves the
        // stored stores in place.
        InputStream stream = requestStoreResult(requestExecutor);
        // On failure the sync stops here, before the store documents are deleted.
        if ((stream == null) || (stream.available() == 0)) {
            Log.e(TAG, "failed to fetch stores");
            return;
        }

        // insertStores catches and logs its own per-store save failures, so the
        // CouchbaseLiteException caught below can only come from the removal.
        persistenceManager.executeInBatch("store_db", () -> {
            try {
                persistenceManager.removeDocumentsByType("store_db", StoreEntity.DOC_TYPE);
                // insertStores consumes the stream and closes it through its try-with-resources
                // block.
                insertStores(context, stream);
            } catch (CouchbaseLiteException e) {
                // Only CouchbaseLiteException is caught here; it is rethrown, so doWork fails and
                // the last sync time is not set.
                Log.e(TAG, "failed to update stores");
                throw new IllegalStateException("failed to update stores", e);
            }
        });

        // Requested only after the store batch. An exception from the executor propagates out of
        // doWork, so the last sync time is not set.
        String content = requestConfig(requestExecutor);
        // A null, blank or "[]" body falls back to the defaults. Both branches first remove the
        // old countryConfig documents in "klapp_preferences_db", so the config set is replaced
        // rather than merged.
        if ((content == null) || content.trim().isEmpty() || (content.equals("[]"))) {
            persistenceManager.removeDocumentsByType("klapp_preferences_db", "countryConfig");
            insertDefaultConfig();
        } else {
            persistenceManager.removeDocumentsByType("klapp_preferences_db", "countryConfig");
            insertRawConfig(content);
        }
        // Set only when the store sync above completed.
        SettingsManager_.getInstance_(context).setLastStoreSync(new Date());
        Log.i(TAG, "finishing StoreSync");
    }

    @Override
    public SyncCondition getCondition() {
        return mSyncCondition;
    }

    @Override
    public boolean forceDelete() {
        return false;
    }

    private String requestConfig(RequestExecutor requestExecutor) throws Exception {
        InputStream inputStream = requestExecutor.execute(e -> e.getService(RestApiService.class)
                .getConfig()
                .execute());
        return IOUtils.getString(inputStream);
    }

    private InputStream requestStoreResult(RequestExecutor requestExecutor)
            throws Exception {
        return requestExecutor.execute(e -> e.getService(RestApiService.class)
                .getStores()
                .execute());
    }

    /**
     * saves loyalty and terms and conditions related stuff to locale DB
     */
    @Nullable
    private List<CountryConfigEntity> insertRawConfig(String result) throws CblException {
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        Map<String, Object> responseMap = gson.fromJson(result, type);

        List<Map<String, Object>> countries = (List<Map<String, Object>>) responseMap.get("countries");
        if (countries == null) {
            return null;
        }

        List<CountryConfigEntity> returnList = new ArrayList<>();
        for (Map<String, Object> item : countries) {
            // Each config document is keyed by its country code and holds every raw field. It is
            // saved before the two loyalty entries are filled in, so a country missing either
            // entry is saved again by emptyLoyaltyTC.
            CountryConfigEntity configEntity = CountryConfigEntity.create((String) item.get(CountryConfigEntity.COUNTRY));
            configEntity.setAll(item);
            configEntity.save();
            emptyLoyaltyTC(configEntity, "profilingLoyalty");
            emptyLoyaltyTC(configEntity, "microgameTCs");
            returnList.add(configEntity);
        }
        return returnList;
    }

    /**
     * Fills a missing loyalty entry named by tC with a URLDataWrapper whose version and url are
     * both null. Nothing happens when the config has no loyalty data or the entry already exists.
     * Only "profilingLoyalty" and "microgameTCs" have setters here; any other name saves the
     * config unchanged.
     */
    private void emptyLoyaltyTC(CountryConfigEntity countryConfig, String tC) {
        LoyaltyConfigWrapper loyaltyConfig = countryConfig.getLoyalty();
        if ((loyaltyConfig != null) && (loyaltyConfig.toMap().get(tC) == null)) {
            Map<String, Object> version = new HashMap<>();
            version.put("version", null);
            version.put("url", null);
            if (tC.equals("profilingLoyalty")) {
                loyaltyConfig.builder()
                        .setProfilingLoyalty(URLDataWrapper.create(version))
                        .exit();
            } else if (tC.equals("microgameTCs")) {
                loyaltyConfig.builder()
                        .setMicrogameTCs(URLDataWrapper.create(version))
                        .exit();
            }
            // The changed wrapper is set back on the entity before saving. A failed save is only
            // logged, leaving the earlier save from insertRawConfig as the stored state.
            countryConfig.setLoyalty(loyaltyConfig);
            try {
                countryConfig.save();
            } catch (CblException e) {
                Log.e(TAG, "Couldn't initialize " + tC);
            }
        }
    }

    /**
     * Six countries with fixed shop URLs. Only DE is enabled; DE and HR use "." as separator, and
     * the other four use ",".
     */
    private static void insertDefaultConfig() throws CblException {
        CountryConfigEntity de = CountryConfigEntity.create("DE");
        de.setUrl("http://www.shop-de.example");
        de.setEnabled(true);
        de.setCountry("DE");
        de.setSeperator(".");
        de.save();

        CountryConfigEntity cz = CountryConfigEntity.create("CZ");
        cz.setUrl("http://www.shop-cz.example?et_cid=54&et_lid=110687&et_sub=app");
        cz.setEnabled(false);
        cz.setCountry("CZ");
        cz.setSeperator(",");
        cz.save();

        CountryConfigEntity hr = CountryConfigEntity.create("HR");
        hr.setUrl("http://www.shop-hr.example?et_cid=33&et_lid=69819&et_sub=app");
        hr.setEnabled(false);
        hr.setCountry("HR");
        hr.setSeperator(".");
        hr.save();

        CountryConfigEntity pl = CountryConfigEntity.create("PL");
        pl.setUrl("http://www.shop-pl.example?et_cid=26&et_lid=191302&et_sub=app");
        pl.setEnabled(false);
        pl.setCountry("PL");
        pl.setSeperator(",");
        pl.save();

        CountryConfigEntity ro = CountryConfigEntity.create("RO");
        ro.setUrl("http://www.shop-ro.example?et_cid=37&et_lid=216284&et_sub=app");
        ro.setEnabled(false);
        ro.setCountry("RO");
        ro.setSeperator(",");
        ro.save();

        CountryConfigEntity sk = CountryConfigEntity.create("SK");
        sk.setUrl("http://www.shop-sk.example?et_cid=56&et_lid=71286&et_sub=app");
        sk.setEnabled(false);
        sk.setCountry("SK");
        sk.setSeperator(",");
        sk.save();
    }

    private void insertStores(Context context, InputStream stream) {
        // Distances are measured from the user's location, or from LocationUtil's localized
        // mid-point when no location is known.
        Location userLocation = StoreLocationProvider_.getInstance_(context).getUserLocation();
        ReorgHelper reorgHelper = ReorgHelper_.getInstance_(context);

        Type type = new TypeToken<List<Map<String, Object>>>() {
        }.getType();

        List<Map<String, Object>> stores = null;
        // Gson's fromJson(Reader) does not declare IOException, so the exception caught here comes
        // from closing the reader, and the parsed list is kept.
        try (InputStreamReader reader = new InputStreamReader(stream)) {
            stores = gson.fromJson(reader, type);
        } catch (IOException e) {
            Log.e(TAG, "failed to close store stream", e);
        }
        // An empty or null parse inserts no stores; the store documents removed just before in the
        // batch stay removed.
        if (stores == null) {
            return;
        }
        for (Map<String, Object> item : stores) {
            // Keyed by the raw storeId. The reorg state is computed after setAll so that it sees
            // the copied raw fields.
            StoreEntity storeEntity = StoreEntity.create((String) item.get(StoreEntity.STORE_ID));
            storeEntity.setAll(item);
            storeEntity.setStoreReorgState(reorgHelper.calculateReorgState(storeEntity));
            try {
                storeEntity.updateDistanceToUserPosition(storeEntity, userLocation == null
                        ? LocationUtil.getLocalizedMidPointByCountry()
                        : userLocation);
                storeEntity.save();
            } catch (CblException e) {
                Log.e(StoreSyncService.class.getSimpleName(), "failed to save Store ", e);
            }
        }
    }
}
