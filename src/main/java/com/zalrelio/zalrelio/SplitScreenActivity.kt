/*
 * Shows a split screen from which the user can go either to the marketplace or to the store side
 * of the app. After the views are bound, it fills both teasers and wires taps on each wrapper and
 * its fab to navigation. It also shows a loyalty-card button only when both loyalty conditions
 * hold, then posts an in-app review prompt. Choosing the store side starts a performance trace,
 * opens onboarding or the main screen depending on a saved flag, and finishes this activity. The
 * marketplace side leaves this activity on the back stack. The trace overrides name the traces
 * this screen starts and cancels.
 */
package com.zalrelio.zalrelio

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.performance.FirebasePerformanceManager
import com.zalrelio.common.performance.IFirebasePerformanceTrace
import com.zalrelio.common.performance.IFirebasePerformanceTraceCancel
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.ui.customercard.qr.CustomerCardActivity_
import com.zalrelio.zalrelio.databinding.SplitScreenActivityBinding
import com.zalrelio.zalrelio.onboarding.activities.OnboardingActivity_
import com.zalrelio.zalrelio.utils.InAppReviewer
import com.zalrelio.marketplace.ui.MarketplaceMainActivity
import com.zalrelio.uicore.baseview.KlActivity
import com.zalrelio.uicore.navigation.ViewManager
import tracking.PageTracking
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EActivity

@PageTracking(
    featureType = "Onboarding",
    pageName = "",
    pageType = "SplitScreen",
)
@EActivity
open class SplitScreenActivity : KlActivity(),
    IFirebasePerformanceTrace,
    IFirebasePerformanceTraceCancel {
    /**
     * Assigned in onCreate and read by every configure method, so it must be inflated before
     * afterViews runs.
     */
    private lateinit var binding: SplitScreenActivityBinding

    @Bean
    protected open lateinit var inAppReviewer: InAppReviewer

    @Bean
    open lateinit var storeDataCache: StoreDataCache

    @Bean
    protected open lateinit var loyaltyCustomerManager: LoyaltyCustomerManager

    @Bean
    open lateinit var viewManager: ViewManager

    @Bean
    open lateinit var firebasePerformanceManager: FirebasePerformanceManager

    @Bean
    open lateinit var settingsPersister: SettingsPersister


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SplitScreenActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    @AfterViews
    open fun afterViews() {
        configureMarketPlace()
        configureStoreOffers()
        configureLoyaltyCardButton()

        // Posting defers the review prompt to a later main-loop message, so it runs after the
        // current setup has finished.
        Handler(Looper.getMainLooper()).post {
            inAppReviewer.showInAppReview(this, viewManager)
        }
    }

    private fun configureLoyaltyCardButton() {
        val isLoyaltyStore = storeDataCache.isLoyaltyStore

        // Both conditions are required: for example, a loyalty store whose customer is not active
        // gets the button hidden.
        if (isLoyaltyStore && loyaltyCustomerManager.isLoyaltyCustomerActive) {
            binding.loyaltyCardFloatingBtn.setOnClickListener {
                startActivity(
                    CustomerCardActivity_.intent(this@SplitScreenActivity).get()
                )
            }
            binding.loyaltyCardFloatingBtn.show()
        } else {
            binding.loyaltyCardFloatingBtn.hide()
        }
    }

    private fun configureMarketPlace() {
        binding.teaserMarketplace.splitScreenTeaserTitle.text =
            getString(R.string.assortment)
        binding.teaserMarketplace.splitScreenTeaserSubtitle.text =
            getString(R.string.home_delivery)
        binding.splitScreenMarketplaceWrapper.setOnClickListener {
            navigateToMarketPlace()
        }
        binding.teaserMarketplaceFab.fab.setOnClickListener {
            navigateToMarketPlace()
        }
    }

    private fun configureStoreOffers() {
        binding.teaserOffers.splitScreenTeaserTitle.text =
            getString(R.string.store_offers)
        binding.teaserOffers.splitScreenTeaserSubtitle.text =
            getString(R.string.branch_range_detail)

        // Only loyalty stores swap the offers image; in every other case the layout's own image
        // stays.
        if (storeDataCache.isLoyaltyStore) {
            binding.ivTeaserOffers.setImageResource(R.drawable.split_screen_teaser_offers_kcard)
        }

        binding.splitScreenStoreWrapper.setOnClickListener {
            navigateToKApp()
        }
        binding.teaserOffersFab.fab.setOnClickListener {
            navigateToKApp()
        }
    }

    private fun navigateToKApp() {
        // The trace is started before leaving, so it covers the switch into the home flow.
        firebasePerformanceManager.startTraces(listOf("switch_to_home"))
        // Only an explicit false sends the user to onboarding; any other result opens the main
        // screen with isFromSplitActivity set to true.
        val isEmptyRedirectionIntent = settingsPersister.isOnboardingShown() == false
        val activityToStart: Intent =
            if (isEmptyRedirectionIntent) {
                Intent(this, OnboardingActivity_::class.java)
            } else {
                Intent(this, MainActivity_::class.java)
                    .putExtra("isFromSplitActivity", true)
            }
        startActivity(activityToStart)
        // Finishing removes the split screen, so pressing back from the destination does not
        // return here.
        finish()
    }

    private fun navigateToMarketPlace() {
        val intent = Intent(this@SplitScreenActivity, MarketplaceMainActivity::class.java)
        // Unlike the store path, this does not finish, so back returns to the split screen.
        startActivity(intent)
    }

    /**
     * A null root frame, a null toolbar parent and a hidden toolbar tell the base activity that
     * this screen has no shared frame or toolbar.
     */
    override fun getRootFrame(): Int? = null

    override fun getToolbarParentView(): ViewGroup? = null

    override fun isToolbarVisible(): Boolean = false

    /**
     * The trace name this screen reports as its own.
     */
    override fun getScreenTraces(): List<String> = listOf(
        "app_start_to_switch"
    )

    /**
     * The trace name this screen lists for cancelling.
     */
    override fun getCancellingTraces(): List<String> = listOf(
        "app_start_to_home"
    )

    /**
     * True signals to the base activity that the screen trace start is custom.
     */
    override fun getCustomScreenTraceStart(): Boolean = true
}
