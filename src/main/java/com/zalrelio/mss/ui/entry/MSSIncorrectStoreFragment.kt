/*
 * Shows an incorrect-store screen in one of two modes, chosen by the `changeStore` fragment
 * argument. When true, the screen shows new-store texts and the cached store address. Its primary
 * button stores the nearest store as the home store, calls the delete-basket facade, then
 * navigates with `navigateToNext(4)`. When false, the primary button clears the view stack and
 * switches to the home tab, as back does, and sets the analytics page name. In both modes,
 * "continue anyway" opens an info dialog. That dialog's result returns through a fragment result
 * listener keyed by `WRONG_STORE_DIALOG_REQUEST_KEY`, and confirming it navigates the same way as
 * changing store.
 */
package com.zalrelio.mss.ui.entry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.mss.R
import com.zalrelio.mss.databinding.MssIncorrectStoreLayoutBinding
import com.zalrelio.mss.facade.MSSFacade
import com.zalrelio.mss.ui.helper.dialog.MSSDialogHelper
import com.zalrelio.mss.ui.navigation.MSSEntryNavigationHelper
import com.zalrelio.ui.facade.UiFacade
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.dialog.InfoDialog_
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.common.facade.MSSDeleteBasketFacade
import com.zalrelio.uicore.servicelocator.UICoreFacade_
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.annotation.RuntimeVar
import zalrelio.com.analytics.analytics.annotation.TrackState
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@EFragment
@TrackState(
    featureType = "Mobile Self Scanning",
    pageType = "MSS Store Location Error",
    pageName = "{pageName}"
)
open class MSSIncorrectStoreFragment :
    Fragment(),
    KlFragment,
    BNoBottomBar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton,
    ToolbarModification.TText,
    ToolbarModification.TNavigationIcon,
    ToolbarModification.TCustomElevation,
    KlCustomBackHandling {

    @Bean
    protected lateinit var uiFacade: UiFacade

    @Bean
    protected lateinit var mssDialogHelper: MSSDialogHelper

    @Bean
    protected lateinit var mssFacade: MSSFacade

    @Bean
    protected lateinit var analyticsEventController: AnalyticsEventController

    @Bean
    protected lateinit var viewManager: ViewManager

    @Bean
    protected lateinit var settingsPersister: SettingsPersister

    @Bean
    protected lateinit var mssDeleteBasketFacade: MSSDeleteBasketFacade

    @Bean
    protected lateinit var mssEntryNavigationHelper: MSSEntryNavigationHelper

    @RuntimeVar("pageName")
    var analyticsPageName: String = ""

    /**
     * Defaults to false, which selects the non-mss-store layout and behaviour.
     */
    @FragmentArg
    var changeStore: Boolean = false

    /**
     * Navigates only when the key matches and the result flags a primary click.
     * `Bundle.getBoolean` yields false for a missing key, so cancelling or dismissing without that
     * flag does nothing.
     */
    private fun processFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == WRONG_STORE_DIALOG_REQUEST_KEY && result.getBoolean(
                "Primary Button Clicked"
            )
        ) {
            mssEntryNavigationHelper.navigateToNext(4)
        }
    }

    private fun showWrongStoreErrorDialog() {
        // With no context, neither the dialog nor the analytics state is produced.
        context?.let { context ->
            val dialog = InfoDialog_.builder()
                .title(context.getString(R.string.mss_incorrect_store_pop_up_title))
                .message(context.getString(R.string.mss_incorrect_store_pop_up_subtitle))
                .buttonText(context.getString(R.string.mss_incorrect_store_continue))
                .cancelBtnText(context.getString(R.string.back_button_text))
                .hasCancelBtn(true)
                .hasDismissListener(true)
                .iconId(R.drawable.ic_error_main)
                .requestKey(WRONG_STORE_DIALOG_REQUEST_KEY)
                .build()

            // The listener is registered before showing, with this fragment as lifecycle owner, so
            // the dialog's result reaches `processFragmentResult`. With no fragment manager the
            // dialog is not shown.
            viewManager.contextDependentFragmentManager?.let { fragmentManager ->
                fragmentManager.setFragmentResultListener(
                    WRONG_STORE_DIALOG_REQUEST_KEY,
                    getFragment()
                ) { requestKey: String, result: Bundle ->
                    processFragmentResult(
                        requestKey,
                        result
                    )
                }
                dialog.safeShow(fragmentManager, dialog.tag)
            }
            // Sent whenever a context exists, whether or not a fragment manager was found to show
            // the dialog.
            analyticsEventController.onState("state", "overlay", "MSS Product Scan", "MSS Store Location Error", null)
        }
    }

    private fun changeHomeStore() {
        // Does nothing when the facade is missing or either the store id or zip code is null. Both
        // values are required together.
        uiFacade.storeLocationFacade?.let { storeLocationFacade ->
            val storeCode = storeLocationFacade.getNearestStoreId()
            val zipCode = storeLocationFacade.getNearestStoreZipCode()
            if (storeCode != null && zipCode != null) {
                settingsPersister.setHomeStore(storeCode, zipCode)
            }
        }
    }

    /**
     * Returns true after clearing the view stack and asking the bottom navigation, if present, to
     * go home.
     */
    override fun onBack(): Boolean {
        viewManager.clearViewStack()
        UICoreFacade_.getInstance_(context).bottomNavigation?.goToHome()

        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass view is not used; the binding's root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = MssIncorrectStoreLayoutBinding.inflate(inflater, container, false)

        if (changeStore) {
            context?.let { context ->
                binding.textMessage1.text = context.getString(R.string.mss_incorrect_store_new_store)
                binding.textMessage2.text = context.getString(R.string.mss_incorrect_store_new_store_warning)
                binding.buttonPrimary.text = context.getString(R.string.mss_incorrect_store_change_store)
                binding.textStoreAddress.run {
                    visible()
                    // Formats the street, zip code and city from `StoreDataCacheProxy` into one
                    // address string.
                    text = context.getString(
                        R.string.mss_incorrect_store_home_store_address,
                        StoreDataCacheProxy.street,
                        StoreDataCacheProxy.zipCode,
                        StoreDataCacheProxy.city
                    )
                }
            }

            // The order matters: the home store is saved first, then the basket is deleted, then
            // navigation happens.
            binding.buttonPrimary.setOnClickListener {
                changeHomeStore()
                mssDeleteBasketFacade()
                mssEntryNavigationHelper.navigateToNext(4)
            }
        } else {
            // Same steps as `onBack`, so the button and the back action both leave for home.
            binding.buttonPrimary.setOnClickListener {
                viewManager.clearViewStack()
                UICoreFacade_.getInstance_(context).bottomNavigation?.goToHome()
            }
            analyticsPageName = "non-mss store"
        }

        // Wired in both modes.
        binding.buttonContinueAnyway.setOnClickListener {
            showWrongStoreErrorDialog()
        }

        return binding.root
    }

    override fun isAnimated() = false

    /**
     * The tag is the runtime class's simple name, so a subclass gets its own tag.
     */
    override fun getFragmentTag(): String = javaClass.simpleName

    override val toolbarText: String get() = getString(R.string.mss_confirm_store_title)

    override val toolbarTextColor get() = R.color.kis_secondary_dark_grey

    override val backButton: Int? get() = R.drawable.mss_back_button

    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener? get() = null

    /**
     * Zero elevation for the toolbar on this screen.
     */
    override val customElevation get() = 0

    override fun getFragment(): Fragment = this
}
