/*
 * Holds the system splash screen on screen while startup work runs, then sends the user to the
 * main, onboarding or consent-banner screen. onCreate stores any product deep link and calls
 * setUpView, which updates the launch count, updates the menu, creates the first shopping list and
 * calls triggerInitialize. triggerInitialize always ends by requesting the consent banner, and
 * that request's onFinally callback calls startNextActivity. startNextActivity sets appReady,
 * which releases the splash screen's keep-visible condition, then starts the chosen screen and
 * finishes this one.
 */
package com.zalrelio.zalrelio

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListPersister_
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.performance.FirebasePerformanceManager
import com.zalrelio.common.sync.SyncManager
import com.zalrelio.consentbanner.util.ConsentBannerManager
import com.zalrelio.consentbanner.util.ConsentBannerRequestCallback
import com.zalrelio.zalrelio.consentbanner.ConsentBannerActivity_
import com.zalrelio.zalrelio.consentbanner.PrivacyToolsManager
import com.zalrelio.zalrelio.onboarding.activities.OnboardingActivity_
import com.zalrelio.zalrelio.pushnotification.NotificationConsumerController
import com.zalrelio.zalrelio.view.root.MenuConfigurator
import com.zalrelio.sync.StoreSyncService
import com.zalrelio.uicore.baseview.KlActivity
import java.util.Calendar
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EActivity

@SuppressLint("Registered")
@EActivity
open class SplashActivity : KlActivity() {

    /**
     * Read by the splash screen's keep-visible condition, so the splash stays up until
     * startNextActivity sets this to true.
     */
    private var appReady = false

    companion object {
        private val TAG = SplashActivity::class.java.simpleName
    }

    @Bean
    protected lateinit var consentBannerManager: ConsentBannerManager

    @Bean
    lateinit var featuresManager: FeaturesManager

    @Bean
    lateinit var firebasePerformanceManager: FirebasePerformanceManager

    @Bean
    lateinit var menuConfigurator: MenuConfigurator

    @Bean
    lateinit var notificationConsumerController: NotificationConsumerController

    @Bean
    lateinit var privacyToolsManager: PrivacyToolsManager

    @Bean
    lateinit var settingsPersister: SettingsPersister

    @Bean
    lateinit var syncManager: SyncManager

    private fun requestConsentBanner() {
        // The flag is stored before the request, so it is already set when either callback runs.
        settingsPersister.setShouldShowConsentBanner(true)

        consentBannerManager.requestConsentBanner(object : ConsentBannerRequestCallback {
            override fun onError(e: Throwable?) {
                // On error the privacy tools are set up in full, and routing is left to onFinally.
                privacyToolsManager.setupAllTools()
            }

            override fun onFinally(showConsentBanner: Boolean?) {
                startNextActivity(showConsentBanner)
            }
        }, 10_000)
    }

    private fun saveIntentData(intent: Intent?) {
        if (intent != null) {
            val uri = intent.data
            // When the intent has no data, the safe-call chain yields null, which is not equal to
            // true, so nothing is saved.
            if (uri?.toString()?.contains("www.shop.example/product/") == true) {
                settingsPersister.setMpIntentData(intent.data.toString())
            }
        }
    }

    private fun startLaunchCount() {
        val inAppReviewCancel = settingsPersister.isInAppReviewCancel
        val launchCount = settingsPersister.launchCount

        // The count changes only when a count already exists and the intent holds no notification
        // to parse. For example, a count of 4 becomes 5, but if the in-app review was cancelled
        // the count resets to 1 and the cancel flag is cleared.
        if (launchCount != null && !notificationConsumerController.parseNotificationIfAvailable(intent)) {
            if (inAppReviewCancel == true) {
                settingsPersister.setLaunchCount(1)
                settingsPersister.setInAppReviewCancel(false)
            } else {
                settingsPersister.setLaunchCount(launchCount + 1)
            }
        }
    }

    private fun startNextActivity(showConsentBanner: Boolean?) {
        // This MainActivity intent is used unchanged when isOnboardingShown is null.
        var nextIntent = Intent(Intent(this, MainActivity::class.java))

        val onboardingShown = settingsPersister.isOnboardingShown

        onboardingShown?.let {
            // The first branch runs waitForNotificationParser before checking anything else, so a
            // notification can block for two seconds here. With onboarding shown, banner true and
            // no notification, the third branch opens the consent banner. With onboarding not
            // shown, onboarding opens whatever the banner value is.
            nextIntent = when {
                waitForNotificationParser() && it && showConsentBanner == false -> Intent(
                    Intent(
                        this,
                        MainActivity::class.java
                    )
                )
                !it -> Intent(
                    OnboardingActivity_.intent(this).get()
                )
                showConsentBanner == true -> Intent(
                    ConsentBannerActivity_.intent(this).extra("CONSENT_BANNER_ONBOARDING", true).get()
                )
                else -> nextIntent //MainActivity
            }
        }

        // Set before startActivity so the splash screen is released, and
        // overridePendingTransition(0, 0) turns off the transition animation.
        appReady = true
        startActivity(nextIntent)
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Method which waits a specific time to check if the notification-parsing succeeded
     * @return boolean for successful parsing
     */
    private fun waitForNotificationParser(): Boolean {
        // When a notification was parsed, this blocks the calling thread for 2000 ms. An
        // interruption is ignored, and the method still returns true.
        return if (notificationConsumerController.parseNotificationIfAvailable(intent)) {
            try {
                Thread.sleep(2000)
            } catch (e: InterruptedException) {
            }
            true
        } else {
            false
        }
    }

    /**
     * The splash has no root frame and no visible toolbar.
     */
    override fun getRootFrame(): Int? = null

    override fun getToolbarParentView(): ViewGroup? = null

    override fun isToolbarVisible(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val splashScreen = installSplashScreen()

        firebasePerformanceManager.startTraces(listOf("app_start_to_switch", "app_start_to_home"))

        splashScreen.setKeepVisibleCondition {
            !appReady
        }

        val intent = intent

        saveIntentData(intent)

        setContentView(R.layout.splash_screen)
        setUpView()
    }

    override fun onPause() {
        // The activity finishes whenever it is paused, so it never stays on the back stack.
        finish()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Starts a sync with a new StoreSyncService on every resume.
        syncManager.sync(StoreSyncService())
    }

    fun setUpView() {
        startLaunchCount()
        menuConfigurator.update()
        createFirstShoppingList()
        triggerInitialize()
    }

    protected open fun triggerInitialize() {
        try {
            // The current day of the month is saved as the last validation day. The finally block
            // makes sure the consent request still happens if saving fails.
            Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                .let { settingsPersister.setLastDayOfValidation(it) }
        } catch (e: Exception) {
            Log.e(TAG, e.localizedMessage, e)
        } finally {
            requestConsentBanner()
        }
    }

    /**
     * The coroutine is tied to this activity's lifecycle and runs once the activity is at least
     * CREATED.
     */
    private fun createFirstShoppingList() = lifecycleScope.launchWhenCreated {
        val shoppingListPersister = ShoppingListPersister_.getInstance_(this@SplashActivity)
        shoppingListPersister.createInitialShoppingList()
    }
}
