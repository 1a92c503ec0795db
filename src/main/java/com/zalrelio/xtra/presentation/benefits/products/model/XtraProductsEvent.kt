/*
 * Closed set of actions the products screen can raise; being sealed, a `when` over it can cover
 * every case without an else branch.
 */
package com.zalrelio.xtra.presentation.benefits.products.model

import com.zalrelio.xtra.domain.model.XtraProduct

sealed class XtraProductsEvent {
    object LoadProducts : XtraProductsEvent()
    data class LoadMoreProducts(val categoryId: String) : XtraProductsEvent()
    data class ModifyActivation(val xtraProduct: XtraProduct) : XtraProductsEvent()
    data class ShowLoyaltyPointsDialog(val xtraProduct: XtraProduct) : XtraProductsEvent()
    /**
     * Carries no payload, unlike the show event it pairs with.
     */
    object OnDismissLoyaltyPointsDialog : XtraProductsEvent()
    data class NavigateToProductDetail(val productId: String) : XtraProductsEvent()
}
