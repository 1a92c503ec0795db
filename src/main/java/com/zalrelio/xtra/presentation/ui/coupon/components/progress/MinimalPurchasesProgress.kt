/*
 * Shows a coupon's minimal-purchase progress in Compose, drawing nothing unless both counts are
 * known. The public entry picks one of two layouts. The compact one is a single grey cart tile
 * next to a description. The regular one is a tinted column with an optional description over a
 * row of cart tiles, one tile per required purchase. Both layouts share the tile composable and a
 * builder that fills a string resource with the purchased count and bolds the count. No state is
 * kept between compositions, since everything is derived from the parameters.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.xtra.presentation.ui.coupon.components.progress

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser as hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.composeutils.ComposeAnnotatedStringUtils
import com.zalrelio.ui.composeutils.getZalrelioFontFamily
import com.zalrelio.xtra.R

@Composable
fun MinimalPurchasesProgress(
  total: Int?,
  purchased: Int?,
  modifier: Modifier = Modifier,
  compact: Boolean = false,
  horizontalPadding: Int = 12,
) {
  // If either count is null the composable returns before emitting any UI, so it takes no space in
  // the parent.
  if (total == null || purchased == null) return
  if (compact) {
    // The compact layout uses only the purchased count, so total and horizontalPadding have no
    // effect here.
    MinimalPurchasesProgressCompact(purchased = purchased, modifier = modifier)
  } else {
    MinimalPurchasesProgressRegular(
      total = total,
      purchased = purchased,
      modifier = modifier,
      horizontalPadding = horizontalPadding,
    )
  }
}

@Composable
private fun MinimalPurchasesProgressCompact(
  purchased: Int,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier
      .fillMaxWidth()
      .padding(end = 12.dp, bottom = 12.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The compact tile is always drawn in the inactive grey, whatever the counts are.
    PurchaseProgressItem(isActive = false, modifier = Modifier.width(44.dp))
    Spacer(Modifier.width(8.dp))
    Text(
      text = buildMinimalPurchasesDescription(
        stringRes = R.string.xtra_coupon_minimal_purchases_compact_description,
        purchased = purchased,
      ),
      modifier = Modifier.fillMaxWidth(),
      style = TextStyle(
        color = colorResource(R.color.kis_secondary_dark_grey),
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = getZalrelioFontFamily(),
        textAlign = TextAlign.Start,
        lineHeight = 18.sp
      ),
    )
  }
}

@Preview
@Composable
private fun MinimalPurchasesProgressPreview() {
  // With total 5 and purchased 2 this renders the regular layout: the description appears, and the
  // first three of five tiles are blue.
  MinimalPurchasesProgress(
    total = 5,
    purchased = 2,
  )
}

@Composable
private fun MinimalPurchasesProgressRegular(
  total: Int,
  purchased: Int,
  modifier: Modifier = Modifier,
  horizontalPadding: Int,
) {
  // When purchased reaches or passes total, remaining is zero or negative, so no tile below is
  // active.
  val remaining = total - purchased
  Column(
    modifier = modifier
      .fillMaxWidth()
      .background(
        color = colorResource(R.color.kis_loyalty_blue).copy(alpha = 0.1f),
        shape = RectangleShape,
      )
      .padding(horizontal = horizontalPadding.dp, vertical = 8.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // With zero purchases the description is left out and only the tile row is shown.
    if (purchased > 0) {
      Text(
        text = buildMinimalPurchasesDescription(
          stringRes = R.string.xtra_coupon_minimal_purchases_description,
          purchased = purchased,
        ),
        modifier = Modifier
          .fillMaxWidth()
          .padding(bottom = 6.dp),
        style = TextStyle(
          color = colorResource(R.color.kis_secondary_dark_grey),
          fontSize = 13.sp,
          fontWeight = FontWeight.Normal,
          fontFamily = getZalrelioFontFamily(),
          textAlign = TextAlign.Start,
          lineHeight = 18.sp
        ),
      )
    }

    // The tiles are hidden from the semantics tree, so screen readers only hear the description
    // text above.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .semantics { hideFromAccessibility() },
      horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
      verticalAlignment = Alignment.Top,
    ) {
      // The leading tiles stand for the remaining purchases. For example, total 4 and purchased 1
      // gives remaining 3, so indices 0 to 2 are blue and index 3 is grey. A total of zero or less
      // draws no tiles.
      repeat(times = total) { index ->
        val isActive = index < remaining
        // The weight with fill = false lets tiles share the row width without stretching past the
        // 70dp maximum set in the tile.
        PurchaseProgressItem(isActive = isActive, modifier = Modifier.weight(1f, fill = false))
      }
    }
  }
}

@Composable
private fun PurchaseProgressItem(
  isActive: Boolean,
  modifier: Modifier = Modifier,
) {
  val color = if (isActive) {
    R.color.kis_loyalty_blue
  } else {
    R.color.kis_lighter_grey
  }
  // The width is clamped between 44dp and 70dp, whether the caller passes a fixed width or a
  // weight.
  Box(
    modifier = modifier
      .widthIn(min = 44.dp, max = 70.dp)
      .background(color = colorResource(id = color), shape = RoundedCornerShape(6.dp))
      .padding(horizontal = 10.dp, vertical = 4.dp),
    contentAlignment = Alignment.Center
  ) {
    // The null contentDescription keeps the cart icon out of accessibility announcements.
    Image(
      modifier = Modifier
        .height(26.dp)
        .width(50.dp),
      painter = painterResource(R.drawable.shopping_cart),
      contentDescription = null,
    )
  }
}

@Composable
private fun buildMinimalPurchasesDescription(
  @StringRes stringRes: Int,
  purchased: Int,
): AnnotatedString {
  // The purchased count is passed as the format argument of the string resource.
  val description = stringResource(id = stringRes, purchased)
  // For purchased 3 this gives "3x". The bold span is located by this text, so the resource must
  // render the count in the same form.
  val purchasedFormatted = "${purchased}x"
  // Highlights the "<count>x" part of the description in semi-bold
  return ComposeAnnotatedStringUtils.addFontWeightStyle(
    description,
    purchasedFormatted,
    FontWeight.SemiBold
  )
}
