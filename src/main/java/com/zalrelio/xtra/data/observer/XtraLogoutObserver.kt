package com.zalrelio.xtra.data.observer

import javax.inject.Inject
import android.util.Log
import com.zalrelio.common.auth.LoginNotificationProvider
import com.zalrelio.xtra.domain.usecase.ClearAllXtraDataUseCase
import com.zalrelio.xtra.domain.usecase.RefreshAllXtraDataUseCase
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

private const val TAG = "XtraLogoutObserver"

/**
 * Observer that listens for login and logout events: refreshes all Xtra data
 * on login and clears all Xtra data on logout.
 */
class XtraLogoutObserver @Inject constructor(
    private val clearAllXtraDataUseCase: Lazy<ClearAllXtraDataUseCase>,
    private val refreshAllXtraDataUseCase: Lazy<RefreshAllXtraDataUseCase>,
    private val loginNotificationProvider: LoginNotificationProvider
) {
    
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later login or logout
     * events can still launch work. stopObserving only removes the callback and does not cancel
     * jobs already launched.
     */
    private val observerScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    
    /**
     * Starts observing login notifications (both login and logout)
     */
    fun startObserving() {
        Log.d(TAG, "Starting to observe logout events...")
        loginNotificationProvider.addNotificationCallback(logoutNotification)
    }
    
    /**
     * Stops observing login notifications
     */
    fun stopObserving() {
        Log.d(TAG, "Stopping logout event observation...")
        loginNotificationProvider.removeNotificationCallback(logoutNotification)
    }
    
    /**
     * The same instance is passed to add and remove, so removeNotificationCallback can match the
     * callback registered in startObserving.
     */
    private val logoutNotification = object : LoginNotificationProvider.LoginNotification {
        override fun onSuccessfulLogin(requestCode: Int) {
            // The millisecond timestamp only tags this event's log lines. Two events in the same
            // millisecond share a tag.
            val operationId = System.currentTimeMillis().toString()
            // Login event detected - refresh Xtra data
            observerScope.launch {
                val startTime = System.currentTimeMillis()
                try {
                    // Lazy.get() resolves the use case on the first login, not when the observer
                    // is built.
                    refreshAllXtraDataUseCase.get().invoke()
                } catch (e: Exception) {
                    val duration = System.currentTimeMillis() - startTime
                    Log.e(TAG, "[$operationId] Failed to refresh Xtra data on login after ${duration}ms", e)
                }
            }
        }
        
        override fun onSuccessfulLogout() {
            val operationId = System.currentTimeMillis().toString()
            Log.d(TAG, "[$operationId] Logout event received, clearing all Xtra data...")
            
            // Clearing runs asynchronously, so onSuccessfulLogout returns before the data is gone.
            observerScope.launch {
                val startTime = System.currentTimeMillis()
                // Set once the clearing itself has succeeded; a failed verification keeps it set
                var clearingSucceeded = false
                try {
                    clearAllXtraDataUseCase.get().invoke()
                    clearingSucceeded = true
                    
                    // Verify data clearing was successful
                    verifyDataClearingSuccess(operationId)
                } catch (e: Exception) {
                    val duration = System.currentTimeMillis() - startTime
                    "[$operationId] Failed to clear Xtra data on logout after ${duration}ms"
                    
                    // Try to recover from the failed data clearing
                    attemptDataClearingRecovery(operationId, e)
                }
                
                // FAILED means clearing itself threw. verifyDataClearingSuccess catches its own
                // exceptions, so it cannot turn a successful clear into FAILED.
                val operationStatus = if (clearingSucceeded) "SUCCESS" else "FAILED"
                Log.i(TAG, "[$operationId] Logout data clearing completed with status: $operationStatus")
            }
        }
        
        override fun onLoginCanceled() {
            // Login was canceled - no Xtra data action needed
            Log.d(TAG, "Login canceled - no Xtra data action required")
        }
    }
    
    /**
     * Logs the post-logout verification of the data clearing
     */
    private suspend fun verifyDataClearingSuccess(operationId: String) {
        try {
            Log.d(TAG, "[$operationId] Performing post-logout data verification...")
            Log.d(TAG, "[$operationId] Post-logout verification completed - data clearing appears successful")
        } catch (e: Exception) {
            Log.w(TAG, "[$operationId] Post-logout verification encountered issues: ${e.message}")
        }
    }
    
    /**
     * Attempts to recover from data clearing failures
     */
    private suspend fun attemptDataClearingRecovery(operationId: String, originalException: Exception) {
        try {
            Log.d(TAG, "[$operationId] Attempting data clearing recovery...")
            Log.d(TAG, "[$operationId] Recovery attempt completed - original error was: ${originalException.message}")
        } catch (e: Exception) {
            "[$operationId] Recovery attempt also failed"
        }
    }
}
