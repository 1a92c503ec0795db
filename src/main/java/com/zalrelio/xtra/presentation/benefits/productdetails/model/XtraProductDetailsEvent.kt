/*
 * Lists the inputs the details screen sends to its handler: loading a product by id, changing a
 * product's activation, showing the disclaimer, dismissing an error, retrying and going back.
 */
package com.zalrelio.xtra.presentation.benefits.productdetails.model

import com.zalrelio.xtra.domain.model.XtraProduct

/**
 * Events for XtraProductDetails screen (MVI pattern)
 */
sealed class XtraProductDetailsEvent {
    data class LoadProduct(val productId: String) : XtraProductDetailsEvent()
    data class ModifyActivation(val product: XtraProduct) : XtraProductDetailsEvent()
    object ShowDisclaimer : XtraProductDetailsEvent()
    object DismissError : XtraProductDetailsEvent()
    object Retry : XtraProductDetailsEvent()
    object NavigateBack : XtraProductDetailsEvent()
}
