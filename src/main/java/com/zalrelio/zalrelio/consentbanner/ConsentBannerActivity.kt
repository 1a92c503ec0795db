/*
 * Shows the consent step and decides where the app goes next. onCreate reads the onboarding flag
 * and registers for consent updates and fragment lifecycle events. It then shows the consent
 * banner during onboarding, and otherwise the preference center, or a no-internet view with a
 * retry button when offline. A consent update, or the preference center fragment stopping outside
 * onboarding, leads to handleNextNavigation. That opens MainActivity after onboarding and simply
 * finishes otherwise. The lateinit managers must be set before onCreate runs.
 */
package com.zalrelio.zalrelio.consentbanner

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.huawei.hms.framework.common.NetworkUtil
import com.zalrelio.common.performance.IFirebasePerformanceTraceCancel
import com.zalrelio.consentbanner.databinding.ActivityConsentBannerBinding
import com.zalrelio.consentbanner.util.ConsentBannerManager
import com.zalrelio.consentbanner.util.OneTrustCallbackListener
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.applicationlifecycle.ApplicationLifecycleManager
import com.zalrelio.ui.animation.FragmentChangedListener
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.baseview.KlToolbarActivity

open class ConsentBannerActivity(
) : Hilt_ConsentBannerActivity(), KlToolbarActivity,
    IFirebasePerformanceTraceCancel, OneTrustCallbackListener,
    FragmentChangedListener {

    lateinit var privacyToolsManager: PrivacyToolsManager

    lateinit var applicationLifecycleManager: ApplicationLifecycleManager
    /**
     * Read once in onCreate from the CONSENT_BANNER_ONBOARDING extra. A missing extra yields
     * false, which selects the preference center path and a plain finish.
     */
    private var startedFromOnboarding: Boolean = false
    private var binding: ActivityConsentBannerBinding? = null

    lateinit var consentBannerManager: ConsentBannerManager
    override fun onConsentUpdated() {
        handleNextNavigation()
    }

    /**
     * Passing 0 and 0 right after finish() turns off the exit transition animation.
     */
    private fun closeWithBottomOutAnimation(activity: FragmentActivity) {
        activity.overridePendingTransition(0, 0)
    }

    private fun finishAndStartNextActivity() {
        // Only the onboarding path reaches this, so the tools and the Firebase user property are
        // set up only then.
        privacyToolsManager.setupAllTools()
        privacyToolsManager.setFirebaseUserProperty()
        startActivity(
            Intent(this, MainActivity::class.java)
                .putExtra("promote_loyalty_registration", startedFromOnboarding)
        )
        finish()
    }

    private fun handleNextNavigation() {
        // Hides any no-internet view left over from an offline preference center attempt.
        binding?.noInternetView?.root?.gone()
        if (startedFromOnboarding) {
            finishAndStartNextActivity()
        } else {
            finish()
        }
        closeWithBottomOutAnimation(this)
    }

    private fun showBannerPrefCenter(hasInternet: Boolean) {
        if (hasInternet) {
            consentBannerManager.showPreferenceCenter(this)
        } else {
            binding?.noInternetView?.root?.visible()
            binding?.noInternetView?.tryAgainButton?.setOnClickListener {
                // If the network is still unavailable, the tap does nothing and the view stays.
                // Otherwise the preference center opens after CONSENT_BANNER_PREF_DELAY (100 ms)
                // on the main looper.
                if (NetworkUtil.isNetworkAvailable(this)) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        { consentBannerManager.showPreferenceCenter(this) },
                        CONSENT_BANNER_PREF_DELAY
                    )
                }
            }
        }
    }

    private fun showNextFragment() {
        if (startedFromOnboarding) {
            consentBannerManager.showBanner(this)
        } else {
            showBannerPrefCenter(NetworkUtil.isNetworkAvailable(this))
        }
    }

    override fun getCancellingTraces(): List<String> {
        return listOf("splash_start_to_home")
    }

    override fun getRootFrame(): Int? = R.id.fragment_container

    override fun getToolbarParentView(): ViewGroup? = binding?.rootFrame

    override fun isToolbarVisible(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityConsentBannerBinding.inflate(layoutInflater, null, false)

        startedFromOnboarding = intent.getBooleanExtra(CONSENT_BANNER_ONBOARDING, false)
        setContentView(binding?.root)
        // Both listeners are registered before showNextFragment, so callbacks from the first
        // fragment reach this activity.
        consentBannerManager.addListener(this)
        applicationLifecycleManager.setFragmentChangedListener(this)

        showNextFragment()
    }

    override fun onFragmentStopped(fragment: Fragment) {
        // Outside onboarding, closing the fragment tagged OT_PC ends the screen; during
        // onboarding, only onConsentUpdated does.
        if (fragment.tag == "OT_PC") {
            if (!startedFromOnboarding) {
                handleNextNavigation()
            }
        }
    }

    override fun onFragmentResumed(fragment: Fragment) = Unit

    companion object {
        const val CONSENT_BANNER_ONBOARDING = "CONSENT_BANNER_ONBOARDING"
        private const val CONSENT_BANNER_PREF_DELAY: Long = 100
    }
}
