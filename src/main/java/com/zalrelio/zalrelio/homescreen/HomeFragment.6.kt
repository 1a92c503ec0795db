package com.zalrelio.zalrelio.homescreen

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.zalrelio.common.extensions.BrowserExtensions
import com.zalrelio.common.performance.IFirebasePerformanceTrace
import com.zalrelio.common.performance.IFirebasePerformanceTraceCancel
import com.zalrelio.crm.business.smp.SMPViewModel
import com.zalrelio.crmgames.ui.qualifio.QualifioGameViewModel
import com.zalrelio.zalrelio.HomeNavGraphDirections
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.putParcelableExtra
import com.zalrelio.zalrelio.homescreen.teaserconfig.crm.CRMTeaserEnum
import com.zalrelio.zalrelio.homescreen.teaserconfig.marketplace.MarketplaceTeaserEnum
import com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials.ReTeaserEnum
import com.zalrelio.zalrelio.homescreen.teaserconfig.xtra.XtraTeaserEnum
import com.zalrelio.zalrelio.homescreen.ui.homeStoreInformation.HomeStoreInfoMapper
import com.zalrelio.zalrelio.offer.fragments.LoyaltyFragmentType
import com.zalrelio.zalrelio.pushnotification.DynamicLinksHandler
import com.zalrelio.storifyme.stories.StoriesViewModel
import com.zalrelio.ui.util.transitionWithoutAnimation
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.util.logging.RemoteLogger
import com.zalrelio.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Home screen Fragment
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(),
        KlFragment,
        IFirebasePerformanceTraceCancel,
        IFirebasePerformanceTrace {

    /**
     * These are field-injected by Hilt and must not be read before the fragment is attached.
     */
    @Inject
    lateinit var dynamicLinksHandler: DynamicLinksHandler
    @Inject
    lateinit var remoteLogger: RemoteLogger

    private val homeViewModel: HomeViewModel by viewModels()

    private val smpViewModel: SMPViewModel by viewModels()

    private val storiesViewModel: StoriesViewModel by viewModels()

    private val qualifioGameViewModel: QualifioGameViewModel by viewModels()

    private val homeStoreInfoMapper: HomeStoreInfoMapper by lazy { HomeStoreInfoMapper }

    @Composable
    private fun TeaserItems(state: HomeV2State, isRE: Boolean, updateTeaserOffsets: (String, Float) -> Unit) {
        // The first teaser, the toolbar and every teaser in the RE layout get no top gap; others
        // get 20dp. For example, index 0 gets 0dp and index 3 outside RE gets 20dp.
        state.homeTeaser.forEachIndexed { index, teaser ->
            val top = if (index == 0 || teaser == ReTeaserEnum.HomeToolbar || isRE) 0.dp else 20.dp
            // Carousels and similar full-width teasers get no horizontal padding
            val padding = if (
                teaser == ReTeaserEnum.FeatureSlider ||
                teaser == ReTeaserEnum.StoryCarousel ||
                teaser == ReTeaserEnum.OfferCategoryCarousel ||
                teaser == ReTeaserEnum.OfferCarousel ||
                teaser == ReTeaserEnum.MagazineCarousel ||
                teaser == ReTeaserEnum.LeafletCarouselNew ||
                teaser == ReTeaserEnum.LeafletV2CarouselNew ||
                teaser == ReTeaserEnum.LeafletV2CarouselSmall ||
                teaser == CRMTeaserEnum.LoyaltyContent ||
                teaser == CRMTeaserEnum.LoyaltyAd ||
                teaser == CRMTeaserEnum.WheelOfFortune ||
                teaser == CRMTeaserEnum.DailySurprise ||
                teaser == CRMTeaserEnum.QualifioGameTeaser ||
                teaser == CRMTeaserEnum.CouponSlider ||
                teaser == MarketplaceTeaserEnum.BestSeller ||
                teaser == XtraTeaserEnum.Products ||
                teaser == XtraTeaserEnum.StoreCoupons ||
                teaser == XtraTeaserEnum.MarketplaceCoupons ||
                teaser == XtraTeaserEnum.LoyaltyAd ||
                teaser == XtraTeaserEnum.OfferCarousel ||
                teaser == XtraTeaserEnum.QualifioGameTeaser ||
                teaser == XtraTeaserEnum.DailySurprise ||
                teaser == XtraTeaserEnum.WheelOfFortune
            ) 0.dp else 16.dp

            Box(
                Modifier
                    .padding(start = padding, top = top, end = padding, bottom = 0.dp)
                    .onGloballyPositioned { coordinates ->
                        updateTeaserOffsets(teaser.getTeaserTag(), coordinates.positionInRoot().y)
                    },
                contentAlignment = Alignment.TopStart
            ) {
                ConfigureTeaser(index, teaser)
            }
        }
    }

    private fun handleAddCratePointsCoachMark(coordinates: LayoutCoordinates,) {
        // Coach marks appear only with the Xtra feature on and are skipped when the fragment has
        // no activity.
        if (xtraFeaturesManager.isXtraFeatureEnabled) {
            val coords = homeViewModel.getCoordinatesAsArray(coordinates)
            activity?.let { coachMarkController.initLoyaltyPointsCoachMark(it, coords) }
        }
    }

    private fun handleAddCrateXtraProductsCoachMark(coordinates: LayoutCoordinates) {
        if (xtraFeaturesManager.isXtraFeatureEnabled) {
            val coords = homeViewModel.getCoordinatesAsArray(coordinates)
            activity?.let {
                // The size is in pixels, taken from the same coordinates as the position.
                coachMarkController.initXtraProductsCoachmark(
                        it,
                        coords,
                        coordinates.size.width,
                        coordinates.size.height
                )
            }
        }
    }

    private fun navigateToAdTarget(
            targetUrl: String?
    ) {
        with(homeViewModel) {
            // Valid deep links go through the links handler, which needs an AppCompatActivity.
            // Anything else is opened as a plain URL. In both branches a thrown error, including
            // requireActivity failing while detached, is logged instead of crashing.
            if (isValidDeepLink(targetUrl)) {
                runCatching {
                    targetUrl?.let {
                        dynamicLinksHandler.redirect(
                                requireActivity() as AppCompatActivity,
                                it
                        )
                    }
                }.onFailure {
                    remoteLogger.logException(it)
                }
            } else {
                runCatching {
                    BrowserExtensions.openUrlIntent(
                            targetUrl,
                            context
                    )
                }.onFailure {
                    remoteLogger.logException(it)
                }
            }
        }
    }

    private fun navigateToLogIn(calledFrom: String = "") {
        findNavController()
                .navigate(
                        HomeNavGraphDirections.actionRegisterSplashFragmentFromHome(
                                calledFrom = calledFrom
                        )
                )
    }

    private fun navigateToLoyaltyClubFragment(fragmentType: LoyaltyFragmentType) {
        val bundle = Bundle()
        // Passing the enum with putSerializable works only because the navigation argument is a
        // Bundle rather than a generated direction.
        bundle.putSerializable("fragment_type", fragmentType)
        findNavController().navigate(
                R.id.action_homeFragment_to_loyaltyCubCategoryFragment,
                bundle
        )
    }

    private fun navigateToPDP(position: Int, offer: List<String>) {
        findNavController().safeNavigate(
                HomeNavGraphDirections.actionHomeFragmentToOfferDetailPagerFragment(
                        Gson().toJson(offer),
                        position,
                        "",
                        null
                ),
                context
        )
    }

    private fun onPrivaTraBackNavigation() {
        // Only an explicit true under this key shows the retention dialog. A missing entry, a
        // missing handle or false leaves the screen unchanged.
        if (findNavController().currentBackStackEntry?.savedStateHandle?.get<Boolean>("blue code onboarding close key") == true) {
                homeViewModel.emitDialogState(DialogState.PrivaTraCompletionRetentionDialog)
            }
    }

    private fun onBottomTabResume() {
        lifecycleScope.launch {
            // withResumed waits until the lifecycle reaches RESUMED before running the block, and
            // lifecycleScope drops the wait if the fragment is destroyed first. Auto-scroll and
            // impression tracking therefore never run on a screen that is not in front.
            lifecycle.withResumed {
                homeViewModel.run {
                    updateAutoScroll()
                    trackTeaserImpression()
                }
            }
        }
    }

    private fun openQualifioWebView(url: String) {
        findNavController().safeNavigate(
                R.id.homeFragment,
                R.id.qualifioWebViewFragment,
                bundleOf("url" to url)
        )
    }

    private fun showOnTopLegacyNavigation(legacyNavDirection: LegacyNavigationDirections) {
        // The direction is sanitised before dispatch. Login stays inside this nav graph; every
        // other direction opens HomeLegacyNavigationActivity carrying the direction as a
        // parcelable extra.
        with(homeViewModel.sanitiseLegacyNavDirection(legacyNavDirection)) {
            when (this) {
                is LegacyNavigationDirections.Login -> navigateToLogIn(this.openedFrom)
                else ->  activity?.let { activity ->
                    Intent(
                            activity, HomeLegacyNavigationActivity::class.java
                    ).also { intent ->
                        intent.putParcelableExtra(
                                "legacyNavDirection",
                                this
                        )
                        activity.startActivity(intent)
                        // This must come right after startActivity so that the legacy screen
                        // appears without the normal activity transition.
                        activity.transitionWithoutAnimation()
                    }
                }
            }
        }
    }

    companion object
}
