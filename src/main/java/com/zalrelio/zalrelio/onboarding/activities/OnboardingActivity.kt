/*
 * Runs the onboarding screen: it shows the terms-of-use and imprint links, asks for notification
 * permission on Android 13 and later, and lets the user open the store finder to pick a home
 * store. Once the view model reports a usable home store id, it requests the consent banner and
 * then replaces itself with either the consent banner screen or the main screen. Location
 * callbacks set a flag that decides what the auto-pick button does. A single main-thread handler
 * carries the posted and delayed work and is cleared in onDestroy.
 */
package com.zalrelio.zalrelio.onboarding.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.location.LocationChangeCallback
import com.zalrelio.common.location.UserLocationProvider
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.common.performance.IFirebasePerformanceTraceCancel
import com.zalrelio.common.store.CalcStatus
import com.zalrelio.common.store.StoreLocationChangeCallback
import com.zalrelio.common.sync.SyncManager
import com.zalrelio.consentbanner.util.ConsentBannerManager
import com.zalrelio.consentbanner.util.ConsentBannerRequestCallback
import com.zalrelio.dao.CountryConfigDao
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.consentbanner.ConsentBannerActivity_
import com.zalrelio.zalrelio.consentbanner.PrivacyToolsManager
import com.zalrelio.zalrelio.databinding.OnboardingLayoutBinding
import com.zalrelio.zalrelio.imprint.fragments.ImprintFragment
import com.zalrelio.zalrelio.onboarding.OnboardingViewModel
import com.zalrelio.zalrelio.profile.legal.OnlineLegalFragment_
import com.zalrelio.zalrelio.storefinder.main.activities.StoreFinderActivity
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarHandler
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.util.Action
import com.zalrelio.util.StringUtils
import com.zalrelio.util.appendLink
import com.zalrelio.util.accessibility.isTalkBackEnabled
import com.zalrelio.util.accessibility.requestFocusForTalkback
import com.zalrelio.util.permission.isPermissionGranted
import zalrelio.com.analytics.analytics.annotation.TrackState
import kotlinx.coroutines.cancelChildren
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EActivity
import java.util.Locale
import kotlin.LazyThreadSafetyMode

