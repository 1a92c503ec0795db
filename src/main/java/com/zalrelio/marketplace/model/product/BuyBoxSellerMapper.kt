/*
 * Turns an offer's seller into the Buybox seller row. The id is copied as it is, while the display
 * text and its colour resource are chosen from the fulfilment type the caller has already
 * computed.
 */
package com.zalrelio.marketplace.model.product

import android.content.res.Resources

import androidx.annotation.ColorRes

import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.common.offer.network.SellerResponse
import com.zalrelio.marketplace.model.BuyBoxSeller

/**
 * A Mapper to convert SellerResponse to BuyBoxSeller item
 */
class BuyBoxSellerMapper(private val resources: Resources) {

    fun toBuyBoxSeller(seller: SellerResponse, fbkType: FbkType): BuyBoxSeller {
        return BuyBoxSeller(
            sellerText = getSellerText(seller.name, fbkType),
            sellerId = seller.id,
            sellerTextColor = getSellerColor(fbkType)
        )
    }

    /**
     * Only DIRECT_SELLER is shown in blue; FBK and NONE both use dark grey, although the text
     * below groups FBK with DIRECT_SELLER.
     */
    @ColorRes
    private fun getSellerColor(fbkType: FbkType): Int =
        if (fbkType == FbkType.DIRECT_SELLER) {
            R.color.kis_FBK_blue
        } else {
            R.color.kis_secondary_dark_grey
        }

    /**
     * Both strings take the seller name as their format argument; FBK and DIRECT_SELLER share one
     * wording, and every other type uses the plain one.
     */
    private fun getSellerText(sellerName: String?, fbkType: FbkType): String {
        return when (fbkType) {
            FbkType.FBK,
            FbkType.DIRECT_SELLER -> resources.getString(R.string.mp_pdp_seller_fbk_text, sellerName)
            else -> resources.getString(R.string.mp_pdp_seller_text, sellerName)
        }
    }
}
