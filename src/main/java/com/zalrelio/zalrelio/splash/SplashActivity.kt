/*
 * Keeps the system splash screen showing until a background coroutine has chosen the next screen,
 * then starts that screen and finishes itself. onCreate installs the splash, starts two
 * performance traces through SplashViewModel and ties the splash's keep-on-screen condition to
 * appReady. setUp then runs on the IO dispatcher: it updates the stored in-app review launch count
 * and waits for the intent that the view model publishes. startNextActivity sets appReady, which
 * lets the splash go away. Each resume also asks SyncManager_ to run a store sync.
 */
package com.zalrelio.zalrelio.splash

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.performance.FirebasePerformanceManager
import com.zalrelio.common.sync.SyncManager_
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.pushnotification.NotificationConsumerController
import com.zalrelio.sync.StoreSyncService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Launcher activity. Keeps the system splash screen visible until the next
 * screen has been determined and started.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    @Volatile
    private var appReady = false

    @Inject
    lateinit var firebasePerformanceManager: FirebasePerformanceManager

    @Inject
    lateinit var settingsPersister: SettingsPersister

    @Inject
    lateinit var notificationConsumerController: NotificationConsumerController

    private val viewModel: SplashViewModel by viewModels()

    override fun getToolbarParentView(): ViewGroup? = null

    override fun isToolbarVisible(): Boolean = false

    override fun getRootFrame(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val splashScreen = installSplashScreen()
        viewModel.startSplashScreenTrace()
        viewModel.startSplashToHomeTrace()
        // The splash stays visible while this returns true, so only startNextActivity, by setting
        // appReady, lets it close.
        splashScreen.setKeepOnScreenCondition { !appReady }
        setContentView(R.layout.splash_screen)
        setUp()
    }

    override fun onResume() {
        super.onResume()
        // the stores (the store finder's list, the home store) are synced at each start, as the older splash did
        SyncManager_.getInstance_(this).sync(StoreSyncService())
    }

    private fun setUp() {
        lifecycleScope.launch(Dispatchers.IO) {
            startLaunchCount()
            checkOnboardingState()
        }
    }

    /**
     * Nothing changes when no launch count is stored, or when the app was opened from a
     * notification. Otherwise a count of 4 becomes 5, but after a cancelled review the count goes
     * back to 1 and the cancel flag is cleared.
     */
    private fun startLaunchCount() {
        val isInAppReviewCancel = settingsPersister.isInAppReviewCancel()
        val launchCount = settingsPersister.inAppReviewLaunchCount

        launchCount?.let { countValue ->
            if (parseIntent().not()) {
                if (isInAppReviewCancel == true) {
                    settingsPersister.setInAppReviewLaunchCount(1)
                    settingsPersister.setInAppReviewCancel(false)
                } else {
                    settingsPersister.setInAppReviewLaunchCount(countValue + 1)
                }
            }
        }
    }

    private suspend fun checkOnboardingState() {
        viewModel.updateOnboardingState()
        // Suspends until the view model has published a non-null intent, skipping the state flow's
        // initial null.
        val intent = viewModel.intent.filterNotNull().first()

        if (intent != null) {
            startNextActivity(intent)
        } else {
            startNextActivity(Intent(this, MainActivity::class.java))
        }
    }

    /**
     * Starts the given |intent|, passing on the data of the launching intent,
     * finishes this splash and stops the splash screen trace.
     */
    private fun startNextActivity(intent: Intent) {
        // A failure while copying the launching intent's data is swallowed, so the next screen
        // still starts.
        runCatching {
            intent.data = getIntent().data
        }

        // Set before starting the next activity so that the splash condition no longer holds the
        // splash on screen.
        appReady = true
        startActivity(intent)
        finish()
        // Zero animations, so no transition animation plays between the splash and the next
        // screen.
        overridePendingTransition(0, 0)
        viewModel.stopSplashScreenTrace()
    }

    // When the app was opened from a notification, the splash-to-home trace is dropped.
    private fun parseIntent(): Boolean = notificationConsumerController.parseNotificationIfAvailable(intent)
        .also {
            // This method has a side effect beyond its result. It is only reached from
            // startLaunchCount, when a launch count is stored.
            if (it) {
                viewModel.cancelSplashToHomeTrace()
            }
        }
}
