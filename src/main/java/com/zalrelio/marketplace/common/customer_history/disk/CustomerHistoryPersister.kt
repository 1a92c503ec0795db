/*
 * Keeps the customer history event list in one stored entity under a fixed key, and reads,
 * replaces or deletes it. Every public method holds LOCK, and getEntity takes the same lock again
 * inside, which works because JVM monitors are reentrant. One shared instance is created lazily
 * and published through a volatile field.
 */
package com.zalrelio.marketplace.common.customer_history.disk

import zalrelio.com.coachbasebinderapi.CoachBinderException

import android.annotation.SuppressLint

import org.androidannotations.api.KotlinOpen


@KotlinOpen
open class CustomerHistoryPersister {

    private val LOCK = Any()

    private fun getEntity(): CustomerHistoryEntity {
        return synchronized(LOCK) { CustomerHistoryEntity.create(CUSTOMER_HISTORY_ENTITY_KEY) }
    }

    @Throws(CoachBinderException::class)
    fun clear() = synchronized(LOCK) {
        getEntity().delete()
    }

    fun getEvents(): List<CustomerHistoryEventWrapper> = synchronized(LOCK) {
        // A missing stored list reads as an empty list, so callers never get null.
        return getEntity().customerHistoryEvent ?: listOf()
    }

    /**
     * The stored list is replaced as a whole, so callers must merge it with the existing events
     * before calling this.
     */
    fun put(event: List<CustomerHistoryEventWrapper>) = synchronized(LOCK) {
        getEntity().run {
            customerHistoryEvent = event
            save()
        }
    }

    companion object {
        @Volatile
        @SuppressLint("StaticFieldLeak")
        private var sharedInstance: CustomerHistoryPersister? = null

        private const val CUSTOMER_HISTORY_ENTITY_KEY = "marketplace_customer_history_events"

        val instance: CustomerHistoryPersister
            get() {
                // Double check, so we don't ever lock unless we have an uninitialized instance.
                return sharedInstance ?: synchronized(this) {
                    sharedInstance ?: CustomerHistoryPersister().also { sharedInstance = it }
                }.also { sharedInstance = it }
            }
    }
}
