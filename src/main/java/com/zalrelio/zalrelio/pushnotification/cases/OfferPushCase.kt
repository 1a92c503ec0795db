/*
 * Routes an "offer" push notification to an offers screen, using the NavController for fragment
 * routes and the BottomNavigationHandler for the offers tab. handleCase first checks for a
 * NavController, then sends a "kcard" category or any detail value to handleOffers. Otherwise an
 * upcoming tab goes to handleOffersCategoryMoMi, and a tab plus category goes to category
 * navigation. handleOffers chooses between the loyalty-club pager, the category list and a product
 * detail found by klNr. Whenever a target cannot be resolved, the code falls back to
 * handleOfferStream, which calls goToOffersByCategory with an empty category.
 */
package com.zalrelio.zalrelio.pushnotification.cases

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.google.gson.Gson
import com.zalrelio.common.cache.OfferCycleCache_
import com.zalrelio.common.model.CblProduct
import com.zalrelio.common.model.Product
import com.zalrelio.common.model.offer.Offer
import com.zalrelio.crm.business.dao.ClubProductIdCache_
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.zalrelio.pushnotification.NotificationUserData
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.util.StringUtils
import com.zalrelio.util.safeNavigate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.util.Locale

class OfferPushCase : PushCase {

    private val dispatcherMain: CoroutineDispatcher = Dispatchers.Main

    override fun matches(data: NotificationUserData): Boolean {
        return "offer" == data.useCase
    }

    override fun getTargetActivity(): Class<*> {
        return MainActivity::class.java
    }

    override fun handleCase(bottomNavigationHandler: BottomNavigationHandler, viewManager: ViewManager, context: Context, data: NotificationUserData, navController: NavController?) {
        // Without a NavController no fragment route can be taken, so only the bottom-bar offers
        // tab is opened, whatever the payload holds.
        if(navController == null) {
            handleOfferStream(bottomNavigationHandler)
            return
        }
        // The tab is lowercased, so "Upcoming" and "UPCOMING" both match below; a null tab gives a
        // null category, which matches neither upcoming value.
        val category = data.tab?.lowercase(Locale.getDefault())
        // Any non-null detail, including a blank one, takes this branch; handleOffers then sends a
        // blank detail to the category list.
        if(data.category == "kcard" || data.detail != null) {
            handleOffers(context,data,bottomNavigationHandler, navController)
        } else {
            when {
                (category == "upcoming_sws" || category == "upcoming") -> {
                    handleOffersCategoryMoMi(context,bottomNavigationHandler)
                }
                // Both values must be non-blank: tab "x" with category "fresh" calls
                // goToOffersByCategory("fresh"), while a blank category falls through to the
                // stream.
                !StringUtils.isBlank(data.tab) && !StringUtils.isBlank(data.category) -> {
                    handleCategoryNavigation(data,bottomNavigationHandler)
                }
                else -> {
                    handleOfferStream(bottomNavigationHandler)
                }
            }
        }
    }

     override fun createRootModule(): RootModule? {
        return null
    }

    /**
     * Resolves each id through CblProduct[id], keeping null ids as null entries so indexes still
     * line up with allProducts. It returns the index of the first entity whose klNr equals the
     * given one, compared case-sensitively. For example, ids ["a", "b"] where only b's klNr
     * matches give 1. A null klNr or no match gives null.
     */
    fun findProductPositionByKlnr(allProducts: List<String?>, klNr: String?): Int? {
        if (klNr == null) {
            return null
        }
        val entities = allProducts
            .map { productId: String? -> productId?.let { CblProduct[it] } }
        for (entity in entities) {
            if (entity?.klNr.equals(klNr, false)) return entities.indexOf(
                entity
            )
        }
        return null
    }

    /**
     * Offer is searched first and CblProduct only when Offer has no match; the result is null if
     * neither knows the klNr.
     */
    internal fun getProductByKlNr(context: Context, klNr: String): Product? {
        return Offer.getByKlnr(context, klNr) ?: CblProduct.getByKlnr(context, klNr)
    }

