/*
 * Holds a list of DTOs loaded by background work and tells registered listeners when it is
 * replaced. A subclass hands changeData a DataInvoker; BackgroundWork runs it and reports back
 * through onResult or onError, which this class implements. onResult swaps the list contents and
 * posts onCacheChanged to the main thread for each listener that is ready for invocation.
 * Listeners are added and removed on a single-thread executor, so those calls apply in the order
 * they are made.
 */
package zalrelio.com.business.data.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.core.domain.BackgroundWork;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import zalrelio.com.business.data.DataInvoker;
import zalrelio.com.business.data.cbl.CblPersistenceManager;
import zalrelio.com.business.utils.LifecycleUtil;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public abstract class KDataCache<DTO> implements BackgroundWork.WorkCallback<List<DTO>> {

    private static final String TAG = KDataCache.class.getName();
    /**
     * Weak keys let a listener that is no longer referenced elsewhere drop out without a
     * removeNotification call; iterating the set needs a lock on the set itself, as onResult
     * takes.
     */
    private final Set<CacheNotification> mNotifications = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<CacheNotification, Boolean>()));
    private final List<DTO> mCache = new CopyOnWriteArrayList<>();
    protected DataInvoker<DTO> mDataInvoker;
    private boolean isInitialised;

    @RootContext
    protected Context mContext;
    @Bean
    protected CblPersistenceManager mCblPersistenceManager;
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    public void addNotification(CacheNotification cacheNotification) {
        // If the listener is ready, it is called right away with whatever is cached, without
        // waiting for the queued add.
        mExecutorService.execute(() -> mNotifications.add(cacheNotification));
        if (LifecycleUtil.isReadyForInvocation(cacheNotification)) {
            cacheNotification.onCacheChanged();
        }
    }

    /**
     * The invoker is kept so that getCache can use it before the first result arrives.
     */
    void changeData(DataInvoker<DTO> dataInvoker) {
        mDataInvoker = dataInvoker;
        BackgroundWork<List<DTO>> backgroundWork = new BackgroundWork<List<DTO>>() {
            @Override
            protected List<DTO> doInBackground(Context context) {
                return dataInvoker.invoke(this);
            }
        };
        backgroundWork.doWork(this, mContext);
    }

    /**
     * Returns a copy, so callers can't change the cache and later updates don't show up in the
     * list they hold.
     */
    public List<DTO> getCache() {
        if (!isInitialised && mDataInvoker != null) {
            mDataInvoker.invoke(null);
        }
        return new CopyOnWriteArrayList<>(mCache);
    }

    @Override
    public void onError(Exception e) {
        Log.e(TAG, "failed to update cache", e);
    }

    @Override
    public void onStartFetch() {
    }

    public void removeNotification(CacheNotification cacheNotification) {
        mExecutorService.execute(() -> mNotifications.remove(cacheNotification));
    }

    @Override
    public void onResult(List<DTO> newCache) {
        mCache.clear();
        mCache.addAll(newCache);
        synchronized (mNotifications) {
            for (CacheNotification notification : mNotifications) {
                // An empty result also replaces the cache and notifies listeners.
                if (notification != null) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (LifecycleUtil.isReadyForInvocation(notification)) {
                            notification.onCacheChanged();
                        }
                    });
                }
            }
            isInitialised = true;
        }
    }

}
