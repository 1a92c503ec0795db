/*
 * Shows an editable settings section for one loyalty group of the current loyalty customer and
 * saves the changes. After the views are bound, init renders a dynamic form from the group
 * definition, pre-filled with the customer's stored user data and permissions. It also registers
 * the fragment as the validation listener, so the save button follows the form's validity.
 * Pressing save merges the form input and permissions into the fragment's maps, builds an update
 * payload and sends it through the updater, with a loading animation while it runs and a snackbar
 * on error.
 */
package com.zalrelio.crm.ui.settings

import analytics.AnalyticsEventController
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zalrelio.common.model.loyalty.Group
import com.zalrelio.common.model.loyalty.LoyaltyConfigWrapper
import com.zalrelio.common.model.loyalty.Permission
import com.zalrelio.crm.R
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.customer.networking.LoyaltyCustomerUpdater
import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity
import com.zalrelio.crm.ui.join.dynamicform.DynamicFormsRenderer
import com.zalrelio.crm.ui.join.dynamicform.ValidationListener
import com.zalrelio.crm.ui.join.promoteregistration.LoyaltyCouponsDisclaimerView
import com.zalrelio.crm.ui.join.promoteregistration.LoyaltyDisclaimerView
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.NoBottomBarDefaults
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.util.StringUtils
import zalrelio.com.business.BaseWorker
import java.net.MalformedURLException
import java.util.concurrent.TimeoutException
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg
import org.androidannotations.annotations.InstanceState
import org.androidannotations.annotations.ViewById

@EFragment(R.layout.kis_fragment_loyalty_section)
open class SettingsLoyaltySectionFragment : Fragment(), KlFragment, ToolbarModification.TText, ToolbarModification.TNavigationIcon, BNoBottomBar, ValidationListener {

    @ViewById(R.id.dynamicForms)
    protected lateinit var dynamicForms: LinearLayout

    @Bean
    protected lateinit var dynamicFormsRenderer: DynamicFormsRenderer

    @FragmentArg
    @InstanceState
    protected var groupData: Group? = null

    @FragmentArg
    @InstanceState
    protected var legalInformation: String? = null

    @ViewById(R.id.legalUserInfoText)
    protected lateinit var legalUserInfoText: TextView

    @Bean
    protected lateinit var loadingAnimation: KLLoadingAnimation

    @ViewById(R.id.loyaltyCouponsDisclaimer)
    protected lateinit var loyaltyCouponsDisclaimer: LoyaltyCouponsDisclaimerView

    @Bean
    protected lateinit var loyaltyCustomerManager: LoyaltyCustomerManager

    @Bean
    protected lateinit var loyaltyCustomerUpdater: LoyaltyCustomerUpdater

    @Bean
    protected lateinit var loyaltyPermissionHelper: LoyaltyPermissionHelper

    @Bean
    protected lateinit var analyticsEventController: AnalyticsEventController

    /**
     * Permissions keyed by string, built from the customer's permissions in init and merged with
     * the form's permissions on each save; it stays null when there is no loyalty customer.
     */
    private var permissions: HashMap<String, Permission>? = null

    @ViewById(R.id.privacyHintDisclaimer)
    protected lateinit var privacyHintDisclaimer: LoyaltyDisclaimerView

    @ViewById(R.id.saveButton)
    protected lateinit var saveButton: Button

    @Bean
    protected lateinit var snackbarManager: KSnackbarManager

    /**
     * Accumulates form input across saves: putAll overwrites existing keys but never removes any.
     */
    private val userData = HashMap<String, String>()

