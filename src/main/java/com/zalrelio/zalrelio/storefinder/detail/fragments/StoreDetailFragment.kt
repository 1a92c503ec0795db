/*
 * Shows one store's details and lets the user call it, route to it, rate it, or set it as the home
 * store. onCreate reads the store id and two origin flags from the arguments. onViewCreated asks
 * the view model for the store, and a collector started in onCreateView turns each loading,
 * success or error state into a Compose overlay or a call to configureUI. configureUI saves the
 * entity in mStoreEntity, and the button handlers, the toolbar text and isMyHomeStore all read it,
 * so they do nothing useful until a success state has arrived.
 */
package com.zalrelio.zalrelio.storefinder.detail.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.EaseInOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.cbl.persistence.store.ReorgHelper
import com.zalrelio.common.model.countryConfig.CountryConfigWrapper
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.common.sync.service.OpeningHourService
import com.zalrelio.dao.CountryConfigDao
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.StoreDetailFragmentBinding
import com.zalrelio.zalrelio.storefinder.detail.viewmodel.StoreDetailState
import com.zalrelio.zalrelio.storefinder.detail.viewmodel.StoreDetailViewModel
import com.zalrelio.zalrelio.storefinder.main.activities.StoreFinderActivity
import com.zalrelio.zalrelio.tip.leafletv2.utils.LeafletCacheManager
import com.zalrelio.ui.compose.animation.rotateWithAnimation
import com.zalrelio.ui.dialog.compose.KAppDialogContent
import com.zalrelio.ui.dialog.compose.KAppDialogParams
import com.zalrelio.ui.util.isFontScalingActive
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.util.gone
import com.zalrelio.uicore.util.visible
import com.zalrelio.util.DateUtil
import com.zalrelio.util.isNetworkConnected
import com.zalrelio.util.isReadyForInvocation
import com.zalrelio.util.logging.RemoteLogger
import dagger.hilt.android.AndroidEntryPoint
import zalrelio.com.analytics.analytics.AnalyticsEventController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.FormatFlagsConversionMismatchException
import javax.inject.Inject

