/*
 * Chooses a card background URL and a local fallback drawable based on whether the XTRA feature is
 * enabled, then passes both to the image loader for the given ImageView. The flag is read once per
 * load, so the URL and the fallback always come from the same branch.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.utils

import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.crm.R
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager
import com.zalrelio.uicore.util.ImageLoader
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class KCardBackgroundLoader @Inject constructor(
    private val imageLoader: ImageLoader,
    private val loyaltyInfoManager: LoyaltyInformationManager,
    private val xtraFeaturesManager: XtraFeaturesManager,
) {

    /**
     * XTRA uses its own card background and other cases use the QR background; either value may be
     * null.
     */
    private fun getKCardBackground(isXTRAEnabled: Boolean): String? {
        return if (isXTRAEnabled) {
            loyaltyInfoManager.xtraCardBackground
        } else {
            loyaltyInfoManager.qrBackground
        }
    }

    private fun getFallbackBackground(isXtraEnable: Boolean): Int {
        return if (isXtraEnable) {
            R.drawable.ic_qr_screen_fallback_xtra_background
        } else {
            R.drawable.ic_qr_screen_fallback_background
        }
    }

    fun loadBackgroundImage(imageBackground: ImageView?) {
        // The flag is read on each call, so a change to it shows on the next load.
        val isXtraEnabled = xtraFeaturesManager.isXtraFeatureEnabled()
        val kCardBackground = getKCardBackground(isXtraEnabled)
        val fallbackBackground = getFallbackBackground(isXtraEnabled)
        imageLoader.loadImageUrlIntoView(kCardBackground, imageBackground, fallbackBackground)
    }
}
