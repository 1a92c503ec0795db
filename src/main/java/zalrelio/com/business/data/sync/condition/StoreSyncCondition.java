/*
 * Decides whether stores must be synced: either the store cache is empty, or the last store sync
 * is missing or older than a minimum period of one hour or twelve hours, chosen at construction.
 */
package zalrelio.com.business.data.sync.condition;

import android.content.Context;
import android.util.Log;

import java.util.Date;

import zalrelio.com.business.data.cache.StoreDataCache_;
import zalrelio.com.business.data.preferences.SettingsManager_;

/**
 * Checks whether store synchronization is needed.
 */
@Deprecated
public class StoreSyncCondition implements SyncCondition {

    private static final String TAG = StoreSyncCondition.class.getSimpleName();

    /**
     * 3,600,000 ms is one hour and 43,200,000 ms is twelve hours.
     */
    private static final int SHORT_UPDATE_PERIOD = 3600000;
    private static final int LONG_UPDATE_PERIOD = 43200000;

    private final long minSyncPeriod;

    public StoreSyncCondition(boolean doShortUpdates) {
        minSyncPeriod = doShortUpdates ? SHORT_UPDATE_PERIOD : LONG_UPDATE_PERIOD;
    }

    private boolean isStoreEmpty(Context context) {
        return StoreDataCache_.getInstance_(context).getCache().isEmpty();
    }

    @Override
    public boolean syncNeeded(Context context) {
        Date lastStoreSync = SettingsManager_.getInstance_(context).getLastStoreSync();
        // The comparison is strict, so a sync exactly one period old is not yet stale.
        boolean periodSinceLastSyncExpired = (lastStoreSync == null || new Date().getTime() - lastStoreSync.getTime() > minSyncPeriod);
        boolean syncNeeded = (isStoreEmpty(context) || periodSinceLastSyncExpired);
        Log.i(TAG, "Sync needed:" + syncNeeded);
        return syncNeeded;
    }
}
