/*
 * Turns domain products into card view states, choosing the activation button's text, enabled flag
 * and colors from the product's activation and lock flags. transformList sends each product
 * through transform, so single cards and lists come out the same.
 */
package com.zalrelio.xtra.presentation.benefits.products.transformer

import com.zalrelio.translations.R
import com.zalrelio.xtra.domain.model.XtraProduct
import com.zalrelio.xtra.presentation.benefits.coupons.model.ButtonState
import com.zalrelio.xtra.presentation.benefits.products.model.ProductCardState

internal class ProductCardStateTransformer {
  fun transform(domainProduct: XtraProduct): ProductCardState {
    val isLocked = domainProduct.isLocked

    // The lock badge follows isLocked alone, so a product that is both activated and locked still
    // shows the badge even though its button uses the activated style.
    return ProductCardState(
      product = domainProduct,
      buttonState = resolveButtonState(domainProduct),
      shouldShowLockBadge = isLocked,
    )
  }

  fun transformList(products: List<XtraProduct>): List<ProductCardState> =
    products.map { transform(it) }

  private fun resolveButtonState(product: XtraProduct): ButtonState {
    val isActivated = product.isActivated
    val isLocked = product.isLocked
    // A null or zero requiredPoints counts as having no points. For example, null becomes 0, which
    // hides the points and passes a null amount, while 150 shows 150.
    val hasRequiredPoints = (product.requiredPoints ?: 0) > 0

    // Branch order matters: activated is checked before locked. A product with both flags
    // therefore gets the green activated button, enabled according to buttonActive.
    return when {
      isActivated -> {
        ButtonState(
          textRes = R.string.loyalty_coupon_button_activated,
          isEnabled = product.buttonActive,
          backgroundColorRes = com.zalrelio.ui.R.color.dark_green,
          textColorRes = com.zalrelio.ui.R.color.kis_white,
          dividerColorRes = com.zalrelio.ui.R.color.dark_green,
          borderColorRes = com.zalrelio.ui.R.color.kis_white,
          showPoints = hasRequiredPoints,
          pointsAmount = if (hasRequiredPoints) product.requiredPoints else null,
        )
      }

      isLocked -> {
        ButtonState(
          textRes = R.string.loyalty_coupon_button_activate,
          isEnabled = false,
          backgroundColorRes = com.zalrelio.ui.R.color.kis_white,
          textColorRes = com.zalrelio.ui.R.color.kis_secondary_grey,
          dividerColorRes = com.zalrelio.ui.R.color.kis_secondary_grey,
          borderColorRes = com.zalrelio.ui.R.color.kis_secondary_grey,
          showPoints = hasRequiredPoints,
          pointsAmount = if (hasRequiredPoints) product.requiredPoints else null,
        )
      }

      else -> {
        ButtonState(
          textRes = R.string.loyalty_coupon_button_activate,
          isEnabled = product.buttonActive,
          backgroundColorRes = com.zalrelio.ui.R.color.kis_white,
          textColorRes = com.zalrelio.ui.R.color.black,
          dividerColorRes = com.zalrelio.ui.R.color.black,
          borderColorRes = com.zalrelio.ui.R.color.kis_medium_grey,
          showPoints = hasRequiredPoints,
          pointsAmount = if (hasRequiredPoints) product.requiredPoints else null,
        )
      }
    }
  }
}
