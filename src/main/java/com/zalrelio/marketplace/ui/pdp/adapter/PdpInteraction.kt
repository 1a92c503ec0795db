/*
 * Callbacks through which PDP view holders hand navigation, wishlist and tracking actions to their
 * host; here the offer and packaging holders call onNavigateToOffers and onTrackSubScreen.
 */
package com.zalrelio.marketplace.ui.pdp.adapter

import com.zalrelio.marketplace.model.Delivery
import com.zalrelio.marketplace.model.PdpSection

interface PdpInteraction {
    fun onNavigateToDelivery(deliveryData: Delivery)
    fun onNavigateToOffers(offers: PdpSection.Offers)
    fun onNavigateToSeller(sellerId: String,sellerType:Boolean, sellerName: String)
    fun onProductAddToWishlist(wishListed:Boolean,productId:String?,productName:String)
    fun onNavigateToServiceAndDeliveryInfo()
    fun onTrackSubScreen(subScreenName: String)
    fun onNavigateToExpressDelivery(pos:String,storeId:String)
}
