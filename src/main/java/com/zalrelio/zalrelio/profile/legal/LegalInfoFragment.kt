/*
 * Builds the legal information screen. When the view is created, it sets up the toolbar and
 * assembles a list of SubItem entries, each tied to a title, a view id and an action that opens a
 * legal document. Terms of use, privacy and licenses are always listed. Loyalty, mobile payment,
 * self-scanning, e-mobility and umbrella entries depend on flags from StoreDataCache,
 * CountryConfigDao and EMobilityEnabledUseCase. The finished list is handed once to the SubModule
 * in the binding. Invoking an entry opens its URL in one of three places: a nav-graph web view
 * when profile V2 is on, a GenericWebViewFragment shown through ViewManager otherwise, or a
 * browser Custom Tab.
 */
package com.zalrelio.zalrelio.profile.legal

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.model.countryConfig.UmbrellaWrapper
import com.zalrelio.common.model.emobility.EmobilityWrapper
import com.zalrelio.dao.CountryConfigDao
import com.zalrelio.echarge.usecase.EMobilityEnabledUseCase
import com.zalrelio.zalrelio.GenericWebViewFragment
import com.zalrelio.zalrelio.LicenseActivity_
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.FragmentLegalInfoBinding
import com.zalrelio.zalrelio.view.root.usecase.ProfileV2FeatureManager
import com.zalrelio.mpay.facade.MPayFacade_
import com.zalrelio.profile.data.SubItem
import com.zalrelio.profile.sublegacy.SubModule
import com.zalrelio.ui.toolbar.compose.initToolbar
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.webviewfeature.impl.ClickAndReserveWebViewService

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment containing legal information acquired from url's provided by the country config
 */
