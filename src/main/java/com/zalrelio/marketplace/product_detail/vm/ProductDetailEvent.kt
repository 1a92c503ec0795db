/*
 * Defines a closed set of product detail events, so a `when` over ProductDetailEvent can be
 * exhaustive without an else branch. Events with no data are singleton objects, while events that
 * carry values are data classes compared by their fields.
 */
package com.zalrelio.marketplace.product_detail.vm

sealed class ProductDetailEvent {
    /**
     * Only offerId and sellerId may be null; productId and lastCategoryId must always be given.
     */
    data class OnInit(
        val productId: String,
        val offerId: String?,
        val sellerId: String?,
        val lastCategoryId: Int,
    ) : ProductDetailEvent()

    object OnCreate : ProductDetailEvent()
    object OnGoToLogin : ProductDetailEvent()
    object OnAcceptConsent : ProductDetailEvent()
    object OnCancelConsent : ProductDetailEvent()
    object OnLoadUrlCalled : ProductDetailEvent()
    object OnPageLoadFinished : ProductDetailEvent()
    object OnGoToMPHomepage : ProductDetailEvent()
    object OnAddToCartClicked : ProductDetailEvent()
    object OnGoToCartClicked : ProductDetailEvent()
    object OnFirstInteractionPoint : ProductDetailEvent()
    /**
     * The payload is kept as one unparsed String, and reading it is left to the handler.
     */
    data class OnGoToCheckoutBnplClicked(val payload: String) : ProductDetailEvent()
    data class OnPageChanged(val payload: String) : ProductDetailEvent()
    /**
     * A null url is allowed here.
     */
    data class OnPageLoadStarted(val url: String?) : ProductDetailEvent()
    object OnGoToCheckoutClicked : ProductDetailEvent()
    object NavigateBack : ProductDetailEvent()
    data class OnManualCookieAdded(val cookie: String?) : ProductDetailEvent()
    data class OnManualUrlAdded(val url: String?) : ProductDetailEvent()
    data class OnHistoryChange(val newUrl: String?) : ProductDetailEvent()
    object OnShareClicked : ProductDetailEvent()
    data class OnGoToMoreDeals(val payload: String) : ProductDetailEvent()
    /**
     * Both fields are non-null here, unlike the nullable url in OnPageLoadStarted.
     */
    data class OnResourceLoadError(
        val url: String,
        val errorDescription: String,
    ) : ProductDetailEvent()
}
