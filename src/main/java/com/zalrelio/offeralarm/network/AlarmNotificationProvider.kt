/*
 * Holds one process-wide set of listeners and calls them on the main thread when alarm data
 * changes. Workers call sendOnChange; screens register and unregister callbacks.
 */
package com.zalrelio.offeralarm.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zalrelio.util.isReadyForInvocation
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext
import java.util.Collections
import java.util.WeakHashMap

@EBean(scope = EBean.Scope.Singleton)
open class AlarmNotificationProvider {

    @RootContext
    open lateinit var context: Context

    // Callbacks are held weakly so registered listeners don't leak.
    private val callbacks: MutableSet<AlarmNotification> = Collections.synchronizedSet(Collections.newSetFromMap<AlarmNotification>(WeakHashMap<AlarmNotification, Boolean>()))

    open fun addNotificationCallback(callback: AlarmNotification) {
        // A callback added twice is stored once, because the set is keyed by the object.
        callbacks.add(callback)
    }

    open fun removeNotificationCallback(callback: AlarmNotification) {
        val mainHandler = Handler(Looper.getMainLooper())
        // The removal is queued behind change posts already waiting, so a callback removed just
        // after sendOnChange still gets that onChange.
        mainHandler.post { callbacks.remove(callback) }
    }

    // Notifies all callbacks that are still ready for invocation on the main thread.
    open fun sendOnChange() {
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post {
            // The copy is taken under the set's lock, which iterating a synchronized set requires,
            // so onChange can add or remove callbacks mid-loop.
            for (notification in synchronized(callbacks) { callbacks.toList() }) {
                if (isReadyForInvocation(notification)) {
                    notification.onChange(context)
                }
            }
        }
    }

    interface AlarmNotification {
        fun onChange(context: Context?)
    }

}
