/*
 * Runs a short hold screen on startup. onCreate draws edge to edge and launches one coroutine,
 * which asks the view model to compute the next screen and handles any push notification in the
 * launching intent. It then sleeps for WAITING_TIME and suspends until the view model's intent
 * flow gives its first non-null value. That intent receives this activity's data URI and is
 * started. This activity then finishes with no transition animation.
 */
package com.zalrelio.zalrelio.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.pushnotification.NotificationConsumerController
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.util.logging.RemoteLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Activity that shows an event banner screen and then forwards to the next screen.
 */
@AndroidEntryPoint
class EventBannerActivity : Hilt_EventBannerActivity(), BNoBottomBar {

    private val viewModel: EventBannerViewModel by viewModels()

    @Inject
    lateinit var remoteLogger: RemoteLogger

    @Inject
    lateinit var notificationConsumerController: NotificationConsumerController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, so the screen is laid out edge to edge.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
        }

        navigateToNextScreen()
    }

    /**
     * Navigate to the next screen depending on the onboarding state
     */
    private fun navigateToNextScreen(): Job {
        return lifecycleScope.launch(Dispatchers.Default) {
            // Starts the computation on the view model's own scope and returns at once; the result
            // arrives later through viewModel.intent, which is awaited below.
            viewModel.updateOnboardingState()
            parseNotificationAndWait()
            // Suspends until the use case has stored an intent, skipping the initial null, so the
            // 2 s wait and the computation overlap.
            val nextScreenIntent = viewModel.intent.filterNotNull().first()
            if (nextScreenIntent != null) {
                startNextActivity(nextScreenIntent)
            } else {
                startNextActivity(Intent(this@EventBannerActivity, MainActivity::class.java))
            }
        }
    }

    /**
     * Parses push notification, if available, and waits 2 seconds
     */
    private fun parseNotificationAndWait() {
        notificationConsumerController.parseNotificationIfAvailable(intent)
        runCatching {
            // Blocks the current thread for 2000 ms; if the sleep is interrupted, the exception is
            // logged remotely instead of propagating.
            Thread.sleep(WAITING_TIME)
        }.onFailure {
            remoteLogger.logException(it)
        }
    }

    private fun startNextActivity(nextScreenIntent: Intent) {
        runCatching {
            // Carries the launching intent's data URI over to the next screen; any failure here is
            // swallowed, so the start below still happens.
            nextScreenIntent.data = intent.data
        }
        startActivity(nextScreenIntent)
        finish()
        // Passing 0 for both animations makes the switch to the next screen happen without a
        // transition.
        overridePendingTransition(0, 0)
    }

    companion object {
        /**
         * Milliseconds, passed to Thread.sleep.
         */
        private const val WAITING_TIME = 2000L //2 secs
    }
}
