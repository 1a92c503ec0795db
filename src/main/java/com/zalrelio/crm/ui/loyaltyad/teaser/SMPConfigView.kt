/*
 * Shows the model's ad banners as a paged teaser and routes each card's events back to the model
 * and the caller. Nothing renders unless the view is enabled, the cached SMP flag is true and the
 * banner list is non-empty. A claim result from the model is passed to the caller and then
 * cleared. View and impression tracking fire only while the half-visibility callback last reported
 * true.
 */
package com.zalrelio.crm.ui.loyaltyad.teaser

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.crm.business.smp.SMPViewModel
import com.zalrelio.ui.composeutils.onHalfVisibilityChanged
import com.zalrelio.ui.teaser.Ad
import com.zalrelio.ui.teaser.AdType
import com.zalrelio.ui.teaser.CommonPagingHomeTeaser

@Composable
fun SMPConfigView(
    model: SMPViewModel = hiltViewModel(),
    enabled: Boolean,
    resultClaim: (Boolean) -> Unit,
    onPagingSwipe: (page: Int, autoScroll: Boolean) -> Unit,
    onButtonClick: (ad: Ad, position: Int) -> Unit
) {
    val ads = model.adBanners.collectAsState().value ?: emptyList()
    if (!enabled || StoreDataCacheProxy.isSMPEnabled != true || ads.isEmpty()) {
        return
    }
    val claimResult = model.adBannersClaimResult.observeAsState().value
    val autoscrollEnabled = model.autoscrollEnabled.collectAsState().value
    var isHalfVisible by remember { mutableStateOf(false) }

    // The effect restarts whenever claimResult changes and does nothing for null.
    LaunchedEffect(claimResult) {
        claimResult?.let {
            resultClaim(it)
            model.clearAdClaimResult()
        }
    }

    CommonPagingHomeTeaser(
        Modifier.onHalfVisibilityChanged {
            isHalfVisible = it
        },
        ads,
        { },
        { page, autoScroll -> onPagingSwipe(page, autoScroll) },
        { ad ->
            SmpCardView(
                ad,
                onButtonClick = {
                    val proceed = when (ad.adType) {
                        // A null or true activation flag falls to the else branch, so an
                        // already-claimed CPA coupon neither claims again nor reaches
                        // onButtonClick.
                        AdType.CPA -> if (ad.isSmpCouponActivated == false) {
                            model.claimAdCoupon(ad.gcn)
                            true
                        } else {
                            false
                        }

                        else -> {
                            // Every non-CPA ad records a link click and always proceeds.
                            model.trackLinkClick(ad.adId)
                            true
                        }
                    }

                    if (proceed) {
                        // indexOf returns the first equal element's position, or -1 if the ad is
                        // no longer in the list.
                        onButtonClick(ad, ads.indexOf(ad))
                    }
                },
                onVerticalShown = {
                    if (isHalfVisible == true) {
                        // Skipped while the teaser is less than half visible, so off-screen cards
                        // are not counted.
                        model.trackView(ad.adId.toString(), isView = true)
                    }
                },
                onXAxisAction = {
                    model.stopAutoScroll()
                },
                onShown = {
                    if (isHalfVisible == true) {
                        model.trackImpression(ad.adId.toString())
                    }
                }
            )
        },
        autoscrollEnabled
    )
}
