/*
 * Draws one product card of a recommendation carousel and sends its taps to a
 * RecommendationListener. RecommendationItemView takes every value from a ready-made
 * RecommendationUiItem and the section-level RecommendationSectionUi.Info. It holds no state of
 * its own and formats only the strike-out dialog texts itself. Inside the card a Box stacks three
 * layers: the main column of image, texts, prices and labels, then an optional badge in the
 * top-start corner, then a column of energy labels pinned to the top-end corner. Taps on the card,
 * the strike-out price and the energy labels each become one listener call.
 * RecommendationItemPreview renders the same view with fixed sample data in several locales.
 */
package com.zalrelio.marketplace.recommendation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.coupon.data.CouponStatus
import com.zalrelio.marketplace.common.coupon.data.CouponType
import com.zalrelio.marketplace.common.coupon.ui.CouponInfoUi
import com.zalrelio.marketplace.common.coupon.ui.CouponUi
import com.zalrelio.marketplace.common.energylabel.domain.EnergyLabel
import com.zalrelio.marketplace.common.energylabel.domain.Range
import com.zalrelio.marketplace.common.energylabel.ui.EnergyLabelView
import com.zalrelio.marketplace.common.energylabel.ui.LegacyEnergyLabelView
import com.zalrelio.marketplace.common.energylabel.ui.ProductDataSheetView
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.common.product.ProductImage
import com.zalrelio.marketplace.common.strikeout_price.StrikeoutPriceView
import com.zalrelio.marketplace.common.ui.DiscountBadgeView
import com.zalrelio.marketplace.common.ui.RatingView
import com.zalrelio.marketplace.common.voucher.VoucherView
import com.zalrelio.marketplace.recommendation.RecommendationListener
import com.zalrelio.marketplace.recommendation.recommendationListenerPreview
import com.zalrelio.marketplace.recommendation.domain.OnItemClickInfo
import com.zalrelio.marketplace.recommendation.domain.OnStrikeoutPriceClickInfo
import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import java.util.Locale
import kotlin.random.Random

@Composable
@Preview(locale = "en", name = "Recommendations in English")
@Preview(locale = "de", name = "Recommendations in German")
@Preview(locale = "cs", name = "Recommendations in Czech")
@Preview(locale = "sk", name = "Recommendations in Slovak")
@Preview(locale = "pl", name = "Recommendations in Polish")
fun RecommendationItemPreview() {
    // Arguments are positional and must follow the constructor order of RecommendationUiItem. The
    // energy label class is drawn at random from A to G, so each render of the preview can show a
    // different letter. maxSize is false here, so the weighted Spacer is left out and the card
    // only wraps its content.
    RecommendationItemView(
        RecommendationUiItem(
            "Brandmark Wäscheschirm 400",
            ProductImage.UrlImage("https://media.cdn.shop.example/product-images/300x300/d16b1ffdca48fcb829c061ac4c0e0ed7.jpg"),
            stringResource(id = R.string.mp_uvp_price, "13.359,00 Kc"),
            "13.359,00 Kc",
            "13.000,00 Kc",
            stringResource(id = R.string.reduce_percent, 20),
            stringResource(id = R.string.mp_negative_price, "10.359,00 Kc"),
            stringResource(id = R.string.mp_cart_free_shipping),
            listOf(
                EnergyLabel(
                    ('A'..'G').random(Random).toString(),
                    "+",
                    "#009641",
                    Range("A", "G"),
                    null,
                    null,
                    false,
                    true,
                    null
                )
            ),
            stringResource(id = R.string.mp_spectrum, "A", "G"),
            "Legacy url",
            stringResource(id = R.string.mp_pdp_sec_text),
            "Brandmark",
            "320347376",
            4.8f,
            "161",
            "Bestseller",
            stringResource(id = R.string.mp_pdp_packaging_info_title),
            "1 kg = €259.99",
            363,
            "385624559491",
            FbkType.NONE,
            AnalyticsEventControllerFacade.Item("", "", null, null, null, null, ""),
            stringResource(id = R.string.mp_fbk_label),
            3,
            18.sp,
            12,
            CouponUi(
                "123456",
                "12345",
                "791,12 €",
                "-12%",
                "899,00 €",
                "",
                "Verkauf durch Musterrad | Rabatt gewährt durch Shopmarkt",
                CouponStatus.ACTIVATED,
                "Coupon entfernen",
                CouponInfoUi(
                    "Rabatt:",
                    "- 5 € zusätzlich auf diesen Artikel",
                    "- 5 €",
                    "Coupon aktivieren:",
                    "Du benötigst 20 Treuepunkte zur Aktivierung",
                    "20 Treuepunkte",
                    "Gültigkeit: ",
                    "31.05.2023",
                    "Bedingungen:",
                    "Pro Kunde nur einmal einlösbar",
                    "Rabattcoupon gilt für das Produkt https://www.shop.example/product/322877632/?sid=4397641 " +
                            "(exkl. Versandkosten) des Verkäufers Muster_Shop vom 01.05.2023 - 31.05.2023 nur online auf shop.example. " +
                            "Nur für ausgewählte Shopmarkt Card Kunden einlösbar. Nicht gültig bei der Zahlungsart \"Vorkasse\". " +
                            "Nicht mit anderen Gutscheinen kombinierbar. Nur solange der Vorrat reicht. " +
                            "Für alle Coupons gilt, wenn nicht anders angegeben: Pro Kunde nur einmal einlösbar. "
                ),
                CouponType.VOUCHER,
                "20,50 € Gutschein",
                "",
                "",
                "",
                false
            ),
        ),
        RecommendationSectionUi.Info(
            SectionTitle.StringTitle("Recommended for you"),
            "Based on your shopping history",
            "Recommended for you",
            Recommendation.Type.BESTSELLER,
            10,
            HeaderType.MORE
        ),
        recommendationListenerPreview,
        maxSize = false
    )
}

