/*
 * Builds a paged list of shopping-history transactions for the UI and reports whether the first
 * load came back empty. Each time the paged list is invalidated, the factory supplies a new
 * positional data source that fetches pages of PAGINATION receipts from the repository inside
 * main-thread coroutines. initLiveData builds the paged LiveData at construction and builds it
 * again when the loyalty customer is deleted, so observers must read liveData again after that. An
 * interrupted first load is retried once by invalidating the data source after a short delay.
 */
package com.zalrelio.crm.ui.shoppinghistory

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerObserver
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerObserver_
import com.zalrelio.crm.business.shoppinghistory.ShoppingHistoryRepository
import com.zalrelio.crm.business.shoppinghistory.model.Transaction
import java.io.InterruptedIOException
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class ShoppingHistoryViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {

    enum class SavePaperHomeStoreCountryCode {
        CZ, DE, HR, SK, RO, MD, BG, UNDEFINED
    }

    val loyaltyCustomerObserver: LoyaltyCustomerObserver by lazy {
        LoyaltyCustomerObserver_.getInstance_(getApplication<Application>())
    }

    @Suppress("PropertyName")
    var liveData: LiveData<PagedList<Transaction>>? = null
        private set
    private val _isEmptyStateLiveData = MutableLiveData<Boolean>()
    val isEmptyStateLiveData: LiveData<Boolean>
        get() = _isEmptyStateLiveData

    @Inject
    lateinit var shoppingHistoryRepository: ShoppingHistoryRepository

    /**
     * Computed once at construction from the cached home store code; any value other than the
     * seven listed codes gives UNDEFINED.
     */
    val savePaperHomeStoreCountryCode: SavePaperHomeStoreCountryCode =
        when (StoreDataCacheProxy.homeStoreCountryCode) {
            "CZ" -> SavePaperHomeStoreCountryCode.CZ
            "DE" -> SavePaperHomeStoreCountryCode.DE
            "HR" -> SavePaperHomeStoreCountryCode.HR
            "SK" -> SavePaperHomeStoreCountryCode.SK
            "RO" -> SavePaperHomeStoreCountryCode.RO
            "MD" -> SavePaperHomeStoreCountryCode.MD
            "BG" -> SavePaperHomeStoreCountryCode.BG
            else -> SavePaperHomeStoreCountryCode.UNDEFINED
        }

    /**
     * Returns a fresh PagingDataSource on every call, because an invalidated data source cannot
     * load again.
     */
    private val factory = object : DataSource.Factory<Int, Transaction>() {
        override fun create(): DataSource<Int, Transaction> {
            return PagingDataSource()
        }
    }

    init {
        initLiveData()

        // On deletion, liveData is replaced by a new instance, and observers of the previous
        // instance are not moved over to it.
        loyaltyCustomerObserver.addListener(object : LoyaltyCustomerObserver.LoyaltyCustomerListener {
            override fun onLoyaltyCustomerDeleted() {
                initLiveData()
            }

            override fun onLoyaltyCustomerPersisted() {}
        })
    }

    private fun initLiveData() {
        // Posts loads to the main looper; the repository call itself suspends inside a coroutine.
        val mainThreadExecutor = object: Executor {
            private val handler = Handler(Looper.getMainLooper())
            override fun execute(command: Runnable) {
                handler.post(command)
            }

        }
        // With placeholders off, the first load and each range load ask for 20 items, so the
        // second page starts at position 20.
        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(PAGINATION)
            .setPageSize(PAGINATION)
            .build()

        liveData = LivePagedListBuilder(factory, pagedListConfig)
            .setFetchExecutor(mainThreadExecutor)
            .build()
    }

    /**
     * Returns the current snapshot of the paged list, or an empty list if no page has been
     * delivered yet.
     */
    val data: Collection<Transaction>
        get() = liveData?.value ?: ArrayList()

    /**
     * Invalidation makes the builder ask the factory for a new data source and reload from
     * position 0; an IllegalStateException is caught and discarded.
     */
    fun invalidateDataSource(){
        try {
            liveData?.value?.dataSource?.invalidate()
        } catch (ex: IllegalStateException) {
            ex.toString()
        }
    }

    /**
     * Allows one retry: it is set on the first interrupted initial load and cleared after a
     * successful one, which makes one retry available again.
     */
    private var retried : Boolean = false
    private val retryHandler: Handler = Handler(Looper.getMainLooper())

    private inner class PagingDataSource : PositionalDataSource<Transaction>() {
        override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Transaction>) {
            CoroutineScope(Dispatchers.Main).launch {
                val result = shoppingHistoryRepository.getReceipts(0, PAGINATION)
                result.exceptionOrNull()?.let {
                    if (it is InterruptedIOException && !retried) {
                        retried = true
                        // Drops any pending retry so only one delayed invalidation is queued.
                        retryHandler.removeCallbacksAndMessages(null)
                        retryHandler.postDelayed({ invalidateDataSource() }, 100)
                    } else {
                        // Any other failure, or a second interruption in a row, shows the empty
                        // state, and the callback is not called.
                        _isEmptyStateLiveData.value = true
                    }
                }

                if (result.isSuccess) {
                    val list = result.getOrNull()
                    // A null list from a successful call counts as empty and is not passed to the
                    // callback.
                    _isEmptyStateLiveData.value = list?.isEmpty() ?: true
                    list?.let { callback.onResult(it, 0) }
                    retried = false
                }
            }
        }

        override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Transaction>) {
            CoroutineScope(Dispatchers.Main).launch {
                shoppingHistoryRepository.getReceipts(
                    start = params.startPosition,
                    limit = PAGINATION
                ).onSuccess {
                    // Failures and null lists are ignored here, so the callback is not invoked for
                    // them.
                    it?.let(callback::onResult)
                }
            }
        }
    }

    companion object {
        private const val PAGINATION = 20
    }
}
