/*
 * Wraps one XtraProduct with its button state and an optional lock-badge flag. Each display
 * property reads straight from the wrapped product on every access, so the card always reflects
 * the product it holds.
 */
package com.zalrelio.xtra.presentation.benefits.products.model

import androidx.compose.runtime.Stable
import com.zalrelio.xtra.domain.model.XtraProduct
import com.zalrelio.xtra.presentation.benefits.coupons.model.ButtonState

@Stable
data class ProductCardState(
    val product: XtraProduct,
    val buttonState: ButtonState,
    val shouldShowLockBadge: Boolean = false
) {
    val name: String
        get() = product.title
        
    val description: String
        get() = product.description ?: ""
    
    val productImageUrl: String?
        get() = product.imageUrl
    
    val brand: String?
        get() = product.brand
    
    val category: String?
        get() = product.category
        
    /**
     * True only when the product is locked and the caller asked for the lock badge; either one
     * being false gives false.
     */
    val isPreviewActive: Boolean
        get() = product.isLocked && shouldShowLockBadge
}