@AndroidEntryPoint
open class LegalInfoFragment : Hilt_LegalInfoFragment(), KlFragment, LoyaltyButtonRenderer.NoLoyaltyCardButton,
    ToolbarModification.TCustomToolbar, BNoBottomBar {

    /**
     * Holds the layout inflated in onCreateView. Every later access uses safe calls, so toolbar
     * setup and the list hand-off are skipped while it is null.
     */
    private var binding: FragmentLegalInfoBinding? = null

    @JvmField
    protected var subModule: SubModule? = null

    @Inject
    internal lateinit var viewManager: ViewManager

    @Inject
    internal lateinit var clickAndReserveWebViewService: ClickAndReserveWebViewService

    @Inject
    internal lateinit var countryConfigDao: CountryConfigDao

    @Inject
    internal lateinit var storeDataCache: StoreDataCache

    @Inject
    internal lateinit var profileV2FeatureManager: ProfileV2FeatureManager

    /**
     * Inflates without attaching to the container, because the fragment framework attaches the
     * returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FragmentLegalInfoBinding.inflate(inflater, container, false).apply { binding = this }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs before the toolbar setup, so the list is built even when the binding has no
        // toolbar.
        init()
        binding?.toolbar?.let {
            // The V2 flag only chooses the top padding, 0.dp with V2 and 48.dp otherwise. Back
            // taps go through the activity's OnBackPressedDispatcher.
            val isV2Enabled = profileV2FeatureManager.isV2Enabled()
            it.initToolbar(
                title = getString(R.string.legal_info),
                topPadding = if (isV2Enabled) 0.dp else 48.dp,
                onBackClick = { activity?.onBackPressedDispatcher?.onBackPressed() }
            )
        }
    }

    /**
     * Items are appended in a fixed order and passed as one list, so the position of each add call
     * decides where the entry sits. Entries added without a URL check are listed even when their
     * URL is null, and their action then does nothing.
     */
    protected fun init() {
        val items = mutableListOf<SubItem>()

        // Read once and reused by the three loyalty blocks below.
        val isLoyaltyCountry = storeDataCache.isLoyaltyStore

        items.add(
            createOnlineItem(
                url = countryConfigDao.countryConfigForHomeStore
                    ?.legalInformation?.termsConditions?.url,
                titleId = R.string.terms_of_use,
                analyticsName = "terms of use",
                viewId = R.id.terms_root
            )
        )

        items.add(
            createOnlineItem(
                url = countryConfigDao.countryConfigForHomeStore
                    ?.legalInformation?.privacyPolicy?.url,
                analyticsName = "data privacy",
                titleId = R.string.privacy,
                viewId = R.id.privacy_root
            )
        )

        // The only entry that starts a local activity instead of opening a URL.
        items.add(SubItem(stringId = R.string.licenses, viewId = R.id.licenses_root) {
            LicenseActivity_.intent(context).start()
        })

        if (isLoyaltyCountry) {
            items.add(
                createOnlineItem(
                    url = countryConfigDao.countryConfigForHomeStore
                        ?.loyalty?.termsAndConditions?.url,
                    titleId = R.string.k_card_terms,
                    analyticsName = "loyalty terms of use",
                    viewId = R.id.k_card_terms_root
                )
            )

            items.add(
                createOnlineItem(
                    url = countryConfigDao.countryConfigForHomeStore
                        ?.loyalty?.dataProtection?.url,
                    analyticsName = "loyalty data privacy",
                    titleId = R.string.k_card_privacy,
                    viewId = R.id.k_card_privacy_root
                )
            )

            // Unlike the two loyalty entries above, this one is added only when the URL is
            // non-null. A blank URL is still added, but its action then does nothing.
            countryConfigDao.countryConfigForHomeStore?.loyalty?.profilingLoyalty?.url?.let { url ->
                items.add(
                    createOnlineItem(
                        url = url,
                        titleId = R.string.profiling_loyalty_terms,
                        analyticsName = "loyalty profiling terms",
                        viewId = R.id.coupons_terms_root
                    )
                )
            }
        }

        // The URL comes from the MPay facade rather than the country config, and this is the only
        // entry opened as a Custom Tab.
        if (storeDataCache.isMobilePaymentAvailable) {
            items.add(
                createOnlineItem(
                    url = MPayFacade_.getInstance_(context).countryConfigFacade?.mPayTermsUrl,
                    titleId = R.string.mpay_terms,
                    analyticsName = "mpay terms",
                    viewId = R.id.kpay_root,
                    openAsCustomTab = true
                )
            )
        }

        if (storeDataCache.isSelfScanningStoreSelected) {
            items.add(
                createOnlineItem(
                    url = countryConfigDao.countryConfigForHomeStore
                        ?.legalInformation?.mobileSelfScanning?.url,
                    titleId = R.string.mss_terms,
                    analyticsName = "self scanning terms",
                    viewId = R.id.k_scan_root
                )
            )
        }

        // Added only when the URL is non-null and not blank, so the entry always has something to
        // open.
        if (isLoyaltyCountry) {
            countryConfigDao.countryConfigForHomeStore?.loyalty?.partnerBenefitsTCs?.url
                ?.takeIf { it.isNotBlank() }?.let {
                    items.add(
                        createOnlineItem(
                            url = countryConfigDao.countryConfigForHomeStore?.loyalty?.partnerBenefitsTCs
                                ?.url,
                            titleId = R.string.partner_benefits_terms,
                            analyticsName = "partner benefits terms",
                            viewId = R.id.partner_benefits_terms_root
                        )
                    )
                }
        }

        // Same rule as the partner benefits block: no entry is added for a null or blank URL.
        if (isLoyaltyCountry) {
            countryConfigDao.countryConfigForHomeStore?.loyalty?.microgameTCs?.url
                ?.takeIf { it.isNotBlank() }?.let {
                    items.add(
                        createOnlineItem(
                            url = countryConfigDao.countryConfigForHomeStore?.loyalty?.microgameTCs
                                ?.url,
                            titleId = R.string.microgame_terms,
                            analyticsName = "microgame terms",
                            viewId = R.id.microgame_terms_root
                        )
                    )
                }
        }
        // Both helpers append to the same list, so e-mobility entries always come before umbrella
        // entries.
        addEMobilitySubItem(items, countryConfigDao.countryConfigForHomeStore?.emobility)

        addUmbrellaSubItem(items, countryConfigDao.countryConfigForHomeStore?.umbrella)

        // Hands the finished list to the layout's SubModule in one call. Nothing is added
        // afterwards.
        binding?.subModule?.init(items)
    }

    private fun addEMobilitySubItem(
        items: MutableList<SubItem>,
        emobility: EmobilityWrapper?
    ) {
        // The use case instance is invoked as a function. When it returns true, both entries are
        // added even if emobility is null, and in that case their actions do nothing.
        if (EMobilityEnabledUseCase.getInstance()()) {
            items.add(
                createOnlineItem(
                    url = emobility?.termsConditions?.url,
                    titleId = R.string.emobility_terms,
                    analyticsName = "emobility terms",
                    viewId = R.id.emobility_terms_root
                )
            )

            items.add(
                createOnlineItem(
                    url = emobility?.privacyPolicy?.url,
                    titleId = R.string.emobility_privacy_policy,
                    analyticsName = "emobility privacy policy",
                    viewId = R.id.emobility_privacy_policy_root
                )
            )
        }
    }

    private fun addUmbrellaSubItem(items: MutableList<SubItem>, umbrella: UmbrellaWrapper?) {
        // Comparing with true treats both a null wrapper and a null flag as disabled, and it
        // smart-casts umbrella to non-null inside the block.
        if (umbrella?.enabled == true) {
            items.add(
                createOnlineItem(
                    url = umbrella.termsConditions?.url,
                    titleId = R.string.umbrella_terms,
                    analyticsName = "umbrella terms",
                    viewId = R.id.umbrella_terms_root
                )
            )
            items.add(
                createOnlineItem(
                    url = umbrella.privacyPolicy?.url,
                    titleId = R.string.umbrella_privacy_policy,
                    analyticsName = "umbrella privacy policy",
                    viewId = R.id.umbrella_privacy_policy_root
                )
            )
        }
    }

    /**
     * The returned SubItem carries a lambda that captures url, titleId, analyticsName and
     * openAsCustomTab. The checks inside run each time the action is invoked, not while the list
     * is built, so the V2 flag is read at invocation time.
     */
    private fun createOnlineItem(
        url: String?,
        @StringRes titleId: Int,
        analyticsName: String,
        @IdRes viewId: Int,
        openAsCustomTab: Boolean = false
    ) = SubItem(
        stringId = titleId,
        viewId = viewId
    ) {
        url?.let {
            if (it.isNotBlank()) {
                // Example: the MPay entry passes openAsCustomTab = true and goes to openCustomTab.
                // Every other entry takes one of the two in-app web view paths below.
                if (!openAsCustomTab) {
                    if (profileV2FeatureManager.isV2Enabled()) {
                        // V2 path: navigates through the nav graph, with the URL, title resource,
                        // back icon and zero toolbar padding in a bundle. analyticsName is not
                        // passed on this path.
                        findNavController().navigate(
                            resId = R.id.action_legalInfoFragment_to_genericWebViewFragment,
                            args = bundleOf(
                                "url" to it,
                                "toolbar_title" to titleId,
                                "toolbar_back_icon" to R.drawable.ic_arrow_back_black_24dp,
                                "opened_with_nav" to true,
                                "toolbar_padding" to 0
                            )
                        )
                    } else {
                        // Non-V2 path: pushes a new GenericWebViewFragment through ViewManager.
                        // This is the only place where analyticsName is used.
                        viewManager.showOnTop(
                            GenericWebViewFragment.newInstance(
                                url = it,
                                toolbarTitle = titleId,
                                analyticsName = analyticsName
                            )
                        )
                    }
                } else {
                    openCustomTab(it)
                }
            }
        }
    }

    /**
     * Builds and launches a Custom Tab with a white toolbar and a dark grey secondary toolbar. The
     * tab shows the page title, lets the URL bar hide on scroll, and uses the back-arrow bitmap as
     * its close button.
     */
    private fun openCustomTab(url: String): CustomTabsIntent.Builder {
        // Passing null means no CustomTabsSession is attached to the tab.
        val builder = CustomTabsIntent.Builder(null)

        val colorSchemeParams = CustomTabColorSchemeParams
            .Builder()
            .setToolbarColor(ContextCompat.getColor(requireContext(), R.color.kis_white))
            .setSecondaryToolbarColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.kis_secondary_dark_grey
                )
            )
            .build()

        builder.setDefaultColorSchemeParams(colorSchemeParams)
        builder.setUrlBarHidingEnabled(true)
        builder.setShowTitle(true)
        builder.setCloseButtonIcon(
            BitmapFactory.decodeResource(
                resources,
                R.drawable.ic_arrow_back_black_24dp
            )
        )

        val customTabsIntent = builder.build()

        // requireContext throws if the fragment is no longer attached when the action runs.
        customTabsIntent.launchUrl(requireContext(), Uri.parse(url))

        return builder
    }

    /**
     * KlFragment hooks: the fragment returns itself, uses its class simple name as its tag and
     * disables animation.
     */
    override fun getFragment(): LegalInfoFragment = this

    override fun getFragmentTag(): String = LegalInfoFragment::class.java.simpleName

    override fun isAnimated(): Boolean = false

    /**
     * Builds a new Toolbar_ with GONE visibility each time the getter is read. The visible toolbar
     * is the one from the binding, set up in onViewCreated.
     */
    override val customToolbar: Toolbar
        get() = Toolbar_.build(context).apply {
            visibility = View.GONE
        }
}
