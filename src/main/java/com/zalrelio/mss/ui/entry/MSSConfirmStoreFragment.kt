/*
 * Shows a screen that asks the user to confirm the cached store's address. "Yes" hands control to
 * the entry navigation helper, and "No" opens the store finder activity for a result. Each time
 * the view is created, the fragment sets up a Compose toolbar and fills in the address. It then
 * asks for fine location permission if that is not yet granted. When a last known location exists,
 * it also sends an analytics error action. Back handling clears the view stack and switches to
 * home, and the host's standard toolbar is built hidden.
 */
package com.zalrelio.mss.ui.entry

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.location.UserLocationProvider
import com.zalrelio.mss.R
import com.zalrelio.mss.databinding.MssConfrimStoreLayoutBinding
import com.zalrelio.mss.facade.MSSFacade
import com.zalrelio.mss.ui.helper.MSSLocationHelper
import com.zalrelio.mss.ui.navigation.EntryScreens
import com.zalrelio.mss.ui.navigation.MSSEntryNavigationHelper
import com.zalrelio.mss.ui.scanning.views.MSSToolbarView
import com.zalrelio.mss.ui.scanning.views.MSSToolbarViewData
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.annotation.TrackState
import zalrelio.com.analytics.analytics.model.AnalyticsAction

@AndroidEntryPoint
@TrackState(pageType = "MSS Store Check", featureType = "Mobile Self Scanning", pageName = "")
class MSSConfirmStoreFragment : Hilt_MSSConfirmStoreFragment(), KlFragment, BNoBottomBar, LoyaltyButtonRenderer.NoLoyaltyCardButton,
    ToolbarModification.TCustomToolbar, KlCustomBackHandling {

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var mssFacade: MSSFacade

    @Inject
    lateinit var bottomNavigation: BottomNavigation

    @Inject
    lateinit var userLocationProvider: UserLocationProvider

    @Inject
    lateinit var featuresManager: FeaturesManager

    @Inject
    lateinit var mssLocationHelper: MSSLocationHelper

    @Inject
    lateinit var mssEntryNavigationHelper: MSSEntryNavigationHelper

    @Inject
    lateinit var analyticsEventController: AnalyticsEventController

    override fun isAnimated(): Boolean = false

    /**
     * Always returns true, after clearing the view stack and sending the user to home, so back
     * never just pops this screen.
     */
    override fun onBack(): Boolean {
        viewManager.clearViewStack()
        bottomNavigation.goToHome()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = MssConfrimStoreLayoutBinding.inflate(inflater, container, false)

        binding.toolbar.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                // The back arrow goes through the activity's back dispatcher, which is the same
                // path the system back key takes.
                MSSToolbarView(
                    MSSToolbarViewData(
                        toolbarText = getString(R.string.mss_confirm_store_title),
                        onBackClick = {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        },
                    ),
                )
            }
        }

        // Reads street, zipCode and city from the cache. For example, "Main St 1", "12345" and
        // "Berlin" give "Main St 1\n12345 Berlin". A null value in a string template prints as
        // "null".
        with(StoreDataCacheProxy) {
            binding.textStoreAddress.text = "$street\n$zipCode $city"
        }

        binding.buttonYes.setOnClickListener {
            // Passes EntryScreens.CONFIRM_STORE and leaves the choice of the following destination
            // to the helper.
            mssEntryNavigationHelper.navigateToNext(EntryScreens.CONFIRM_STORE)
        }

        binding.buttonNo.setOnClickListener {
            openStoreFinder()
        }

        // Both steps run on every view creation, so they repeat after the view is recreated.
        handleLocationPermission()
        trackLocationInfo()

        return binding.root
    }

    private fun handleLocationPermission() {
        // The null check on context comes first, so requireContext() is only reached when a
        // context exists and cannot throw here.
        if (context != null && ContextCompat.checkSelfPermission(
                requireContext(),
                ACCESS_FINE_LOCATION,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The callback ignores the result, so a grant or a denial changes nothing on this
            // screen. A new launcher is registered every time the permission is missing.
            val requestPermissionLauncher =
                registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                    // the result is not used
                }

            requestPermissionLauncher.launch(ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Opens the store finder.
     */
    private fun openStoreFinder() {
        // Nothing is launched if the facade has no intent or the fragment is detached. Because the
        // activity starts it, the result goes to the activity with
        // MSS_OPEN_STORE_FINDER_REQUEST_CODE.
        val locatorIntent = mssFacade.storeFinderIntent
        activity?.let { currentActivity ->
            locatorIntent?.let { intent ->
                ActivityCompat.startActivityForResult(
                    currentActivity,
                    intent,
                    MSS_OPEN_STORE_FINDER_REQUEST_CODE,
                    null,
                )
            }
        }
    }

    private fun trackLocationInfo() {
        // Tracking only happens when the provider has a last location; otherwise no event is sent.
        userLocationProvider.userLocation?.let { lastLocation ->
            val accuracy = lastLocation.accuracy.toInt()
            // Gives the fix's age in whole seconds using integer division. For example, a fix
            // taken 4500 ms ago gives 4.
            val fixTimestampSeconds = (System.currentTimeMillis() - lastLocation.time) / 1000

            // Fills the format string with the home store id, the distance to the store, the
            // accuracy and the fix age. If the context is null, locationInfo stays null and is
            // sent as null.
            val locationInfo = context?.getString(
                R.string.mss_location_tracking,
                StoreDataCacheProxy.homeStoreId,
                mssLocationHelper.getDistanceToStore(lastLocation, StoreDataCacheProxy.storeEntity),
                accuracy,
                fixTimestampSeconds,
            )

            // Sent as a non-logged "Error" conversion whenever a location exists, with null as the
            // second argument.
            analyticsEventController.trackNonLoggedAction(
                AnalyticsAction(
                    featureType = "Mobile Self Scanning",
                    actionName = "MSS Store Location Error",
                    conversionDetail = "error:gps check",
                    pageName = "MSS GPS Check Error",
                    pageType = "Mobile Self Scanning",
                    conversionType = "Error",
                    conversionSubDetail1 = "GPS Check",
                    conversionSubDetail2 = locationInfo,
                ),
                null,
            )
        }
    }

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = MSSConfirmStoreFragment::class.java.simpleName


    /**
     * Each access builds a new toolbar and hides it at once. The visible toolbar is the Compose
     * one set up in onCreateView.
     */
    override val customToolbar: Toolbar
        get() = Toolbar_.build(requireContext()).also {
            it.gone()
        }

    companion object {
        const val MSS_OPEN_STORE_FINDER_REQUEST_CODE = 46278
    }
}