/**
 * Renders one recommendation card from strings that are already formatted, so each nullable field
 * simply hides its row when it is null. maxSize decides whether a weighted Spacer goes in before
 * the voucher; pass false where the card should only wrap its content.
 */
@Composable
internal fun RecommendationItemView(
    item: RecommendationUiItem,
    sectionInfo: RecommendationSectionUi.Info,
    recommendationListener: RecommendationListener,
    maxSize: Boolean = true
) {
    // The context is read during composition and used later inside the strike-out click lambda.
    // There the dialog strings are resolved at click time, where the composable stringResource
    // cannot be called.
    val context = LocalContext.current
    // defaultMinSize treats item.height only as a lower bound, so a card with more rows grows
    // taller instead of being cut off. The whole card is the click target. A tap packs the product
    // and offer ids, the last category, the section's label, list name and type, and the analytics
    // item into one OnItemClickInfo, so the listener needs no further lookup.
    Card(
        modifier = Modifier
            .defaultMinSize(minHeight = item.height.dp)
            .background(Color.White)
            .clickable {
                recommendationListener.onItemClick(
                    OnItemClickInfo(
                        item.productId,
                        item.offerId,
                        item.lastCategoryId,
                        sectionInfo.label,
                        sectionInfo.listName,
                        sectionInfo.type,
                        item.analyticsItem
                    )
                )
            },
        shape = RoundedCornerShape(8.dp),
        elevation = 10.dp
    ) {
        // The Box lets the badge and the energy-label column overlap the main column, and the 16dp
        // bottom padding applies to all three layers.
        Box(modifier = Modifier.padding(bottom = 16.dp)) {
            Column(
                modifier = Modifier.padding(horizontal = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The image and the title share recommendationItemWidth, so the text lines up with
                // the picture. ContentScale.Fit keeps the whole image visible inside the fixed
                // 130dp height and leaves empty bands when the aspect ratios differ.
                AsyncImage(
                    model = item.productImage.source,
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .width(recommendationItemWidth)
                        .height(130.dp)
                )
                // Long names are cut with an ellipsis after item.titleMaxLine lines; for example,
                // a value of 3 shows three lines and then the ellipsis.
                Text(
                    text = item.name,
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = zalrelioFontFamily
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = item.titleMaxLine,
                    modifier = Modifier
                        .width(recommendationItemWidth)
                        .padding(top = 10.dp, bottom = 6.dp)
                )
                // Checking item fields for null lets the following lines use them as non-null
                // through smart casts, which the compiler allows only for stable properties.
                if (item.packaging != null) {
                    // Locale.ROOT makes the upper-casing independent of the device language, so
                    // locale-specific rules such as the Turkish dotted and dotless i do not change
                    // the packaging text.
                    Text(
                        text = item.packaging.uppercase(Locale.ROOT),
                        color = colorResource(id = R.color.kis_secondary_grey),
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = zalrelioFontFamily
                        ),
                        modifier = Modifier.padding(bottom = 6.dp)
                    )
                }
                // The base price and the reference price share the same grey 12sp style and sit
                // above and below the rating row, each shown only when it is set.
                if (item.basePrice != null) {
                    Text(
                        text = item.basePrice,
                        color = colorResource(id = R.color.kis_secondary_grey),
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontFamily = zalrelioFontFamily
                        ),
                        modifier = Modifier.padding(bottom = 4.dp)
                    )
                }
                // numRatings is passed on as given; only averageRating decides whether the rating
                // row appears.
                if (item.averageRating != null) {
                    RatingView(
                        Modifier.padding(bottom = 6.dp),
                        item.averageRating,
                        item.numRatings
                    )
                }
                if (item.referencePrice != null) {
                    Text(
                        text = item.referencePrice,
                        color = colorResource(id = R.color.kis_secondary_grey),
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontFamily = zalrelioFontFamily
                        ),
                        modifier = Modifier.padding(bottom = 4.dp)
                    )
                }
                // The trailing lambda is the click handler of the strike-out price. It builds the
                // dialog title, a message with the strike-out price inserted into the format
                // string, and the button text, then hands all three to the listener, which decides
                // how to show the dialog.
                if (item.strikeoutPrice != null) {
                    StrikeoutPriceView(
                        Modifier.padding(bottom = 4.dp),
                        item.strikeoutPrice
                    ) {
                        val title =
                            context.getString(R.string.mp_strikeout_price_dialog_title)
                        val message = context.getString(
                            R.string.mp_strikeout_price_dialog_message,
                            item.strikeoutPrice
                        )
                        val continueShopping =
                            context.getString(R.string.mp_continue_shopping)
                        recommendationListener.onStrikeoutPriceClick(
                            OnStrikeoutPriceClickInfo(title, message, continueShopping)
                        )
                    }
                }
                // The price and the discount badges sit on one row, centred vertically. The price
                // size comes from item.priceFontSize, so each card can set its own size. The
                // percentage badge and the amount badge are independent, so both can appear side
                // by side.
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = item.price,
                        color = colorResource(id = R.color.kis_secondary_dark_grey),
                        style = TextStyle(
                            fontSize = item.priceFontSize,
                            fontWeight = FontWeight.Bold,
                            fontFamily = zalrelioFontFamily
                        )
                    )
                    if (item.discountPercentage != null) {
                        DiscountBadgeView(item.discountPercentage)
                    }
                    if (item.discountAmount != null) {
                        DiscountBadgeView(item.discountAmount)
                    }
                }
                // Shipping text uses top padding, unlike the rows above the price, so it keeps its
                // distance from the price row.
                if (item.shippingCost != null) {
                    Text(
                        text = item.shippingCost,
                        color = colorResource(id = R.color.kis_secondary_grey),
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontFamily = zalrelioFontFamily
                        ),
                        modifier = Modifier.padding(top = 4.dp)
                    )
                }
                // This label has its own blue colour, unlike the grey shipping text above it.
                if (item.fbkLabel != null) {
                    Text(
                        text = item.fbkLabel,
                        color = colorResource(id = R.color.kis_FBK_blue),
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontFamily = zalrelioFontFamily
                        ),
                        modifier = Modifier.padding(top = 4.dp)
                    )
                }

                // The product data sheet, the legacy energy label and the energy labels in the
                // top-end column all send taps to the same onEnergyLabelsClicked callback. The let
                // block below returns Unit after drawing the legacy label, and Unit is not null,
                // so the Elvis fallback runs only when legacyEnergyLabel itself is null.
                if (item.productDataSheet != null) {
                    ProductDataSheetView(
                        Modifier.padding(vertical = 4.dp),
                        item.productDataSheet,
                        recommendationListener::onEnergyLabelsClicked
                    )
                }
                // Without a legacy energy label a small placeholder box is shown instead
                item.legacyEnergyLabel?.let { legacyEnergyLabel ->
                    LegacyEnergyLabelView(
                        Modifier.padding(vertical = 4.dp),
                        legacyEnergyLabel,
                        item.legacyEnergyLabelUrl,
                        recommendationListener::onEnergyLabelsClicked
                    )
                } ?: Box(modifier = Modifier.size(4.dp))

                // Modifier.weight works here because this code runs in ColumnScope. The Spacer
                // takes the height left over in the column, so when the card is taller than its
                // content the voucher is pushed to the bottom edge.
                if (maxSize) {
                    Spacer(Modifier.weight(1f))
                }
                // A VoucherView appears only for a coupon of type VOUCHER that has a non-null
                // voucherDiscountText. Other coupon types, or no coupon at all, add nothing to the
                // card.
                item.coupon?.let { coupon ->
                    if (coupon.type == CouponType.VOUCHER) {
                        coupon.voucherDiscountText?.let {
                            VoucherView(
                                it,
                                Modifier.padding(vertical = 4.dp)
                            )
                        }
                    }
                }
            }
            // The badge is drawn after the main column, so it lies on top of it at the Box's
            // default top-start position. Only its bottom-end corner is rounded, because its other
            // corners meet the card edge, which the card's rounded shape clips. The 10dp start
            // padding matches the column's horizontal padding, so the badge text lines up with the
            // name below.
            if (item.badge != null) {
                Text(
                    text = item.badge,
                    color = colorResource(id = R.color.kis_dark_red),
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = zalrelioFontFamily
                    ),
                    modifier = Modifier
                        .background(
                            color = colorResource(id = R.color.error_light),
                            shape = RoundedCornerShape(bottomEnd = 8.dp)
                        )
                        .padding(start = 10.dp, end = 12.dp, top = 2.dp, bottom = 2.dp)
                )
            }

            // This column is aligned TopEnd with 10dp insets, so the energy labels float over the
            // right side of the image and stack downward, aligned to the right.
            Column(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 10.dp, end = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {

                // One EnergyLabelView is drawn for each entry, in list order; an empty list draws
                // no labels.
                for (energyLabel in item.energyLabels) {
                    EnergyLabelView(
                        energyLabel,
                        recommendationListener::onEnergyLabelsClicked
                    )
                }
            }
        }
    }
}
