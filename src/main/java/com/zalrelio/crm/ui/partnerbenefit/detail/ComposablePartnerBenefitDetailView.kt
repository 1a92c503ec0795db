/*
 * Renders a partner benefit's detail card in Compose: a round lock icon that overlaps a tinted
 * column holding the title, an optional redeem area, an optional hint and an optional primary
 * button. The view keeps no state. It derives every branch from its parameters and passes both
 * click callbacks straight to child composables. Whether the icon shows locked or unlocked depends
 * only on the coupon code. The redeem area also appears when either bitmap is supplied.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.zalrelio.crm.ui.partnerbenefit.detail

import androidx.compose.ui.ExperimentalComposeUiApi
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.zalrelio.crm.R
import com.zalrelio.crm.model.coupon.PartnerCoupon
import com.zalrelio.ui.buttons.ZalrelioPrimaryButtonWithIcon
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily

@Preview
@Composable
fun PartnerBenefitDetailLockedViewPreview() {
    // A null coupon with no bitmaps renders only the locked icon, the title and the button.
    PartnerBenefitDetailView(
        coupon = null,
        buttonText = "Zur Webseite",
        title = stringResource(id = R.string.partner_benefits_locked_title),
    )
}

@Preview
@Composable
fun PartnerBenefitDetailUnlockedViewPreview() {
    PartnerBenefitDetailView(
        coupon = null,
        buttonText = "Zur Webseite",
        title = stringResource(id = R.string.partner_benefits_locked_title),
    )
}

/**
 * bitmap is handed to the redeem view as the QR code and textFieldBitmap as the barcode.
 * onRedeemClick reaches only that view's icon button, and onPrimaryButtonClick reaches only the
 * bottom button.
 */
@Composable
fun PartnerBenefitDetailView(
    coupon: PartnerCoupon?,
    modifier: Modifier = Modifier,
    title: String?,
    bitmap: Bitmap? = null,
    buttonText: String? = null,
    textFieldBitmap: Bitmap? = null,
    onPrimaryButtonClick: () -> Unit = {},
    onRedeemClick: () -> Unit = {},
) {
    Box(
        modifier = modifier
            .semantics {
                // Exposes the testTag values below as resource ids, so UI automation outside
                // Compose can find these nodes.
                testTagsAsResourceId = true
            }
            .fillMaxWidth()
            .background(colorResource(id = R.color.kis_white)),
        contentAlignment = Alignment.TopStart
    ) {
        // This is null when the coupon is null. A null or blank code picks the locked icon and,
        // without bitmaps, hides the redeem area.
        val couponCode = coupon?.couponCode
        // zIndex 1 draws the icon above the column. Otherwise the column, declared later, would
        // paint over the part of the icon it overlaps.
        Box(modifier = Modifier
            .fillMaxWidth()
            .zIndex(1f),
            contentAlignment = Alignment.TopCenter,
        ) {
            // The empty content description gives the icon no spoken label.
            Image(
                painterResource(id = if (couponCode.isNullOrBlank()) R.drawable.ic_locked else R.drawable.ic_unloock),
                "",
                modifier = Modifier
                    .background(colorResource(R.color.kis_white), shape = RoundedCornerShape(50.dp))
                    .padding(13.dp)
                    .align(Alignment.TopCenter)
            )
        }
        // The 21dp top padding is applied before the background, so the tint starts 21dp down,
        // behind the icon's lower part. The inner 40dp padding keeps the title clear of the icon.
        Column(
            modifier = Modifier
                .padding(top = 21.dp)
                .background(colorResource(R.color.kis_loyalty_blue).copy(0.2f))
                .padding(top = 40.dp, bottom = 22.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier
                    .testTag("partner_benefit_detail_redeem_title")
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                text = title ?: "",
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = zalrelioFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp,
                ),
            )
            // Redeem section is only shown when there is something to redeem
            if (!couponCode.isNullOrBlank() || textFieldBitmap != null || bitmap != null) {
                // Example: a blank code with a QR bitmap still enters this block, so the hint can
                // show for bitmap-only coupons.
                val hintDescription = coupon?.hintDescription
                // Only the "LINK" type skips the redeem view; the hint below can still appear. A
                // null coupon with bitmaps is not "LINK", so the view receives a null
                // partnerCoupon.
                if (coupon?.benefitType != "LINK") {
                    RedeemPartnerBenefitView(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 16.dp),
                        partnerCoupon = coupon,
                        couponBarcode = textFieldBitmap,
                        couponQRCode = bitmap,
                        onIconButtonClickListener = onRedeemClick,
                    )
                }

                // The null-or-blank check keeps an empty, padded Text from adding 16dp of space.
                if (!hintDescription.isNullOrBlank()) {
                    Text(
                        modifier = Modifier
                            .testTag("partner_benefit_detail_redeem_description")
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        text = coupon?.hintDescription ?: "",
                        style = TextStyle(
                            color = colorResource(id = R.color.kis_secondary_dark_grey),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = robotoFontFamily,
                            textAlign = TextAlign.Center,
                            lineHeight = 17.sp,
                        ),
                    )
                }
            }
            // This sits outside the redeem condition, so the button depends only on its text.
            RedeemPartnerBenefitsPrimaryButton(buttonText, onPrimaryButtonClick)
        }
    }
}

@Composable
private fun RedeemPartnerBenefitsPrimaryButton(buttonText: String? = null, onClick: () -> Unit) {
    // Null or blank text renders no button at all, and the click callback is then never reachable.
    if (!buttonText.isNullOrBlank()) {
        ZalrelioPrimaryButtonWithIcon(
            modifier = Modifier
                .semantics {
                    testTagsAsResourceId = true
                }
                .testTag("partner_benefit_detail_primary_button")
                .padding(top = 16.dp),
            text = buttonText,
            icon = if (buttonText.contains("*icon*")) painterResource(id = R.drawable.ic_coin) else null,
            onClick = onClick,

            )
    }
}
