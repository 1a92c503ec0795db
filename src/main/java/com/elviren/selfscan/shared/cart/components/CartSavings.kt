/*
 * Draws a vertical list of cart savings rows in Compose. Callers pass a list of CartSavings
 * values, a sealed set of three row kinds. RenderCartSavings walks that list in order and sends
 * each kind to a private row composable, drawing a divider after each one. Promotion rows and
 * customer-savings totals share DefaultCartSaving, which maps the promotion color to theme colors
 * and hands off to PromotionRow. Coupon grants get their own row with pluralized text, a one-line
 * info text and an icon. Colors and text styles are read from the LocalSelfscanColors and
 * LocalSelfscanTextStyles composition locals.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.runtime.Stable
import com.elviren.selfscan.shared.cart.model.Amount
import com.elviren.selfscan.shared.cart.model.PromotionColor
import com.elviren.selfscan.shared.cart.model.TotalType
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elviren.selfscan.shared.cart.R
import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedPluralString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.LocalSelfscanTextStyles
import com.elviren.selfscan.shared.ui.common.components.Divider
import timber.log.Timber

/**
 * Because the interface is sealed, the when in RenderCartSavings needs no else branch, and a new
 * subtype must get a branch there.
 */
@Stable
sealed interface CartSavings {

    @Stable
    data class Promotion(
        val color: PromotionColor,
        val savings: Amount,
        val description: String,
    ) : CartSavings

    @Stable
    data class GrantedCoupons(
        val quantity: Int,
    ) : CartSavings

    /**
     * Only a type of TotalType.CUSTOMER_SAVINGS yields a row; RenderCartSavings logs any other
     * type and draws nothing for it.
     */
    @Stable
    data class Total(
        val type: TotalType,
        val savings: Amount,
        val color: PromotionColor,
    ) : CartSavings
}

@Preview(showBackground = true)
@Composable
private fun CartSavingsPreview() {
  RenderCartSavings(
    listOf(
      CartSavings.Total(TotalType.CUSTOMER_SAVINGS, Amount.SAMPLE, PromotionColor.BLUE),
      CartSavings.Promotion(PromotionColor.RED, Amount.SAMPLE, "Sample Promotion"),
      CartSavings.GrantedCoupons(5)
    )
  )
}

@Composable
private fun DefaultCartSaving(
  description: String,
  savings: Amount,
  color: PromotionColor,
  modifier: Modifier = Modifier
) {
  // This when has no else, so it covers only RED and BLUE; any new PromotionColor constant needs a
  // branch here. BLUE uses the dark blue background, while the coupon row uses the plain blue one.
  val (foregroundColor, backgroundColor) = when (color) {
    PromotionColor.RED -> LocalSelfscanColors.current.discountRedForeground to LocalSelfscanColors.current.discountRedBackground
    PromotionColor.BLUE -> LocalSelfscanColors.current.discountBlueForeground to LocalSelfscanColors.current.discountDarkBlueBackground
  }
  // The label is the Amount's string form with a minus sign in front, so its text depends on how
  // Amount formats itself. The description is always white.
  PromotionRow(
    description = description,
    label = "-$savings",
    descriptionColor = Color.White,
    labelColor = foregroundColor,
    labelBackground = backgroundColor,
    modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
    style = LocalSelfscanTextStyles.current.bodyLargeBold
  )
}

@Composable
private fun GrantedCoupon(quantity: Int, modifier: Modifier = Modifier) {
  // The quantity selects between the single and plural text keys, as in the previews with 1 and 5
  // coupons.
  val text = localizedPluralString(
    TranslatableString.CART_DISCOUNT_FREE_GIFT_TEXT_SINGLE,
    TranslatableString.CART_DISCOUNT_FREE_GIFT_TEXT_PLURAL,
    quantity,
  )

  Row(
    modifier = modifier
      .fillMaxWidth()
      .background(LocalSelfscanColors.current.discountBlueBackground)
      .padding(horizontal = 16.dp, vertical = 8.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(
      text = text,
      color = LocalSelfscanColors.current.primaryText,
      style = LocalSelfscanTextStyles.current.bodyLargeBold,
    )

    // The weight gives this text all the width the first text and the icon leave free, which keeps
    // the icon at the row's end. Long text is cut to one line with an ellipsis.
    Text(
      text = localizedString(TranslatableString.CART_DISCOUNT_FREE_GIFT_INFO),
      modifier = Modifier.weight(1f).padding(start = 4.dp),
      color = LocalSelfscanColors.current.primaryText,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = LocalSelfscanTextStyles.current.bodyMedium,
    )

    Image(
      painter = painterResource(R.drawable.ic_granted_coupon),
      contentDescription = null,
      modifier = Modifier.defaultMinSize(minWidth = 24.dp)
    )
  }
}

@Composable
fun RenderCartSavings(
  savings: List<CartSavings>,
  modifier: Modifier = Modifier
) {
  // An empty list returns before the Column, so no container and no dividers are emitted.
  if (savings.isEmpty()) {
    return
  }

  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // Rows appear in the list's order, and each item gets exactly one Divider after it, the last
    // one included.
    savings.forEach { saving ->
      when (saving) {
        is CartSavings.Promotion -> DefaultCartSaving(saving.description, saving.savings, saving.color)
        is CartSavings.Total -> {
          if (saving.type == TotalType.CUSTOMER_SAVINGS) {
            DefaultCartSaving(
              description = localizedString(TranslatableString.CART_DISCOUNT_CUSTOMER_SAVINGS_DESCRIPTION),
              saving.savings,
              saving.color
            )
          } else {
            // Nothing is drawn for this item, yet the Divider below still runs, so a separator
            // shows with no row above it.
            Timber.w("Unknown total type: ${saving.type}")
          }
        }
        is CartSavings.GrantedCoupons -> GrantedCoupon(saving.quantity)
      }
      Divider()
    }
  }
}

@Preview(showBackground = true)
@Composable
private fun SingleDefaultCartSavingPreview() {
  RenderCartSavings(
    listOf(
      CartSavings.Promotion(PromotionColor.RED, Amount.SAMPLE, "Sample Promotion")
    )
  )
}

@Preview(showBackground = true)
@Composable
private fun SingleGrantedCouponCartSavingPreview() {
  RenderCartSavings(listOf(CartSavings.GrantedCoupons(1)))
}