@AndroidEntryPoint
class StoreDetailFragment : Hilt_StoreDetailFragment(R.layout.store_detail_fragment), KlFragment,
    ToolbarModification.TText, ToolbarModification.TNavigationIcon, BNoBottomBar {

    /**
     * These are lateinit, so reading any of them before injection throws.
     */
    @Inject lateinit var mReorgHelper: ReorgHelper
    @Inject lateinit var mRemoteLogger: RemoteLogger
    @Inject lateinit var mViewManager: ViewManager
    @Inject lateinit var mCountryConfigDao: CountryConfigDao
    @Inject lateinit var mSettingsPersister: SettingsPersister
    @Inject lateinit var mAnalyticsEventController: AnalyticsEventController
    private var _binding: StoreDetailFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the `!!` throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val viewModel: StoreDetailViewModel by viewModels()

    /**
     * Set only by configureUI and cleared in onDestroyView. It is null until the first success
     * state with an entity.
     */
    private var mStoreEntity: StoreEntity? = null
    /**
     * Passed unchanged, possibly null, to fetchStoreDetails, both when the view is created and on
     * the error screen's retry.
     */
    private var storeId: String? = null
    /**
     * The two origin flags decide requestCode; fromMore wins if both are set.
     */
    private var fromMore = false
    private var fromHome = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, both flags stay false and storeId stays null.
        arguments?.let {
            fromMore = it.getBoolean(FROM_MORE)
            fromHome = it.getBoolean(FROM_HOME)
            storeId = it.getString(STORE_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = StoreDetailFragmentBinding.inflate(inflater, container, false)
        // The collector is bound to the view lifecycle, so it is cancelled when the view is
        // destroyed and starts again with each new view. collectLatest cancels the handler for an
        // older state when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.storeResult.collectLatest { result ->
                when (result) {
                    is StoreDetailState.Success -> {
                        // A success state that carries a null entity is ignored, so the loading
                        // overlay stays visible.
                        result.storeEntity?.let {
                            handleLoading(false)
                            configureUI(it)
                        }
                    }
                    is StoreDetailState.Loading -> handleLoading(true)
                    is StoreDetailState.Error -> {
                        handleLoading(false)
                        showError()
                    }
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        mStoreEntity = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this fragment from the back stack loads the
        // store again.
        viewModel.fetchStoreDetails(storeId)
        binding.btnRoute.setOnClickListener { onRouteIconClicked() }
        // This listener only lasts until configureHomeButton runs. In the enabled-country branch
        // it is replaced by handleHomeStoreButtonClick, and for an unsupported country with a URL
        // it is replaced by opening that URL. In the other cases it stays and restyles the button
        // again.
        binding.btnSetHomeStore.setOnClickListener { configureHomeButton() }
        binding.btnRateStore.setOnClickListener { rateStore() }
        binding.btnCall.setOnClickListener { call() }
    }

    private fun call() {
        // Does nothing without an entity or phone number. ACTION_DIAL only opens the dialer with
        // the number filled in; it does not place the call.
        mStoreEntity?.phone?.let { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))) }
    }

    /**
     * The button is made visible and font-scaling adjusted before the entity check, so it shows
     * even when no store is loaded. Branch order matters: a reorg store wins over an enabled
     * country. Example: if countryConfig is null, the url argument becomes the not-available text,
     * and configureUnsupportedCountry then disables the button.
     */
    private fun configureHomeButton() {
        binding.btnSetHomeStore.visible()
        val countryConfig = readConfig()
        val ctx = context
        // With font scaling on, the label may use two lines and the height wraps, so the larger
        // text fits.
        if (ctx != null && ctx.isFontScalingActive()) {
            binding.btnSetHomeStore.isSingleLine = false
            binding.btnSetHomeStore.maxLines = 2
            val params = binding.btnSetHomeStore.layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.btnSetHomeStore.layoutParams = params
        }
        val entity = mStoreEntity ?: return
        when {
            // Only the text and tint change here; the listener and text color stay as they were.
            mReorgHelper.isReorg(entity) -> {
                binding.btnSetHomeStore.setText(R.string.reorg_detail_text)
                binding.btnSetHomeStore.backgroundTintList = ContextCompat.getColorStateList(requireContext(),
                    R.color.kis_lighter_grey)
            }
            countryConfig?.enabled == true -> {
                binding.btnSetHomeStore.setTextColor(requireContext().getColor(R.color.kis_white))
                binding.btnSetHomeStore.backgroundTintList = ColorStateList.valueOf(requireContext().getColor(R.color.kis_red))
                binding.btnSetHomeStore.text = getString(
                    when (isMyHomeStore()) {
                        true -> R.string.change_store
                        else -> R.string.pick_as_main_store
                    }
                )
                binding.btnSetHomeStore.setOnClickListener {
                    handleHomeStoreButtonClick()
                }
            }
            else -> {
                configureUnsupportedCountry(entity.country, countryConfig?.url ?: getString(
                    R.string.not_available)
                )
            }
        }
    }

    private fun rateStore() {
        // The analytics event is sent even when no feedback URL exists. With no entity loaded, the
        // page name becomes "stores:null:feedback".
        mAnalyticsEventController.trackStationaryPageVisit("action",
            "stores:" + mStoreEntity?.storeId + ":feedback", getFeatureType(),
            getPageType(), null)
        // The feedback URL comes from the home store's country config, not from the config of the
        // store shown here.
        val config = mCountryConfigDao.countryConfigForHomeStore
        config?.feedbackUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    private fun getFeatureType(): String = "stores"

    private fun getPageType() = "content-detail"

    private fun readConfig(): CountryConfigWrapper? {
        // Looks up the config by the shown store's country; a null country is passed through as
        // null.
        return mCountryConfigDao.findCountryByCountryCode(mStoreEntity?.country, null)
    }

    private fun configureInfoView() {
        val storeEntity = mStoreEntity ?: return
        // The info view is shown whenever the early-open flag is true. It is only filled in when
        // firstOpen is not blank, and the date argument is null if parsing fails.
        if (storeEntity.isStoreEarlyOpen() == true) {
            binding.infoView.visibility = View.VISIBLE
            val firstOpen = storeEntity.firstOpen
            if (!firstOpen.isNullOrBlank()) {
                val date = DateUtil.tryParseDate(firstOpen)
                binding.infoView.bind(
                    getString(R.string.store_early_open_message,
                        date?.let { DateUtil.getLongDate(it) }),
                    getString(R.string.store_early_open_title), false, null, null, null, null)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun configureUI(storeEntity: StoreEntity?) {
        if (storeEntity == null) return
        mStoreEntity = storeEntity
        binding.storeDetailScrollView.visible()
        configureInfoView()
        val openingHourService = OpeningHourService()
        // Regular and special hours are parsed together for the summary text; the special list
        // below is shown only when the converted list is non-empty.
        val parseOpeningHour = openingHourService.parseOpeningHour(
            storeEntity.openingHours,
            storeEntity.specialOpeningHours, requireContext())
        val convertSpecialOpeningHourToDto = openingHourService
            .convertSpecialOpeningHourToDto(storeEntity.specialOpeningHours)
        binding.openingHours.setOpeningHourText(parseOpeningHour)
        if (convertSpecialOpeningHourToDto != null && convertSpecialOpeningHourToDto
                .isNotEmpty()) {
            binding.specialOpeningHours.visibility = View.VISIBLE
            binding.specialOpeningHours.setTitle(getString(R.string.special_opening_times))
            binding.specialOpeningHours.setSpecialDates(convertSpecialOpeningHourToDto)
        } else {
            binding.specialOpeningHours.visibility = View.GONE
        }
        openingHourService.configureOpeningTextView(requireContext(), storeEntity,
            binding.openNowText, null)
        val company = storeEntity.company
        // Only FormatFlagsConversionMismatchException is caught, and it is ignored; the disclaimer
        // keeps whatever state it had reached and the rest of the setup continues.
        try {
            if (company != null) {
                context?.let {
                    if (it.isFontScalingActive()) {
                        // 220 dp is converted to pixels for the current density; for example,
                        // density 2.0 gives 440 px.
                        val heightInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            220f, resources.displayMetrics).toInt()
                        val params = binding.disclaimer.layoutParams
                        params.height = heightInPx
                        binding.disclaimer.layoutParams = params
                    }
                }
                binding.disclaimer.visibility = View.VISIBLE
                // The fourth format argument falls back to company.office when city is null.
                val responsibleString = String.format(getString(R.string.responsible_for_offers),
                    company.name, company.street, company.zip,
                    company.city ?: company.office)
                binding.disclaimer.text = formatDisclaimer(responsibleString)
            } else {
                val dimensionPixelOffset = resources.getDimensionPixelOffset(R.dimen.store_detail_scroll_view_padding)
                // With no disclaimer, bottom padding is added and clipToPadding is turned off, so
                // the content can scroll through the padded area.
                binding.storeDetailScrollView.setPadding(0,0,0,dimensionPixelOffset)
                binding.storeDetailScrollView.clipToPadding = false
                binding.disclaimer.visibility = View.GONE
            }
        } catch (ignored: FormatFlagsConversionMismatchException) {
        }
        if (isMyHomeStore()) {
            // The "my store" label is only ever shown here, never hidden again.
            binding.myStoreText.visibility = View.VISIBLE
        }
        prepareStoresAndServices()
        // Zip code and city are joined with one space; a null field appears as the text "null".
        binding.textAddress.text = storeEntity.zipcode + " " + storeEntity.city
        binding.textStreet.text = storeEntity.street
        configureHomeButton()
    }

    private fun configureUnsupportedCountry(countryIso: String?, url: String?) {
        // The button is disabled when the URL is blank or contains the not-available text.
        // Otherwise it opens the URL, and its label is the go-to text plus the lowercase ISO code
        // (for example "DE" becomes "de"). Both branches end with white text on medium grey.
        when {
            url.isNullOrBlank() || url.contains(getString(R.string.not_available)) -> {
                binding.btnSetHomeStore.text = getString(R.string.not_available)
                binding.btnSetHomeStore.isEnabled = false
            }
            else -> {
                binding.btnSetHomeStore.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                binding.btnSetHomeStore.isEnabled = true
                binding.btnSetHomeStore.text = getString(R.string.goToZalrelio) + countryIso?.lowercase()
            }
        }
        binding.btnSetHomeStore.setTextColor(ContextCompat.getColor(requireContext(), R.color.kis_white))
        binding.btnSetHomeStore.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.kis_medium_grey))
    }

    private fun formatDisclaimer(disclaimer: String): Spannable {
        // Bolds the first line of the text; with no newline, the whole text is bold. For example,
        // "Name\nStreet" bolds characters 0 to 4.
        val spannable = SpannableString(disclaimer)
        val disclaimerSplit = disclaimer.split("\n")
        if (disclaimerSplit.isNotEmpty()) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, disclaimerSplit[0].length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    @Composable
    private fun ErrorState(noInternet: Boolean) {
        KAppDialogContent(
            modifier = Modifier
                .fillMaxHeight()
                .padding(top = 40.dp),
            params = KAppDialogParams(
                icon = painterResource(R.drawable.ic_error_main),
                title = if (noInternet) stringResource(R.string.log_in_no_internet_title)
                else stringResource(R.string.oops_something_went_wrong),
                description = if (noInternet) stringResource(R.string.log_in_no_internet_description)
                else "",
                primaryButtonText = stringResource(R.string.log_in_error_button),
                onPrimaryButtonClick = { viewModel.fetchStoreDetails(storeId) },
            ),
            true
        )
    }

    @Composable
    private fun LoadingState() {
        Column(
            modifier = Modifier.Companion.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_loading),
                contentDescription = null,
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp)
                    .align(Alignment.CenterHorizontally)
                    .rotateWithAnimation(cycleDuration = 1500,
                        easing = EaseInOut),
            )
        }
    }

    private fun onRouteIconClicked() {
        // Needs both coordinates. The intent is limited to one package and is started only if an
        // activity resolves it; otherwise the tap does nothing.
        val storeEntity = mStoreEntity ?: return
        if (storeEntity.latitude != null && storeEntity.longitude != null) {
            val gmmIntentUri: Uri =
                Uri.parse("google.navigation:q=" + storeEntity.latitude + "," + storeEntity.longitude)
            val intent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            intent.setPackage("com.google.android.apps.maps")
            if (activity?.let { intent.resolveActivity(it.packageManager) } != null) {
                startActivity(intent)
            }
        }
    }

    /**
     * Read when the store finder is opened for a result, so callers can tell the origin. For
     * example, fromMore gives 2337 and fromHome alone gives 2338.
     */
    private val requestCode: Int
        get() {
            return when {
                fromMore -> FROM_PROFILE_FRAGMENT
                fromHome -> FROM_HOME_FRAGMENT
                else -> 1337
            }
        }

    private fun isMyHomeStore(): Boolean {
        // Compares the saved home store id with the loaded store id. Before any store is loaded,
        // the comparison is against null.
        return mSettingsPersister.homeStoreId == mStoreEntity?.storeId
    }

    private fun handleHomeStoreButtonClick() {
        // The cached leaflet images are reset in both branches, before the home store decision.
        LeafletCacheManager(requireContext(), mSettingsPersister).resetCachedImages()
        // If this is already the home store, the store finder opens so the user can pick another,
        // clearing the view stack only when the finder is the active activity. Otherwise this
        // store is saved as the new home store, and the button keeps its current look.
        if (isMyHomeStore()) {
            if (isReadyForInvocation(activity, this)) {
                if (mViewManager.activeActivity is StoreFinderActivity) {
                    mViewManager.clearViewStack()
                }
                activity?.let {
                    ActivityCompat.startActivityForResult(it, StoreFinderActivity.getIntent(it, null, null,
                        null)
                        .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), requestCode, null)
                }
            }
        } else {
            mSettingsPersister.setHomeStoreChanged(true)
            mSettingsPersister.setHomeStore(mStoreEntity?.storeId, mStoreEntity?.zipcode, true)
        }
    }

    private fun prepareStoresAndServices() {
        // Skipped unless the migration flag is exactly true; a null flag counts as not migrated.
        if (mSettingsPersister.isV2StoresMigrated() != true) return
        try {
            mStoreEntity?.let {
                binding.concessionairesAndServicesView.bind(it)
            }
        } catch (e: Exception) {
            mRemoteLogger.log("Last store sync: " + mSettingsPersister.lastStoreSync)
            mRemoteLogger.logException(e)
        }
    }

    /**
     * Showing the overlay sets a fresh loading composition each time.
     * DisposeOnViewTreeLifecycleDestroyed ties the composition's disposal to the view tree's
     * lifecycle.
     */
    private fun handleLoading(isVisible: Boolean = true) {
        when (isVisible) {
            true -> {
                binding.storeDetailComposeView.visible()
                binding.storeDetailComposeView.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                binding.storeDetailComposeView.setContent {
                    LoadingState()
                }
            }
            else -> {
                binding.storeDetailComposeView.gone()
                // A hidden composition keeps running: the spinner's endless rotation would go on
                // asking for frames.
                binding.storeDetailComposeView.disposeComposition()
            }
        }
    }

    /**
     * Connectivity is checked when the error content is composed. The overlay stays until a later
     * loading or success state hides it.
     */
    private fun showError() {
        binding.storeDetailComposeView.visible()
        binding.storeDetailComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.storeDetailComposeView.setContent {
            ErrorState(
                noInternet = !isNetworkConnected(binding.storeDetailComposeView.context))
        }
    }

    /**
     * Returns this fragment for the navigation layer; the tag below is the fully qualified class
     * name.
     */
    override fun getFragment(): Fragment {
        return this
    }

    override fun getFragmentTag(): String {
        return StoreDetailFragment::class.java.name
    }

    /**
     * The toolbar shows a back arrow, with no custom click listener.
     */
    override val backButton: Int
        get() {
        return R.drawable.ic_arrow_back_black_24dp
    }

    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener?
        get() {
        return null
    }

    override fun isAnimated(): Boolean {
        return false
    }

    override fun loadData() {
    }

    /**
     * Built each time it is read, so its value depends on whether a store is loaded. With no store
     * loaded and a saved home store id present, it becomes the brand text followed by a single
     * space.
     */
    override val toolbarText: String
        get() {
        return if (isMyHomeStore()) getString(R.string.my_store)
        else getString(R.string.zalrelio_text) + " " + (mStoreEntity?.city ?: "")
    }

    override val toolbarTextColor: Int
        get() {
        return R.color.kis_secondary_dark_grey
    }

    /**
     * Returns false, so this screen is shown without the bottom bar.
     */
    override fun showBottomBar(): Boolean {
        return false
    }

    companion object {
        val TAG: String = StoreDetailFragment::class.java.simpleName
        private const val FROM_MORE = "fromMore"
        private const val FROM_HOME = "fromHome"
        private const val STORE_ID = "store_id"
        private const val FROM_MORE_FRAGMENT = 2337
        /**
         * Public so callers can match the request codes used by requestCode.
         */
        const val FROM_PROFILE_FRAGMENT = 2337
        const val FROM_HOME_FRAGMENT = 2338
        /**
         * Every value is written into the arguments, including a null storeId when none is given.
         */
        @JvmStatic
        fun newInstance(
            fromMore: Boolean = false,
            fromHome: Boolean = false,
            storeId: String? = null
        ): StoreDetailFragment {
            val fragment = StoreDetailFragment()
            val args = Bundle()
            args.putBoolean(FROM_MORE, fromMore)
            args.putBoolean(FROM_HOME, fromHome)
            args.putString(STORE_ID, storeId)
            fragment.arguments = args
            return fragment
        }
    }
}
