/*
 * Lists one-off events from the products screen: plain error messages, navigation to a product by
 * id, a changed activation, and errors tagged with a type and whether an activation caused them.
 */
package com.zalrelio.xtra.presentation.benefits.products.model

import com.zalrelio.xtra.domain.model.XtraProduct

sealed class XtraProductsEffect {
    data class ShowError(val message: String) : XtraProductsEffect()
    
    data class NavigateToDetail(val productId: String) : XtraProductsEffect()
    
    data class ProductActivationModified(val product: XtraProduct) : XtraProductsEffect()
    
    data class ShowCategorizedError(
        val errorType: ErrorType,
        val userMessage: String,
        val isActivation: Boolean
    ) : XtraProductsEffect()
    
    /**
     * Sorts categorized errors into insufficient points, network failure, or a generic fallback.
     */
    enum class ErrorType {
        INSUFFICIENT_POINTS,
        NETWORK_ERROR, 
        GENERIC_ERROR
    }
}
