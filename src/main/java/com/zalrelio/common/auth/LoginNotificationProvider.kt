/*
 * Relays login, login-cancel and logout events to registered LoginNotification listeners.
 * Registration, removal and every dispatch are posted to the main looper, so they all run on one
 * thread in posting order. Listeners are held weakly and vanish once collected elsewhere. One
 * pending after-login action can be parked together with a Lifecycle, and it runs on a later
 * successful login while that lifecycle is at least STARTED. Login and logout also refresh the
 * card shortcut and the loyalty button before the listeners are told.
 */
package com.zalrelio.common.auth

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.zalrelio.common.facade.AppShortcutFacade
import com.zalrelio.common.facade.CoreFacade
import com.zalrelio.common.facade.LoyaltyButtonRendererFacade
import com.zalrelio.ui.facade.LoginNotificationProviderFacade
import com.zalrelio.util.isReadyForInvocation
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext
import java.util.Collections
import java.util.WeakHashMap

@EBean(scope = EBean.Scope.Singleton)
open class LoginNotificationProvider : LoginNotificationProviderFacade {
    @Bean
    protected lateinit var coreFacade: CoreFacade

    @RootContext
    protected lateinit var context: Context

    private val appShortcutFacade by lazy { coreFacade.appShortcutFacade }

    private val loyaltyButtonRendererFacade by lazy { coreFacade.loyaltyButtonRendererFacadeFacade }

    /**
     * Weak keys mean a caller must keep its own strong reference, or the listener silently drops
     * out of the set.
     */
    private val callbacks: MutableSet<LoginNotification> =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<LoginNotification, Boolean>()))
    private var afterLoginAction: Runnable? = null
    private var lifeCycle: Lifecycle? = null

    fun addNotificationCallback(callback: LoginNotification?) {
        // Because registration is posted, an event already queued on the main looper will not
        // reach this callback. A null callback is ignored.
        Handler(Looper.getMainLooper()).post {
            callback?.also {
                callbacks.add(it)
            }
        }
    }

    fun removeNotificationCallback(callback: LoginNotification?) {
        Handler(Looper.getMainLooper()).post {
            callbacks.remove(callback)
        }
    }

    override fun sendLoginCanceled() {
        // Cancelling drops any parked after-login action, so it cannot run on a later login.
        afterLoginAction = null
        Handler(Looper.getMainLooper()).post {
            val iterator = callbacks.iterator()
            while (iterator.hasNext()) {
                val callback = iterator.next()
                // Callbacks that fail isReadyForInvocation are skipped for this event but remain
                // registered.
                if (isReadyForInvocation(callback)) {
                    callback.onLoginCanceled()
                }
            }
        }
    }

    fun sendSuccessfulLogin(requestCode: Int) {
        // The action runs synchronously on the caller's thread, ahead of the posted notifications.
        // If the lifecycle is below STARTED, the action and lifecycle stay parked for a later
        // login.
        if ((afterLoginAction != null) && (lifeCycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true)) {
            afterLoginAction?.run()
            afterLoginAction = null
            lifeCycle = null
        }

        Handler(Looper.getMainLooper()).post {
            // Here the shortcut is configured with no argument, while logout passes false.
            appShortcutFacade?.configureKCardShortcut()
            loyaltyButtonRendererFacade?.renderLoyaltyCardButton()

            val iterator = callbacks.iterator()
            while (iterator.hasNext()) {
                val callback = iterator.next()
                if (isReadyForInvocation(callback)) {
                    callback.onSuccessfulLogin(requestCode)
                }
            }
        }
    }

    fun sendSuccessfulLogout() {
        Handler(Looper.getMainLooper()).post {
            appShortcutFacade?.configureKCardShortcut(false)
            loyaltyButtonRendererFacade?.renderLoyaltyCardButton()
            val iterator = callbacks.iterator()
            while (iterator.hasNext()) {
                val callback = iterator.next()
                if (isReadyForInvocation(callback)) {
                    callback.onSuccessfulLogout()
                }
            }
        }
    }

    /**
     * This replaces any earlier pending action and its lifecycle. The lifecycle reference is kept
     * until the action runs or a login is cancelled.
     */
    fun setAfterLoginAction(lifeCycle: Lifecycle, afterLoginAction: Runnable) {
        this.afterLoginAction = afterLoginAction
        this.lifeCycle = lifeCycle
    }

    /** Each callback does nothing unless overridden (the root modules listen with an empty one). */
    interface LoginNotification {
        fun onSuccessfulLogin(requestCode: Int) {}

        fun onLoginCanceled() {}

        fun onSuccessfulLogout() {}
    }
}
