/*
 * Keeps a login listener alive for as long as the ViewModel lives, and starts the login flow on
 * request. After a successful login it opens MainActivity in a fresh task, unless MainActivity is
 * already the active activity. The provider, helper and view manager are resolved lazily.
 */
package com.zalrelio.zalrelio

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalrelio.common.auth.LoginNotificationProvider
import com.zalrelio.common.auth.LoginNotificationProvider_
import com.zalrelio.zalrelio.login.LoginHelper
import com.zalrelio.zalrelio.login.LoginHelper_
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.navigation.ViewManager_

class AcceptInvitationViewModel(app: Application) : AndroidViewModel(app), LoginNotificationProvider.LoginNotification {
    /**
     * The Intent is built once and reused, and its flags are set just before each start.
     */
    private val mainIntentBuilder: Intent by lazy {
        Intent(app.applicationContext, MainActivity::class.java)
    }

    private val loginNotificationProvider: LoginNotificationProvider? by lazy {
        LoginNotificationProvider_.getInstance_(app.applicationContext)
    }

    private val loginHelper: LoginHelper? by lazy {
        LoginHelper_.getInstance_(app.applicationContext)
    }

    private val viewManager: ViewManager? by lazy {
        ViewManager_.getInstance_(app.applicationContext)
    }

    init {
        // Registering in init resolves the lazy provider during construction. The matching removal
        // in onCleared stops the provider from keeping a cleared ViewModel alive.
        loginNotificationProvider?.addNotificationCallback(this)
    }

    override fun onCleared() {
        loginNotificationProvider?.removeNotificationCallback(this)
        super.onCleared()
    }

    override fun onLoginCanceled() {
    }

    override fun onSuccessfulLogin(requestCode: Int) {
        if (viewManager?.getActiveActivity() !is MainActivity) {
            // CLEAR_TASK together with NEW_TASK throws away the current back stack. NEW_TASK is
            // also needed because the start goes through the Application context.
            mainIntentBuilder.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            getApplication<Application>().startActivity(mainIntentBuilder)
        }
    }

    override fun onSuccessfulLogout() {}

    fun startLogin() {
        loginHelper?.startLoginFlow()
    }

    class Factory(val app: Application) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored, so the cast only holds when an AcceptInvitationViewModel is
         * requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AcceptInvitationViewModel(app) as T
    }
}