    @AfterViews
    fun init() {
        privacyHintDisclaimer.init()
        // True only when the group's opt-in permission list has an entry of the profiling type; a
        // null group, opt-in or list gives false.
        val profilingNeeded = groupData?.groupOptIn?.permission?.find { it.type == LoyaltyConfigWrapper.PROFILING_LOYALTY } != null
        if (loyaltyPermissionHelper.isLoyaltyProfilingLinkAvailable() && profilingNeeded) {
            loyaltyCouponsDisclaimer.visibility = View.VISIBLE
            loyaltyCouponsDisclaimer.init()
        }
        // Without a loyalty customer nothing is rendered and no validation listener is set, so the
        // save button stays disabled.
        loyaltyCustomerManager.loyaltyCustomer?.let {
            permissions = loyaltyPermissionHelper.transformPermissionsList(it.permissions)
            groupData?.let { group ->
                analyticsEventController.trackEvent("state", "", "Profile", "User " + groupData?.groupName, null)
                // The form is rendered only when group data was passed in, but the validation
                // listener and legal text below are set either way.
                dynamicFormsRenderer.render(dynamicForms, group, getSavedValues(it), permissions)
            }
            dynamicFormsRenderer.setValidationListener(this)
            if (StringUtils.isNotBlank(legalInformation)) {
                legalUserInfoText.text = legalInformation
                legalUserInfoText.visibility = View.VISIBLE
            }
        }

        // The button stays disabled until onValidated reports valid input, and it is disabled
        // again after a successful save.
        saveButton.isEnabled = false
        saveButton.setOnClickListener {
            collectUserInput()
            loyaltyCustomerUpdater.doWork(getUpdateCustomerData(), object : BaseWorker.ResultCallback<Void> {
                override fun onStartFetch() {
                    loadingAnimation.show()
                }

                override fun onResult(result: Void?) {
                    loadingAnimation.dismiss()
                    saveButton.isEnabled = false
                }

                override fun onError(error: Exception) {
                    loadingAnimation.dismiss()
                    // The flag passed first is false for a timeout or a malformed URL and true for
                    // every other error; the updater and this callback are passed along with it.
                    snackbarManager.showGenericSnackBar((error !is TimeoutException && error !is MalformedURLException), loyaltyCustomerUpdater, this)
                }

            })
        }
    }

    private fun collectUserInput() {
        userData.putAll(dynamicFormsRenderer.getUserInput())
        permissions?.putAll(dynamicFormsRenderer.permissions)
    }

    /**
     * Copies only entries whose name and value are both non-null, so a field named "city" with a
     * null value is skipped; if two entries share a name, the later one wins.
     */
    private fun getSavedValues(profile: LoyaltyCustomerEntity): HashMap<String, String> {
        val data = HashMap<String, String>()
        profile.userData?.forEach { wrapper ->
            wrapper.value?.let { value ->
                wrapper.name?.let { name ->
                    data[name] = value
                }
            }
        }

        return data
    }


    /**
     * Copying userData keeps the "permissions" key out of the field, and a form field named
     * "permissions" would be replaced here. For example, userData {"zip":"1000"} with two
     * permissions gives a map holding zip and a collection of those two permissions. A null
     * permissions map sends an empty list.
     */
    private fun getUpdateCustomerData(): HashMap<String, Any> {
        val data = HashMap<String, Any>(userData)
        data["permissions"] = permissions?.values ?: ArrayList<Permission>()
        return data
    }

    /**
     * Falls back to an empty title when no group was passed.
     */
    override val toolbarText: String
        get() = groupData?.groupName ?: ""

    override val toolbarTextColor: Int
        get() = R.color.kis_secondary_dark_grey


    override val backButton: Int?
        get() = R.drawable.ic_arrow_back_black_24dp

    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener?
        get() = null

    override fun isAnimated(): Boolean = false

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = SettingsLoyaltySectionFragment::class.java.simpleName

    override fun loadData() {
        //nothing to do
    }

    override fun showBottomBar(): Boolean {
        return NoBottomBarDefaults.showBottomBar(this)
    }

    /**
     * The renderer calls this as the form's validity changes, and it is the only place that
     * enables saving.
     */
    override fun onValidated(isValid: Boolean) {
        saveButton.isEnabled = isValid
    }
}
