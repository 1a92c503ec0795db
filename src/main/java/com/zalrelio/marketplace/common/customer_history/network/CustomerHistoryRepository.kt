/*
 * Records customer history events through CustomerHistoryPersister and exposes them, mapped by
 * CustomerHistoryMapper, as a StateFlow. The flow is seeded from storage when the repository is
 * built. put writes only to storage, so observers see new events only after update reloads storage
 * and emits the result on the external scope. getInstance builds one shared instance on its first
 * call, using the application scope by default.
 */
package com.zalrelio.marketplace.common.customer_history.network

import android.annotation.SuppressLint
import android.content.Context

import androidx.annotation.VisibleForTesting

import com.zalrelio.config.MarketingConfigManager
import com.zalrelio.config.MarketingConfigManager_
import com.zalrelio.marketplace.common.customer_history.disk.CustomerHistoryPersister
import com.zalrelio.marketplace.util.ScopeProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.androidannotations.api.KotlinOpen

/**
 * Example: with 100 events stored, put prepends one and take keeps the first 100, so the last
 * stored event is dropped.
 */
private const val MAX_EVENTS = 100

@KotlinOpen
open class CustomerHistoryRepository @VisibleForTesting constructor(
    private val customerHistoryMapper: CustomerHistoryMapper,
    private val customerHistoryPersister: CustomerHistoryPersister,
    private val marketingConfigManager: MarketingConfigManager,
    private val externalScope: CoroutineScope = ScopeProvider.applicationScope
) {

    //  Local cached copy
    private val _customerHistoryEvents = MutableStateFlow(all)
    val customerHistoryEvents: StateFlow<List<CustomerHistoryEvent>>
        get() = _customerHistoryEvents

    /**
     * This property has no backing field and re-reads and maps storage on every access, which is
     * why the flow initializer above can use it even though it is declared later.
     */
    private val all: List<CustomerHistoryEvent>
        get() = customerHistoryMapper.toCustomerHistoryEvent(customerHistoryPersister.getEvents())

    fun put(event: CustomerHistoryEvent) {
        // With marketing disabled, the event is discarded rather than kept for later.
        if (!marketingConfigManager.isMarketingEnabled) {
            return
        }
        // Newest event first, capped at MAX_EVENTS
        val events = (listOf(customerHistoryMapper.toCustomerHistoryWrapper(event)) + customerHistoryPersister.getEvents())
            .take(MAX_EVENTS)
        customerHistoryPersister.put(events)
    }

    /**
     * Reloads the stored events into the cached flow.
     */
    fun update() {
        externalScope.launch {
            // Storage is read when the coroutine runs, so any put finished before then is
            // included; an unchanged list causes no new emission, because StateFlow skips equal
            // values.
            _customerHistoryEvents.emit(all)
        }
    }

    companion object {
        @Volatile
        @SuppressLint("StaticFieldLeak")
        private var sharedInstance: CustomerHistoryRepository? = null

        fun getInstance(context: Context): CustomerHistoryRepository {
            // Double check, so we don't ever lock unless we have an uninitialized instance.
            return sharedInstance ?: synchronized(this) {
                sharedInstance ?: CustomerHistoryRepository(
                    marketingConfigManager = MarketingConfigManager_.getInstance_(context),
                    customerHistoryMapper = CustomerHistoryMapper,
                    customerHistoryPersister = CustomerHistoryPersister.instance
                ).also { sharedInstance = it }
            }
        }
    }
}
