/*
 * Renders a loyalty ad card in Compose: SmpCardView draws a 180dp card with the ad image cropped
 * across the whole card and a right-aligned column on top of it. That column holds CardDescription
 * and, depending on the ad type, CpaButton, CpcButton or no button. The card reports visibility
 * through onShown and onVerticalShown and reports touch-down through onXAxisAction. Taps on the
 * card and taps on its button both go to the same onButtonClick. The preview functions build
 * sample Ads and take the coupon activation state from a boolean preview parameter.
 */
package com.zalrelio.crm.ui.loyaltyad.teaser

import android.view.MotionEvent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zalrelio.crm.R
import com.zalrelio.ui.R as UiR
import com.zalrelio.ui.composeutils.BooleanPreviewParameterProvider
import com.zalrelio.ui.composeutils.onShown
import com.zalrelio.ui.composeutils.onVerticalShown
import com.zalrelio.ui.teaser.Ad
import com.zalrelio.ui.teaser.AdType
import kotlin.random.Random

@Composable
fun CardDescription(
    modifier: Modifier = Modifier,
    ad: Ad
) {
    // A null description becomes an empty string, so the blank checks below need no null handling;
    // both null and "   " count as blank.
    val finalMessage = ad.description.orEmpty()
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                vertical = when {
                    // Only three cases get vertical padding values: CPA with text gets 0dp, CPA
                    // without text gets 20dp and CPC with text gets 8dp. CPM, and CPC with a blank
                    // description, fall through to 0dp. This padding is added on top of the 16dp
                    // the caller applies.
                    ad.adType == AdType.CPA && finalMessage.isNotBlank() -> 0.dp
                    ad.adType == AdType.CPA && finalMessage.isBlank() -> 20.dp
                    ad.adType == AdType.CPC && finalMessage.isNotBlank() -> 8.dp
                    else -> 0.dp
                },
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End
    ) {
        when (ad.adType) {
            // CPA uses its own description view, while CPC and CPM share the generic one; the
            // button choice is made separately in SmpCardView.
            AdType.CPA -> SmpCardCpaDescriptionView(ad)
            AdType.CPC, AdType.CPM -> SmpCardGenericDescriptionView(ad)
        }
    }
}

@Composable
internal fun CpaButton(
    ad: Ad,
    onButtonClick: () -> Unit
) {
    // Once the coupon is activated the button is disabled, so the green disabledBackgroundColor is
    // what shows. The width is clamped to 96–120dp and the height to 24dp, and zero content
    // padding leaves room for the 12sp label.
    Button(
        onClick = onButtonClick,
        modifier = Modifier
            .widthIn(min = 96.dp, max = 120.dp)
            .height(24.dp),
        enabled = !ad.isSmpCouponActivated,
        shape = RoundedCornerShape(22.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (ad.isSmpCouponActivated) colorResource(UiR.color.success_green) else colorResource(
                UiR.color.kis_white
            ),
            disabledBackgroundColor = colorResource(UiR.color.success_green),
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // The label and its color flip with activation: white text on green when activated, black
        // text on white otherwise. Because maxLines is 1, text wider than the 120dp cap is
        // ellipsized rather than wrapped.
        Text(
            modifier = Modifier.wrapContentSize(),
            text = stringResource(
                if (ad.isSmpCouponActivated) R.string.smp_activated_coupon
                else R.string.smp_activate_coupon
            ),
            color = colorResource(
                id = if (ad.isSmpCouponActivated) UiR.color.kis_white else UiR.color.black
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.zalrelio_bold)),
                lineHeight = 12.sp
            ),
        )
    }
}

@Composable
internal fun CpcButton(
    ad: Ad,
    onButtonClick: () -> Unit
) {
    // Unlike CpaButton, this button is always enabled and always white, whatever the coupon state.
    Button(
        onClick = onButtonClick,
        modifier = Modifier
            .height(24.dp)
            .widthIn(min = 96.dp, max = 120.dp),
        enabled = true,
        shape = RoundedCornerShape(22.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = UiR.color.kis_white),
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Text(
            modifier = Modifier.wrapContentSize(),
            text = stringResource(
                when {
                    ad.targetUrl?.startsWith("partner") == true ->
                        R.string.smp_explore_offer
                    ad.targetUrl?.startsWith("coupon") == true ->
                        R.string.smp_explore_offer
                    else -> R.string.smp_go_to_website
                }
            ),
            textAlign = TextAlign.Center,
            color = colorResource(id = UiR.color.black),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.zalrelio_bold)),
                lineHeight = 12.sp
            ),
        )
    }
}

