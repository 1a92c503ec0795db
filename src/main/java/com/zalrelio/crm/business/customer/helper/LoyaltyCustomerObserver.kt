/*
 * Holds a process-wide list of listeners and sends customer persisted and deleted events to them
 * on the main thread. Listeners can be added or removed from any thread through the synchronized
 * list. Each notify method iterates under the list's lock and posts one callback per ready
 * listener.
 */
package com.zalrelio.crm.business.customer.helper

import android.os.Handler
import android.os.Looper
import com.zalrelio.util.isReadyForInvocation
import java.util.Collections
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
class LoyaltyCustomerObserver {
    val listeners = Collections.synchronizedList(ArrayList<LoyaltyCustomerListener>())
    var mainThreadHandler = Handler(Looper.getMainLooper())

    fun addListener(listener: LoyaltyCustomerListener) {
        listeners.add(listener)
    }

    fun onCustomerDeleted() {
        // Iterating a synchronized list requires its lock. Callbacks run later on the main looper,
        // so a listener removed after posting still gets called, and one added twice gets called
        // twice.
        synchronized(listeners) { listeners.map { listener ->
            if (listener != null && isReadyForInvocation(listener)) {
                mainThreadHandler.post {
                    listener.onLoyaltyCustomerDeleted()
                }
            }
        } }
    }

    fun onCustomerPersisted() {
        synchronized(listeners) { listeners.map { listener ->
            if (listener != null && isReadyForInvocation(listener)) {
                mainThreadHandler.post {
                    listener.onLoyaltyCustomerPersisted()
                }
            }
        } }
    }

    fun removeListener(listener: LoyaltyCustomerListener) {
        listeners.remove(listener)
    }

    interface LoyaltyCustomerListener {
        fun onLoyaltyCustomerPersisted()

        fun onLoyaltyCustomerDeleted()
    }
}
