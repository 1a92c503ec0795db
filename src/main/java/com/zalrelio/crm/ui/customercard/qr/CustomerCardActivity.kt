/*
 * Hosts the customer card screen. onCreate inflates the layout and, when the launch carries a
 * shortcut extra, starts a performance trace. Each onResume then closes the screen for a
 * logged-out user. Otherwise, if nothing is on the view manager's stack yet and the loyalty
 * customer has a usable extended card number, it shows CustomerCardFragment. The toolbar, root
 * frame and back handling go through the base class hooks and the view manager.
 */
package com.zalrelio.crm.ui.customercard.qr

import android.os.Bundle
import android.view.ViewGroup
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.performance.FirebasePerformanceManager
import com.zalrelio.crm.R
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.databinding.ActivityCustomerCardBinding
import com.zalrelio.crm.facade.CRMFacade
import com.zalrelio.uicore.baseview.KlActivity
import com.zalrelio.uicore.navigation.ViewManager
import zalrelio.com.accountkit.oauth.AuthController
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EActivity

@EActivity
class CustomerCardActivity : KlActivity() {

    @Bean
    protected lateinit var crmFacade: CRMFacade

    @Bean
    protected lateinit var firebasePerformanceManager: FirebasePerformanceManager

    @Bean
    protected lateinit var authController: AuthController

    @Bean
    protected lateinit var featuresManager: FeaturesManager

    @Bean
    protected lateinit var viewManager: ViewManager

    @Bean
    protected lateinit var loyaltyCustomerManager: LoyaltyCustomerManager

    private lateinit var binding: ActivityCustomerCardBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a launch with the shortcut_use_case extra starts the trace; a plain launch or a
        // null intent skips it.
        if ((intent != null) && (intent.getStringExtra("shortcut_use_case") != null)) {
            firebasePerformanceManager.run {
                startTraces(listOf("hard_press_to_qr_code"))
            }
        }

        binding = ActivityCustomerCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()

        // The login check runs on every resume, not just on create, so coming back to this screen
        // after logging out finishes it.
        if (!authController.isLoggedIn()) {
            finish()
        } else if (viewManager.backStackCount < 1) {
            val extendedCardNumber = loyaltyCustomerManager.loyaltyCustomer?.extendedCardNumber
            // A missing loyalty customer, or a null or blank card number, leaves the screen with
            // no fragment.
            if (!extendedCardNumber.isNullOrBlank()) {
                viewManager.showOnTop(CustomerCardFragment())
            }
        }
    }

    override fun isToolbarVisible(): Boolean = true

    override fun getRootFrame(): Int = R.id.content_frame

    /**
     * binding is assigned in onCreate, so this hook relies on onCreate having already run.
     */
    override fun getToolbarParentView(): ViewGroup = binding.rootFrame

    override fun onBackPressed() {
        viewManager.back()
    }
}