@Composable
@Preview(showBackground = true)
fun SMPCardViewCPAPreview(@PreviewParameter(BooleanPreviewParameterProvider::class) activated: Boolean) {
    val sampleImageUrl = "https://www.shop.example/ads/1.jpg"
    // nextInt(0, 20) yields 0 to 19, so each preview render can show a different discount,
    // including 0.
    val discount = Random.nextInt(0, 20)
    val ad = Ad(
        imageUrl = sampleImageUrl,
        adId = "1",
        gcn = "123456",
        description = "This is a description",
        percentDiscount = discount,
        targetUrl = null,
        isSmpCouponActivated = activated
    )
    // The callbacks are no-ops, since the preview only checks layout.
    SmpCardView(
        ad = ad,
        onButtonClick = {},
        onVerticalShown = {},
        onXAxisAction = {},
        onShown = {}
    )
}

@Composable
@Preview(showBackground = true)
fun SMPCardViewCPAWithNoDiscountPreview(@PreviewParameter(BooleanPreviewParameterProvider::class) activated: Boolean) {
    val sampleImageUrl = "https://www.shop.example/ads/1.jpg"
    // A null percentDiscount exercises the card with no discount value.
    val ad = Ad(
        imageUrl = sampleImageUrl,
        adId = "1",
        gcn = "123456",
        description = "This is a description",
        percentDiscount = null,
        targetUrl = null,
        isSmpCouponActivated = activated
    )
    SmpCardView(
        ad = ad,
        onButtonClick = {},
        onVerticalShown = {},
        onXAxisAction = {},
        onShown = {}
    )
}

@Composable
@Preview(showBackground = true)
fun SMPCardViewCPCPreview(@PreviewParameter(BooleanPreviewParameterProvider::class) activated: Boolean) {
    val sampleImageUrl = "https://www.shop.example/ads/1.jpg"
    val discount = Random.nextInt(0, 20)
    // This targetUrl starts with "https", so if the card renders as CPC, the button falls to the
    // go-to-website label.
    val ad = Ad(
        imageUrl = sampleImageUrl,
        adId = "1",
        gcn = "123456",
        description = "This is a description",
        percentDiscount = discount,
        targetUrl = "https://www.shop.example/ads/1",
        isSmpCouponActivated = activated
    )
    SmpCardView(
        ad = ad,
        onButtonClick = {},
        onVerticalShown = {},
        onXAxisAction = {},
        onShown = {}
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SmpCardView(
    ad: Ad,
    onButtonClick: () -> Unit,
    onVerticalShown: () -> Unit,
    onXAxisAction: () -> Unit,
    onShown: () -> Unit
) {
    // The visibility modifiers come first in the chain, before padding and sizing. The shadow uses
    // the same 8dp rounded shape it clips to, and the height is fixed at 180dp.
    Card(
        modifier = Modifier
            .onShown(onShown)
            .onVerticalShown(true) { onVerticalShown() }
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .shadow(
                elevation = 10.dp,
                shape = RoundedCornerShape(8.dp),
            )
            .height(180.dp)
            .testTag("loyalty_ad_base_container")
            .clickable { onButtonClick() }
            // Reports touch-down to the caller without consuming the event
            .pointerInteropFilter {
                // Only ACTION_DOWN fires the callback, so the move and up events of a gesture
                // don't call it again. Returning false leaves the event unconsumed, so the
                // clickable modifier still sees the tap.
                if (it.action == MotionEvent.ACTION_DOWN) onXAxisAction()
                false
            }
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            // The same fallback drawable covers loading, failure and a null model. Crop scales the
            // image to fill the whole card behind the text column.
            AsyncImage(
                model = ad.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .testTag("loyalty_ad_image")
                    .fillMaxSize(),
                placeholder = painterResource(id = R.drawable.fallback),
                error = painterResource(id = R.drawable.fallback),
                fallback = painterResource(id = R.drawable.fallback),
                contentScale = ContentScale.Crop
            )

            // The column is pinned to the center-end of the box and kept 170–200dp wide, and
            // fillMaxSize stretches it to the card's full height. The end and bottom padding keep
            // the button away from the card edge.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .testTag("loyalty_ad_right_view_content_container")
                    .widthIn(min = 170.dp, max = 200.dp)
                    .padding(end = 16.dp, bottom = 16.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                // weight(1f) gives the description all the height left over after the button is
                // measured. Its 16dp vertical padding stacks with CardDescription's own padding
                // for each type.
                CardDescription(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 16.dp),
                    ad = ad
                )

                // CPM ads get no button, so the card-wide clickable is their only path to
                // onButtonClick.
                when (ad.adType) {
                    AdType.CPA -> CpaButton(ad, onButtonClick)
                    AdType.CPC -> CpcButton(ad, onButtonClick)
                    AdType.CPM -> {}
                }
            }
        }
    }
}