    /**
     * The checks run in order: "kcard" wins regardless of detail, then a null or blank detail
     * opens the category list with a null cycleType, then a product detail is attempted.
     */
    fun handleOffers(context: Context, data: NotificationUserData, bottomNavigationHandler: BottomNavigationHandler, navController: NavController?) {
        if (data.category == "kcard") {
            handleLoyaltyClub(context,data, navController)
        } else if(data.detail == null || data.detail?.isBlank() == true) {
            navController?.safeNavigate(
                action = R.id.action_homeFragment_to_offerCategoryListFragment,
                graphId = R.id.home_nav_graph,
                args = bundleOf(
                    "cycleType" to null,
                    "isFromHome" to false,
                    "isFromHomeV2" to true
                )
            )
        } else if(navController != null) {
            val product = getProductByKlNr(context, data.detail)
            if(product != null) {
                navController.safeNavigate(
                    action = R.id.action_homeFragment_to_productDetailFragment,
                    args = bundleOf("productOffer" to product)
                )
            } else {
               // The klNr matched no offer or product, so the user lands on the offers tab instead
               // of an empty detail screen.
               handleOfferStream(bottomNavigationHandler)
            }
        } else {
            // Reached only when detail is non-blank and navController is null.
            handleOfferStream(bottomNavigationHandler)
        }
    }

    internal fun handleCategoryNavigation(data: NotificationUserData, bottomNavigationHandler: BottomNavigationHandler) {
        // A null category becomes the empty string, the same value handleOfferStream passes.
        bottomNavigationHandler.goToOffersByCategory(data.category ?: "")
    }

    internal fun handleOfferStream(bottomNavigationHandler: BottomNavigationHandler) {
        bottomNavigationHandler.goToOffersByCategory("")
    }

    internal fun handleLoyaltyClub(context: Context, data: NotificationUserData, navController: NavController?) {
        val allProductIds = ClubProductIdCache_.getInstance_(context).cache
        val position = findProductPositionByKlnr(allProductIds, data.detail)
        // The blank check also stops a blank detail from matching a cached product whose klNr is
        // blank.
        if (StringUtils.isNotBlank(data.detail) && position != null) {
            val gson = Gson()
            // The whole id list goes to the pager as JSON, together with the index of the matched
            // id in that list.
            val ids = gson.toJson(allProductIds)
            val bundle = Bundle().apply { putInt("POSITION_KEY", position)
                putString("OFFER_IDS_JSON", ids)
                putString("CATEGORY_KEY", "club")
                putString("TYPE_KEY", "")
            }
            navController?.safeNavigate(
                action = R.id.action_homeFragment_to_offerDetailPagerFragment,
                graphId = R.id.home_nav_graph,
                args = bundle
            )
        } else {
            // When no club product matches, the loyalty offers screen opens in a separate legacy
            // activity, and the NavController is not used.
            val intent = Intent(context, HomeLegacyNavigationActivity::class.java).apply { putExtra("legacyNavDirection", (LegacyNavigationDirections.LoyaltyOffers)) }
            context.startActivity(intent)
        }
    }

    internal fun handleOffersCategoryMoMi(context: Context,
        bottomNavigationHandler: BottomNavigationHandler) {
        // Cycles are visited in the map's iteration order, and break stops at the first cycle of
        // either known type. So the target depends on the cache, not on the tab. For example, a
        // cached "current" entry seen before an "upcoming" entry opens "Mo-Mi". An empty map or
        // unknown types navigate nowhere.
        val offerCycleMap = OfferCycleCache_.getInstance_(context).offerCycleMap
        for (offerCycleEntity in offerCycleMap.values) {
            // Entries without a cycleType are skipped rather than ending the search.
            val cycleType = offerCycleEntity.cycleType ?: continue
            when (cycleType.lowercase(Locale.getDefault())) {
                    "current_sws",
                    "current" -> {
                    bottomNavigationHandler.goToOffersByCategory("Mo-Mi")
                    break
                }
                "upcoming_sws",
                "upcoming" -> {
                    bottomNavigationHandler.goToOffersByCategory("upcoming")
                    break
                }
            }
        }
    }
}
