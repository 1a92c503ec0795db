/*
 * Keeps an in-memory, gcn-keyed map of the non-expired coupons that the fetcher reports, and
 * publishes each new list both as LiveData and to weakly held listeners on the main thread. init
 * creates the registration executor, registers this object as the fetcher's callback and resets
 * the fetcher. Each result then goes through onQueryResultChanged into notify. updateWallet and
 * deleteCoupons stop the fetcher and clear the coupon database, and updateWallet starts the
 * fetcher again after saving the new entries.
 */
package com.zalrelio.crm.business.coupons.helper

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.common.cbl.persistence.CblBaseFetcher
import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.crm.business.coupons.entity.gson.CouponResponse
import com.zalrelio.crm.model.CouponEntity
import com.zalrelio.util.isReadyForInvocation
import com.zalrelio.util.logging.RemoteLogger
import database.DatabaseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import java.util.Collections
import java.util.HashMap
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@EBean(scope = EBean.Scope.Singleton)
open class CouponWallet : CblBaseFetcher.QueryDataChangeCallback {

    @Bean
    protected lateinit var fetcher: CouponCblFetcher

    @Bean
    protected lateinit var cblPersistenceManager: CblPersistenceManager

    @Bean
    protected lateinit var logger: RemoteLogger

    @Volatile
    private var allCoupons: MutableMap<String?, CouponEntity> = HashMap()

    /**
     * Backed by a WeakHashMap, so a listener that is no longer referenced elsewhere drops out
     * without removeListener.
     */
    private val changeListeners: MutableSet<WalletChangedListener> =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<WalletChangedListener, Boolean>()))
    private val mainThreadHandler: Handler = Handler(Looper.getMainLooper())
    private var listenerInvocation: ExecutorService? = null
    private val _allCouponsNotCached = MutableLiveData<List<CouponEntity>>()
    val allCouponsNotCached: LiveData<List<CouponEntity>>
        get() = _allCouponsNotCached

    fun addListener(listener: WalletChangedListener) {
        // Registration runs on the single-thread executor. Before init has run the executor is
        // null, and the listener is not added.
        listenerInvocation?.execute { changeListeners.add(listener) }
    }

    fun deleteCoupons() {
        fetcher.stop()
        cblPersistenceManager.removeDatabase("klapp_coupon_db")
    }

    fun findByGcn(gcn: String?): CouponEntity? {
        // Coupons whose gcn is null share the null key, so a null lookup returns the last of them
        // seen.
        return allCoupons[gcn]
    }

    fun getFilteredActivatedCoupons(context: Context?) =
        allCouponsNotCached.value?.filter { it.isActivated(context) }

    @AfterInject
    protected fun init() {
        // The executor must exist before addListener or removeListener can register anything. The
        // callback is set before the reset so that the first results reach onQueryResultChanged.
        listenerInvocation = Executors.newSingleThreadExecutor()
        fetcher.setQueryDataChangeCallback(this)
        restartFetch()
    }

    fun notify(list: List<CouponEntity>?) {
        mainThreadHandler.post {
            // Iterating a synchronized set needs its lock, so a copy is taken under the lock and
            // the listeners are called outside it.
            for (listener in synchronized(changeListeners) { changeListeners.toList() }) {
                if (listener.isReadyForInvocation) {
                    listener.walletChanged(list)
                }
            }
        }
    }

    override fun onError(e: Exception) {
        Log.e(TAG, "failed to load new Coupons from db", e)
    }

    override fun onQueryResultChanged(collection: Collection<*>?) {
        val result = ArrayList<CouponEntity>()
        val map: MutableMap<String?, CouponEntity> = HashMap()
        if (collection != null) {
            for (item in collection.filterNotNull()) {
                // Each non-null item is cast, so an item that is not a coupon fails with
                // ClassCastException. With two unexpired coupons sharing gcn A, both go into the
                // list but the map keeps only the second.
                val entity = item as CouponEntity
                if (!entity.isExpired) {
                    map[entity.gcn] = entity
                    result.add(entity)
                }
            }
        }
        allCoupons = map
        if (result.isNotEmpty()) {
            _allCouponsNotCached.postValue(result)
            notify(result)
        } else {
            _allCouponsNotCached.postValue(emptyList())
            notify(emptyList())
        }
    }

    fun removeListener(listener: WalletChangedListener) {
        listenerInvocation?.execute { changeListeners.remove(listener) }
    }

    fun restartFetch() {
        fetcher.reset()
    }

    fun updatePoints(points: Int) {
        mainThreadHandler.post {
            for (listener in synchronized(changeListeners) { changeListeners.toList() }) {
                if (listener.isReadyForInvocation) {
                    listener.updateChangedLoyaltyPoints(points)
                }
            }
        }
    }

    fun updateSingleState(gcn: String?, active: Boolean) {
        try {
            allCoupons[gcn]?.apply {
                // Status becomes 1 when active and 0 otherwise. A null from any builder step ends
                // the chain without saving, and a DatabaseException from saving is only logged.
                builder()
                    ?.setStatus(if (active) 1 else 0)
                    ?.exit()
                    ?.save()
            }
        } catch (e: DatabaseException) {
            Log.e(TAG, e.localizedMessage ?: "")
        }
    }

    /**
     * Replaces the stored coupons with the given responses, skipping those with status -1 or
     * without a gcn, and restarts the fetcher afterwards.
     */
    fun updateWallet(responses: List<CouponResponse>?): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            fetcher.stop()
            try {
                val job = cblPersistenceManager.removeDatabase("klapp_coupon_db")
                // Saving starts only after the removal job has completed.
                job.join()
                responses?.forEach { response ->
                    if (response.status == -1 || response.gcn == null) {
                        return@forEach
                    }
                    response.toEntity().save()
                }
            } catch (e: DatabaseException) {
                Log.e(TAG, e.localizedMessage ?: "")
            } catch (e: CancellationException) {
                // Either failure is logged and the block falls through, so the fetcher is started
                // again even when saving stopped part way.
                logger.logException(RuntimeException("coupon persistence exception", e))
            }
            fetcher.start()
        }
    }

    interface WalletChangedListener {
        fun walletChanged(l: List<CouponEntity>?)
        fun updateChangedLoyaltyPoints(points: Int)
    }

    companion object {
        private val TAG: String = CouponWallet::class.java.name
    }
}