@TrackState(
    featureType = "Onboarding",
    pageName = "",
    pageType = "Onboarding"
)
@EActivity
open class OnboardingActivity: Hilt_OnboardingActivity(), LocationChangeCallback,
    IFirebasePerformanceTraceCancel, KlCustomBackHandling, ToolbarModification.TIgnore,
    StoreLocationChangeCallback {

    companion object {
        /**
         * Second argument to the country lookup in showTermsOfUse, used alongside the device
         * locale's country.
         */
        private const val FALLBACK_COUNTRY = "DE"
        /**
         * Milliseconds (7 seconds) that startStoreFinderDelayed keeps the loading animation up
         * before opening the store finder.
         */
        private const val WAIT_FOR_LOCATION = 7000L
        /**
         * Analytics name handed to the terms-of-use legal fragment.
         */
        private const val TERMS_OF_USE_ANALYTICS_TAG = "terms of use"
    }

    @Bean
    protected lateinit var consentBannerManager: ConsentBannerManager

    @Bean
    protected lateinit var loadingAnimation: KLLoadingAnimation

    @Bean
    protected lateinit var toolbarHandler: ToolbarHandler

    @Bean
    protected lateinit var viewManager: ViewManager

    @Bean
    protected lateinit var privacyToolsManager: PrivacyToolsManager

    @Bean
    protected lateinit var userLocationProvider: UserLocationProvider

    @Bean
    protected lateinit var countryConfigDao: CountryConfigDao

    @Bean
    protected lateinit var syncManager: SyncManager

    @Bean
    protected lateinit var settingsPersister: SettingsPersister

    /**
     * True only while the last onLocationChange call carried a non-null location; the auto-pick
     * click listener reads it.
     */
    private var locationSet: Boolean = false
    /**
     * Main-looper handler for the posted loading show and the delayed store-finder start;
     * onDestroy removes everything queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking because
     * the binding is only touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        OnboardingLayoutBinding.inflate(layoutInflater)
    }

    @Bean
    lateinit var featuresManager: FeaturesManager

    private val viewModel: OnboardingViewModel by viewModels()

    // The permission result is not used.
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { _: Boolean -> }

    /**
     * POST_NOTIFICATIONS is only a runtime permission from API 33 (TIRAMISU), so older devices and
     * already-granted cases skip the request.
     */
    private fun askNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Hides the decorative map and logo from screen readers; with TalkBack on, focus starts on the
     * title.
     */
    private fun configureAccessibilitySettings() {
        with(binding) {
            mapView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            onboardingImageLogo.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            if (isTalkBackEnabled(baseContext)) {
                requestFocusForTalkback(onboardingTitle)
            }
        }
    }

    /**
     * Each line is built as first part, a space, a clickable link span, then a period. Both links
     * open a fragment on top via viewManager.
     */
    private fun configureLegalText() {
        with(binding) {
            onboardingSubtitleAgb.apply {
                text =
                    SpannableStringBuilder()
                        .append(getString(R.string.onboarding_legal_tos_first_part))
                        .append(" ")
                        .appendLink(
                            getString(R.string.onboarding_legal_tos_label),
                            {
                                showTermsOfUse()
                            }
                        ).append(".")
                // Without LinkMovementMethod the clickable span would not receive taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
            onboardingSubtitleImprint.apply {
                text =
                    SpannableStringBuilder()
                        .append(getString(R.string.onboarding_legal_imprint_first_part))
                        .append(" ")
                        .appendLink(
                            getString(R.string.imprint),
                            {
                                viewManager.showOnTop(ImprintFragment())
                            }
                        ).append(".")
                movementMethod = LinkMovementMethod.getInstance()
            }
            // With TalkBack on, the whole text view also becomes clickable and opens the same
            // target as its link span.
            if (isTalkBackEnabled(baseContext)) {
                onboardingSubtitleAgb.setOnClickListener {
                    showTermsOfUse()
                }
                onboardingSubtitleImprint.setOnClickListener {
                    viewManager.showOnTop(ImprintFragment())
                }
            }
        }
    }

    /**
     * Looks up the country config by the device locale's country with FALLBACK_COUNTRY as second
     * argument. If the config, its legal information or the terms entry is missing, url is null
     * and is passed to the fragment as is.
     */
    private fun showTermsOfUse() {
        val url = countryConfigDao.findCountryByCountryCode(
            Locale.getDefault().country,
            FALLBACK_COUNTRY
        )?.legalInformation?.termsConditions?.url

        viewManager.showOnTop(
            OnlineLegalFragment_.builder()
                .url(url)
                .toolbarTitle(getString(R.string.terms_of_use))
                .analyticsName(TERMS_OF_USE_ANALYTICS_TAG)
                .build()
        )
    }

    /**
     * Starts observing the home store id last, after the layout, links, permission request and
     * accessibility setup are in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        configureLegalText()
        askNotificationPermission()
        configureAccessibilitySettings()
        observeHomeStoreId()
    }

    /**
     * finish removes onboarding from the back stack, so Back from the consent banner does not
     * return here.
     */
    private fun finishAndStartConsentBannerActivity() {
        startActivity(
            Intent(
                this@OnboardingActivity,
                ConsentBannerActivity_::class.java
            ).putExtra(
                "CONSENT_BANNER_ONBOARDING",
                true
            )
        )
        finish()
    }

    /**
     * Also finishes onboarding. The extra is read by MainActivity.
     */
    private fun finishAndStartMainActivity() {
        startActivity(
            Intent(
                this@OnboardingActivity,
                MainActivity::class.java
            ).putExtra(
                "promote_loyalty_registration",
                true
            )
        )
        finish()
    }

    /**
     * The state is observed as LiveData bound to this activity, so values arrive only while it is
     * started. Blank ids and the literal "XX0000" are ignored, and every other id triggers a
     * consent request. For example, "" does nothing, while any other non-blank id starts a request
     * on each emission.
     */
    private fun observeHomeStoreId() {
        viewModel.homeStoreIdState.asLiveData().observe(this) { homeStoreId ->
            if (StringUtils.isNotBlank(homeStoreId) && homeStoreId != "XX0000") {
                requestConsentBannerAndShowActivity()
            }
        }
    }

    /**
     * The show is posted to the handler and skipped if the animation is already open. The timeout
     * is Int.MAX_VALUE as a long, 2147483647. On error all privacy tools are set up. onFinally
     * then navigates: only an explicit true opens the consent banner, while false or null goes to
     * the main screen.
     */
    private fun requestConsentBannerAndShowActivity() {
        if(!loadingAnimation.isOpen()) handler.post { loadingAnimation.show() }
        consentBannerManager.requestConsentBanner(object : ConsentBannerRequestCallback {
            override fun onError(e: Throwable?) {
                privacyToolsManager.setupAllTools()
            }

            override fun onFinally(shouldShowBanner: Boolean?) {
                if (shouldShowBanner == true) {
                    finishAndStartConsentBannerActivity()
                } else {
                    finishAndStartMainActivity()
                }
            }
        }, Int.MAX_VALUE.toLong())
    }

    private fun startStoreFinder() {
        val intent = Intent(this@OnboardingActivity, StoreFinderActivity::class.java)
        intent.putExtra("fromOnboarding", true)
        startActivity(intent)
    }

    /**
     * After 7000 ms it dismisses the animation and opens the store finder, whether or not a
     * location arrived in the meantime.
     */
    private fun startStoreFinderDelayed() {
        if (!loadingAnimation.isOpen()) {
            loadingAnimation.show()
        }
        handler.postDelayed(
            {
                loadingAnimation.dismiss()
                startStoreFinder()
            },
            WAIT_FOR_LOCATION
        )
    }

    /**
     * Dismisses a loading animation left open, for example after returning from the store finder.
     * It also resets the auto-pick button's height to wrap its content.
     */
    override fun onResume() {
        super.onResume()
        isOnBoarding = true
        if (loadingAnimation.isOpen()) {
            loadingAnimation.dismiss()
        }
        binding.btnAutoPick.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.btnAutoPick.layoutParams = this
        }
    }

    /**
     * Names the performance trace this screen cancels.
     */
    override fun getCancellingTraces(): List<String> {
        return listOf("splash_start_to_home")
    }

    override fun onBackPressed() {
        onBack()
    }

    /**
     * Pops a fragment shown on top, such as the imprint or terms, and removes its toolbar; with an
     * empty back stack it finishes the activity. Always reports the back press as handled.
     */
    override fun onBack(): Boolean {
        return if (viewManager.backStackCount > 0) {
            viewManager.contextDependentFragmentManager?.popBackStack()
            toolbarHandler.removeToolbar()
            true
        } else {
            finish()
            true
        }
    }

    /**
     * A null location clears the flag.
     */
    override fun onLocationChange(location: Location?) {
        locationSet = !(location == null)
    }

    override fun isToolbarVisible(): Boolean {
        return true
    }

    /**
     * The listener is set again on every start. With a known location it opens the store finder
     * directly; otherwise it goes through handlePermissionRequest.
     */
    override fun onStart() {
        binding.btnAutoPick.setOnClickListener {
            if (locationSet) {
                startStoreFinder()
            } else {
                handlePermissionRequest()
            }
        }
        super.onStart()
    }

    /**
     * Dismisses the loading animation and cancels coroutines running in lifecycleScope while the
     * activity is hidden; the scope itself stays usable.
     */
    override fun onStop() {
        loadingAnimation.dismiss()
        lifecycleScope.coroutineContext.cancelChildren()
        super.onStop()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun getToolbarParentView(): ViewGroup? {
        return findViewById(R.id.root_frame)
    }

    /**
     * Waits with startStoreFinderDelayed only when fine location is granted, isLocationUsable is
     * true and no user location is known yet. For example, granted and usable with a null
     * userLocation waits 7 seconds; a denied permission or an existing location opens the store
     * finder at once.
     */
    override fun getAction(): Action<Void> {
        return object : Action<Void> {
            override fun execute(param: Void?) {
                if (ContextCompat.checkSelfPermission(
                        this@OnboardingActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    == PackageManager.PERMISSION_GRANTED
                    && isLocationUsable
                    && null == userLocationProvider.userLocation
                ) {
                    startStoreFinderDelayed()
                } else {
                    startStoreFinder()
                }
            }
        }
    }

    /**
     * Frame id for this activity's root frame.
     */
    override fun getRootFrame(): Int? {
        return R.id.onbarding_frame
    }

    /**
     * Store updates are received but not used here.
     */
    override fun onNearestStoreChange(storeEntity: StoreEntity?) {
        // NOP
    }

    override fun onNearestStoreCalcChange(calculating: CalcStatus?) {
        // NOP
    }
}
