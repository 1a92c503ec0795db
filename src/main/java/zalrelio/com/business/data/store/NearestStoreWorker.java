package zalrelio.com.business.data.store;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import androidx.annotation.Nullable;

import zalrelio.com.business.BaseWorker;

import java.util.ArrayList;
import java.util.List;

import zalrelio.com.business.data.cache.StoreDataCache;
import zalrelio.com.business.data.entity.store.Store;
import zalrelio.com.business.data.entity.store.StoreEntity;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class NearestStoreWorker extends BaseWorker<StoreEntity> {

    private static final String TAG = NearestStoreWorker.class.getSimpleName();

    private Location mLocation;
    @Bean
    protected StoreDataCache mStoreDataCache;
    /**
     * Reset at the start of each run, so a reused worker does not compare against the previous result.
     */
    private StoreEntity mNearestStore;

    public enum CalcStatus {STARTED, FINISHED}

    public NearestStoreWorker() {
        super();
    }

    /**
     * Stores the location before starting, because doInBackground reads it from the field.
     */
    public void doWork(Location location, BaseWorker.ResultCallback<StoreEntity> callback, Context ctx) {
        mLocation = location;
        super.doWork(callback, ctx);
    }

    @Nullable
    @Override
    protected StoreEntity doInBackground(Context context) {
        mNearestStore = null;
        try {
            // Copies the cache ids first so iteration does not depend on later changes to the
            // cache.
            final List<String> storeIdx = new ArrayList<>(mStoreDataCache.getCache());
            for (String storeId : storeIdx) {
                final StoreEntity store = Store.Companion.get(storeId);
                if (store == null) {
                    continue;
                }
                store.updateDistanceToUserPosition(store, mLocation);
                // The first store found is taken even when its distance is null. After that, a
                // store only replaces the current one if its distance is set and the current one has
                // none or a strictly larger one, so ties keep the earlier store.
                boolean newStoreIsNearer = mNearestStore == null || (store.getDistanceToPosition() != null && (mNearestStore.getDistanceToPosition() == null || store.getDistanceToPosition() < mNearestStore.getDistanceToPosition()));
                if (newStoreIsNearer) {
                    mNearestStore = store;
                }

            }
            // Null when the cache is empty or no id resolves to a store.
            return mNearestStore;

        } catch (Exception e) {
            Log.e(TAG, "failed to get the nearest store", e);
            onError(e);
        }
        return null;
    }


}
