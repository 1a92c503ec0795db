/*
 * Shows one legacy screen chosen by the LegacyNavigationDirections parcelable in the intent extra
 * "legacyNavDirection". onCreate reads that value once and then does one of three things: it
 * replaces the root frame's content through showFragment, starts another activity, or hands off to
 * a view model. In the last two cases it finishes this activity. onResume installs a toolbar back
 * callback and onPause removes it. onActivityResult and onWindowFocusChanged pass results and
 * focus on to the MSS view models.
 */
package com.zalrelio.zalrelio.homescreen.teaserconfig.base

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.zalrelio.privatra.ui.profile.PrivaTraProfileFragment
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.crm.ui.coupon.loyalty.LoyaltyHelpCenterFragment
import com.zalrelio.crm.ui.customercard.qr.CustomerCardFragmentsFactory
import com.zalrelio.crm.ui.promo.LoyaltyPromoDialogFragment_
import com.zalrelio.crm.ui.settings.SettingsLoyaltyCustomerFragment_
import com.zalrelio.crm.ui.shoppinghistory.ShoppingHistoryListFragment
import com.zalrelio.dao.CountryConfigDao
import com.zalrelio.zalrelio.CampaignFragment_
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.concessionaire.fragments.ConcessionaireDetailFragment
import com.zalrelio.zalrelio.databinding.ActivityHomeLegacyNavigationBinding
import com.zalrelio.zalrelio.homescreen.carousel.StoryCarouselWebViewFragment_
import com.zalrelio.zalrelio.homescreen.serviceslider.EMobilityServiceViewModel
import com.zalrelio.zalrelio.homescreen.serviceslider.MSSServiceViewModel
import com.zalrelio.zalrelio.login.LoginHelper
import com.zalrelio.zalrelio.offer.bestdeal.ui.BestDealsOverviewFragment
import com.zalrelio.zalrelio.offer.detail.fragments.OfferDetailPagerFragment
import com.zalrelio.zalrelio.recipe.RecipeSelectionFragment_
import com.zalrelio.zalrelio.shoppinglist.main.activities.ShoppingListMainActivity
import com.zalrelio.zalrelio.storefinder.detail.fragments.StoreDetailFragment
import com.zalrelio.zalrelio.tip.leafletv2.LeafletScreen
import com.zalrelio.mpay.ui.MPayFragment
import com.zalrelio.mpay.ui.navigation.MPayNavigationHelper
import com.zalrelio.mss.ui.scanning.MSScanningViewModel
import com.zalrelio.mss.ui.splitscreen.MSSplitScreenFragment
import com.zalrelio.recipes.ui.fragments.RecipeDetailBaseFragment_
import com.zalrelio.recipes.ui.fragments.RecipeDetailIngredientsFragment
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.KlCustomBackstackFragment
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarHandler
import com.zalrelio.umbrella.loading.UmbrellaPartialResultFragment
import com.zalrelio.umbrella.loading.usecases.UmbrellaEntryDestination
import com.zalrelio.umbrella.onboarding.UmbrellaEntryPoint
import com.zalrelio.umbrella.onboarding.UmbrellaOnboardingFirstStepFragment
import com.zalrelio.umbrella.onboarding.result.UmbrellaResultListFragment
import com.zalrelio.util.logging.RemoteLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HomeLegacyNavigationActivity : Hilt_HomeLegacyNavigationActivity() {

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var toolbarHandler: ToolbarHandler

    @Inject
    lateinit var customerCardFragmentsFactory: CustomerCardFragmentsFactory

    @Inject
    lateinit var mPayNavigationHelper: MPayNavigationHelper

    @Inject
    lateinit var xtraFeaturesManagerImpl: XtraFeaturesManagerImpl

    /**
     * Inflated once on first access. The root set in onCreate and the parent returned by
     * getToolbarParentView come from this same binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityHomeLegacyNavigationBinding.inflate(layoutInflater) }

    @Inject
    internal lateinit var loginHelper: LoginHelper

    @Inject
    lateinit var countryConfigDao: CountryConfigDao

    @Inject
    internal lateinit var remoteLogger: RemoteLogger

    /**
     * Activity-scoped view models from the viewModels delegate, created on first access and kept
     * across configuration changes.
     */
    private val msScanningViewModel by viewModels<MSScanningViewModel>()

    private val eMobilityViewModel by viewModels<EMobilityServiceViewModel>()
    private val mssViewModel by viewModels<MSSServiceViewModel>()


    override fun getRootFrame(): Int = R.id.content_frame

    override fun getToolbarParentView(): ViewGroup = binding.rootFrame

    /**
     * The base toolbar stays hidden, and back is handled through the toolbarHandler callback set
     * in onResume.
     */
    override fun isToolbarVisible(): Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled results are ignored for every request code, and so are codes other than the
        // two below.
        if (resultCode != Activity.RESULT_CANCELED) {
            when (requestCode) {
                // Request 2338 finishes this activity with RESULT_OK, so the success reaches
                // whatever started it.
                2338 -> {
                    setResult(RESULT_OK)
                    finish()
                }

                46278 -> {
                    // For request 46278, RESULT_OK and finish happen only when MSS is not
                    // available. Otherwise the split screen replaces the current content and the
                    // activity stays open.
                    if (!mssViewModel.isMSSAvailable()) {
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        showFragment(MSSplitScreenFragment())
                    }
                }
            }
        }
    }

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view is set before any fragment transaction, so the container the fragments
        // go into is already part of the layout.
        setContentView(binding.root)

        // Inside run the intent is the receiver, which is why the Intent built below names the
        // activity as this@HomeLegacyNavigationActivity.
        intent?.run {
            // Any throwable while reading or unparcelling the extra becomes null. It is then
            // handled like a missing direction, and this code shows no screen.
            val navigationDirection = try {
                // API 33 and newer use the typed getParcelableExtra, and older levels use the
                // deprecated untyped call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelableExtra("legacyNavDirection", LegacyNavigationDirections::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelableExtra("legacyNavDirection")
                }
            } catch (t: Throwable) {
                null
            }

            // Any throwable from building or showing the chosen screen is caught and dropped, so
            // no failure in the dispatch leaves onCreate.
            try {
                when (navigationDirection) {
                    null -> {
                        // Nothing to do without a direction.
                    }

                    is LegacyTransparentNavigationDirections -> {
                        // Transparent directions extend LegacyNavigationDirections, so they can
                        // arrive here, but they are only logged to Logcat. This branch is checked
                        // before the regular ones, so a transparent direction is never shown as a
                        // regular screen.
                        Log.e(
                            HomeLegacyNavigationActivity::class.java.simpleName,
                            "HomeLegacyNavigationActivity got started with a LegacyTransparentNavigationDirection " +
                                "(value = $navigationDirection). This should never happen.",
                        )
                    }

                    is LegacyNavigationDirections.BestDealsOverview -> showFragment(
                        BestDealsOverviewFragment().apply {
                            // The loyalty flag reaches the fragment through its arguments under
                            // the key "isLoyalty".
                            arguments = bundleOf("isLoyalty" to navigationDirection.isLoyalty)
                        },
                    )

                    is LegacyNavigationDirections.OfferDetailPagerFromBestDeals -> showFragment(
                        OfferDetailPagerFragment.newInstance(
                            navigationDirection.position,
                            navigationDirection.offerData, "", null,
                        ),
                    )

                    is LegacyNavigationDirections.StoreDetail -> showFragment(
                        StoreDetailFragment.newInstance(false, true, null),
                    )

                    // Branches without "is" match one exact value by equality. Branches with "is"
                    // match a class and read its data.
                    LegacyNavigationDirections.RecipeOverview -> showFragment(
                        RecipeSelectionFragment_.builder().build(),
                    )

                    is LegacyNavigationDirections.RecipeDetail -> {
                        // The recipe detail is wrapped in KlCustomBackstackFragment together with
                        // a lambda for the recipe selection screen. The selection fragment is
                        // created only when the wrapper invokes that lambda.
                        showFragment(
                            KlCustomBackstackFragment(
                                { RecipeSelectionFragment_() },
                                RecipeDetailBaseFragment_().apply {
                                    recipeId = navigationDirection.recipeId
                                },
                            ),
                        )
                    }

                    is LegacyNavigationDirections.Campaign -> {
                        showFragment(
                            CampaignFragment_.builder().build().apply {
                                url = navigationDirection.url
                            },
                        )
                    }

                    LegacyNavigationDirections.ShoppingList -> {
                        // The shopping list opens as a separate activity in a new task, and this
                        // activity then finishes.
                        startActivity(
                            Intent(this@HomeLegacyNavigationActivity, ShoppingListMainActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            },
                        )
                        finish()
                    }

                    is LegacyNavigationDirections.StoryCarouselWebView -> {
                        showFragment(
                            StoryCarouselWebViewFragment_.builder().build().apply {
                                url = navigationDirection.link
                            },
                        )
                    }

                    LegacyNavigationDirections.EMobility -> {
                        // E-mobility shows no fragment here: the view model handles the direction
                        // and this activity finishes right after.
                        eMobilityViewModel.handleLegacyNavigationDirection()
                        finish()
                    }

                    LegacyNavigationDirections.KScan -> {
                        showFragment(mssViewModel.destinationFragment)
                    }

                    LegacyNavigationDirections.DigitalReceipts -> {
                        showFragment(
                            ShoppingHistoryListFragment(),
                        )
                    }
                    LegacyNavigationDirections.PrivaTraProfile -> {
                        showFragment(
                            PrivaTraProfileFragment.newInstance(
                                PrivaTraProfileFragment.PrivaTraReturnPoint.HOME,
                            ),
                        )
                    }
                    LegacyNavigationDirections.MPay -> {
                        showFragment(
                            mPayNavigationHelper.getFirstScreen(
                                MPayFragment.MPayReturnPoint.HOME,
                            ),
                        )
                    }

                    is LegacyNavigationDirections.LoyaltyContent -> {
                        showFragment(
                            LoyaltyPromoDialogFragment_
                                .builder()
                                .contentId(navigationDirection.contentId)
                                .build(),
                        )
                    }
                    is LegacyNavigationDirections.LoyaltyHelpCenter -> {
                        showFragment(LoyaltyHelpCenterFragment())
                    }

                    is LegacyNavigationDirections.LeafletScreen -> {
                        showFragment(LeafletScreen.newInstance(navigationDirection.leafletScreenData))
                    }

                    is LegacyNavigationDirections.Umbrella -> {
                        // The country config or its umbrella part may be null. Onboarding then
                        // gets null terms and privacy URLs, and the other three destinations do
                        // not read this value.
                        val umbrellaConfig = countryConfigDao.countryConfigForHomeStore?.umbrella
                        when (navigationDirection.destination) {
                            UmbrellaEntryDestination.REGISTRATION -> showFragment(loginHelper.getLoginFragment())
                            UmbrellaEntryDestination.ONBOARDING -> {
                                showFragment(
                                    UmbrellaOnboardingFirstStepFragment.newInstance(
                                        UmbrellaEntryPoint.PROFILE,
                                        umbrellaConfig?.termsConditions?.url,
                                        umbrellaConfig?.privacyPolicy?.url,
                                    ),
                                )
                            }
                            UmbrellaEntryDestination.RESULT -> showFragment(UmbrellaResultListFragment.newInstance(UmbrellaEntryPoint.PROFILE))
                            UmbrellaEntryDestination.PARTIAL_RESULT -> showFragment(UmbrellaPartialResultFragment.newInstance(UmbrellaEntryPoint.PROFILE))
                        }
                    }

                    is LegacyNavigationDirections.KCardManagement -> {
                        // The Xtra flag is read once here and fixed into the fragment as it is
                        // built.
                        showFragment(SettingsLoyaltyCustomerFragment_.builder().isXtraEnabled(xtraFeaturesManagerImpl.isXtraFeatureEnabled()).build())
                    }
                    else -> {
                        // A direction with no branch above shows nothing. It is reported to
                        // remoteLogger as a RuntimeException that is never thrown.
                        remoteLogger.logException(RuntimeException("unknown direction in HomeLegacyNavigationActivity $navigationDirection"))
                    }
                }
            } catch (t: Throwable) {
                // Nothing to do otherwise.
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The back callback exists only between onResume and onPause, so a paused instance does
        // not react to the toolbar back arrow.
        toolbarHandler.removeBackNavigationCallbackListener()
    }

    override fun onResume() {
        super.onResume()
        // The toolbar back arrow finishes the activity unless the active fragment is the
        // ingredients or concessionaire detail screen. If reading the active fragment throws, the
        // activity finishes as well.
        toolbarHandler.setBackNavigationCallbackListener {
            try {
                when (viewManager.activeKlFragment) {
                    is RecipeDetailIngredientsFragment -> {
                        // Do nothing, so the back arrow does not leave this Activity.
                    }

                    is ConcessionaireDetailFragment -> {
                        // Do nothing, so the back arrow does not leave this Activity.
                    }

                    else -> finish()
                }
            } catch (t: Throwable) {
                finish()
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Each change of window focus is passed on to the scanning view model.
        msScanningViewModel.setIsOnFocus(hasFocus)
    }

    private fun showFragment(fragment: KlFragment) {
        // replace swaps out whatever the root frame holds. With no addToBackStack, each call drops
        // the previous screen instead of stacking it. commit is asynchronous, so the fragment is
        // attached after this method returns.
        supportFragmentManager.beginTransaction().run {
            replace(rootFrame, fragment.getFragment())
            commit()
        }
    }
}

/**
 * Stores the value through the Parcelable overload of putExtra. A direction stored under
 * "legacyNavDirection" this way is what onCreate reads back.
 */
fun Intent.putParcelableExtra(key: String, value: Parcelable) {
    putExtra(key, value)
}
