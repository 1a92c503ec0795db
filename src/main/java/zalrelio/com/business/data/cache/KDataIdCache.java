/*
 * Keeps an ordered list of document ids from a Couchbase Lite live query and notifies listeners
 * when it changes. start builds the query, passes this object as the change listener to the
 * persistence manager, and loads the first results at once; later changes arrive through changed.
 * Subclasses supply the database name and WHERE clause, and may add selected columns and read them
 * per row through mapAdditionalSelectionResult. Listeners are updated on a single-thread executor,
 * and each refresh posts onCacheChanged to the main thread.
 */
package zalrelio.com.business.data.cache;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.DataSource;
import com.couchbase.lite.From;
import com.couchbase.lite.Meta;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryBuilder;
import com.couchbase.lite.QueryChange;
import com.couchbase.lite.QueryChangeListener;
import com.couchbase.lite.Result;
import com.couchbase.lite.ResultSet;
import com.couchbase.lite.SelectResult;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import zalrelio.com.business.data.cbl.CblPersistenceManager;
import zalrelio.com.business.data.cbl.KQueryCreator;
import zalrelio.com.business.utils.LifecycleUtil;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
@Deprecated
public abstract class KDataIdCache implements QueryChangeListener {

    private static final String TAG = KDataIdCache.class.getName();
    private final Set<CacheNotification> mNotifications = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    private final List<String> mCache = new ArrayList<>();
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    @Bean
    protected CblPersistenceManager mCblPersistenceManager;

    private void createLiveQuery() {
        try {
            // The result set returned when the live query is created is handled like a change, so
            // the cache fills before the first change event.
            onChanged(mCblPersistenceManager.createLiveQuery(createQuery(), getDBName(), this));
        } catch (CouchbaseLiteException cbe) {
            Log.e(TAG, "failed to create live query", cbe);
            FirebaseCrashlytics.getInstance().recordException(cbe);
        }
    }

    private KQueryCreator createQuery() {
        return database -> {
            List<SelectResult> selectResults = new ArrayList<>();
            // The id comes first so parse can read it at column 0; subclass columns follow it.
            selectResults.add(SelectResult.expression(Meta.id));
            selectResults.addAll(createAdditionalSelectionParams());
            From from = QueryBuilder.select(selectResults.toArray(new SelectResult[0])).from(DataSource.database(database));
            return createWhere(from);
        };
    }

    private String parse(Result row) {
        // The subclass hook sees each row before its id is added to the cache.
        mapAdditionalSelectionResult(row);
        return row.getString(0);
    }

    public void addNotification(CacheNotification cacheNotification) {
        mExecutorService.execute(() -> mNotifications.add(cacheNotification));
        // Called at once, on the calling thread, with the current ids.
        cacheNotification.onCacheChanged();
    }

    protected List<SelectResult> createAdditionalSelectionParams() {
        return new ArrayList<>();
    }

    protected abstract Query createWhere(From from);

    protected abstract String getDBName();

    public List<String> getCache() {
        // Returns the backing list itself, which onChanged clears and refills in place.
        return mCache;
    }

    protected void mapAdditionalSelectionResult(Result row) {
    }

    protected void onChanged(@Nullable ResultSet resultSet) {
        // A null result set leaves the cache empty.
        mCache.clear();
        if (resultSet != null) {
            for (Result row : resultSet) {
                mCache.add(parse(row));
            }
        }
        synchronized (mNotifications) {
            for (CacheNotification notification : mNotifications) {
                // An empty cache triggers a notification too.
                if (notification != null) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (LifecycleUtil.isReadyForInvocation(notification)) {
                            notification.onCacheChanged();
                        }
                    });
                }
            }
        }
    }

    public void removeNotification(CacheNotification cacheNotification) {
        mExecutorService.execute(() -> mNotifications.remove(cacheNotification));
    }

    public void start() {
        createLiveQuery();
    }

    @Override
    public void changed(QueryChange change) {
        onChanged(change.getResults());
    }
}
