/*
 * Draws one row of a shopping list for a ShoppingListItemV2 together with an optional OfferEntity.
 * From top to bottom it shows a legal-text banner, then a fixed-height block holding the image
 * with its loyalty badge, the validity, title, subtitle and price lines, a count button and a
 * checkbox. The displayed strings come from helpers fed by the entity: getSLItemValidityText,
 * getOfferPricesData, getSLItemSubtitle and getSLImage. Each text colour is chosen by passing the
 * shown string and a default colour to getSLItemTextColor. The composables keep no state of their
 * own; taps are forwarded to the caller through three callbacks, and a null entity takes the
 * own-item path.
 */
package com.zalrelio.shoppinglist.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.zalrelio.common.model.offer.OfferEntity
import com.zalrelio.shoppinglist.R
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2
import com.zalrelio.shoppinglist.utils.getOfferPricesData
import com.zalrelio.shoppinglist.utils.getSLItemTextColor
import com.zalrelio.shoppinglist.utils.getSLItemValidityBackgroundColor
import com.zalrelio.shoppinglist.utils.getSLItemValidityText
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.util.getIfAvailable

/**
 * Lays out the whole row; entity and isXtra may be null, and every value shown is recomputed from
 * item and entity on each recomposition.
 */
@Composable
fun SLItemV2View(
    modifier: Modifier = Modifier,
    item: ShoppingListItemV2,
    entity: OfferEntity?,
    isXtra: Boolean?,
    onChangeItemCount: (ShoppingListItemV2) -> Unit,
    onCheckChange: (ShoppingListItemV2, Boolean) -> Unit,
    onOpenOfferItemDetail: (itemId: String, klNr: String) -> Unit
) {

    // The context is read once here because both the validity text and its background colour
    // helpers need it.
    val context = LocalContext.current

    // Computed once and reused for the validity label's text, its background colour and its text
    // colour, so all three are derived from the same string.
    val slItemValidityText = getSLItemValidityText(context, entity)

    // This is true only when the entity exists and has a non-empty loyaltyFormattedPrice; a null
    // entity yields null, isNullOrEmpty() gives true, and not() turns it to false. The flag drives
    // both the badge and the colour of the current prices.
    val showLoyalty = entity?.loyaltyFormattedPrice.isNullOrEmpty().not()

    // The caller's modifier comes first, so its own settings apply before full width and the white
    // rectangular background are added.
    val itemModifier = modifier
        .fillMaxWidth()
        .background(colorResource(id = R.color.kis_white), RectangleShape)

    // Supplies the four price strings (price, priceOld, priceEur, priceOldEur) that fill the two
    // price rows below.
    val offerData = getOfferPricesData(entity)
    Column(itemModifier) {
        // The banner sits above the 112dp box inside the outer Column, so when it is shown it adds
        // to the row's height instead of taking space from the fixed block.
        EnergyOrAlcoholicDrinkView(entity = entity)
        // The whole fixed-height block is the tap target for opening the detail; the count button
        // and checkbox inside it handle their own taps.
        Box(
            modifier = Modifier
                .height(112.dp)
                .fillMaxWidth()
                .clickable {
                    // A null itemId or klNr is sent as an empty string, so the receiver always
                    // gets non-null values and has to cope with empty ones.
                    onOpenOfferItemDetail(item.itemId.orEmpty(), item.klNr.orEmpty())
                },
        ) {
            Column() {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    //offer image and loyalty card image
                    Box(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 12.dp, bottom = 12.dp)
                            .size(72.dp),
                    ) {
                        // Crop scales the offer image, or the fallback image, to cover the whole
                        // 72dp square; any overflow is cut off rather than letterboxed.
                        Image(
                            painter = getSLImage(entity),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                        // Because it is declared after the image in the same Box, the badge is
                        // drawn on top of it, pinned to the top-end corner at 34 by 24dp.
                        LoyaltyImageView(Modifier
                            .width(34.dp)
                            .height(24.dp)
                            .align(Alignment.TopEnd),
                            showLoyalty,
                            isXtra
                        )
                    }

                    //text content
                    Column(
                        modifier = Modifier
                            .padding(start = 12.dp, end = 12.dp)
                    ) {

                        // The validity label is limited to one line and ellipsized; its rounded
                        // background colour is picked from the same text it shows.
                        Text(
                            slItemValidityText,
                            modifier = Modifier
                                .padding(top = 4.dp, bottom = 6.dp)
                                .background(getSLItemValidityBackgroundColor(context, slItemValidityText), shape = RoundedCornerShape(2.dp)),
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = getSLItemTextColor(slItemValidityText,  colorResource(R.color.kis_secondary_dark_grey)),
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = zalrelioFontFamily,
                                lineHeight = 12.sp
                            ))

                        // The colour is keyed on the text displayed, as for the subtitle (an
                        // own item has no offer, whose title made its name transparent).
                        Text(
                            item.title.orEmpty(),
                            modifier = Modifier
                                .padding(bottom = 6.dp)
                                .then(Modifier.width(160.dp)),
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = getSLItemTextColor(item.title, colorResource(R.color.kis_secondary_dark_grey)),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = robotoFontFamily,
                                lineHeight = 17.sp
                            ),
                        )
                        // The subtitle is computed twice, once for display and once for the colour
                        // lookup; since getSLItemSubtitle only reads its arguments, both calls
                        // return the same string.
                        Text(
                            getSLItemSubtitle(item, entity),
                            modifier = Modifier
                                .padding(bottom = 6.dp)
                                .then(Modifier.width(160.dp)),
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = getSLItemTextColor(getSLItemSubtitle(item, entity), colorResource(R.color.kis_secondary_dark_grey)),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = robotoFontFamily,
                                lineHeight = 17.sp
                            ),
                        )

                        // The current prices use loyalty blue when a loyalty price exists and red
                        // otherwise; the struck-through old prices ignore this and always pass
                        // secondary grey as their default.
                        val colorPrice = if (showLoyalty) {
                            colorResource(R.color.kis_loyalty_blue)
                        } else {
                            colorResource(R.color.kis_red)
                        }

                        // The first price row is the current price in bold followed by the old
                        // price, struck through and offset 4dp down and right; both rows are
                        // capped at the same 160dp width as the text lines.
                        Row(
                            modifier = Modifier
                                .then(Modifier.width(160.dp)),
                            verticalAlignment = Alignment.Top) {
                            // A null price is shown as an empty string; that empty string is also
                            // what getSLItemTextColor receives when it picks the colour.
                            Text(
                                getTextPrice(offerData.price),
                                textAlign = TextAlign.Start,
                                maxLines = 1,
                                style = TextStyle(
                                    color = getSLItemTextColor(getTextPrice(offerData.price), colorPrice),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = FontFamily(Font(R.font.zalrelio_heavy, FontWeight.Bold)),
                                    lineHeight = 17.sp
                                ))
                            Text(
                                getTextPrice(offerData.priceOld),
                                modifier = Modifier
                                    .padding(start = 4.dp, top = 4.dp),
                                textAlign = TextAlign.Start,
                                maxLines = 1,
                                style = TextStyle(
                                    color = getSLItemTextColor(getTextPrice(offerData.priceOld), colorResource(R.color.kis_secondary_grey)),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = zalrelioFontFamily,
                                    textDecoration = TextDecoration.LineThrough,
                                    lineHeight = 17.sp
                                ))
                        }

                        // The second row repeats the first row's layout with the Eur pair of
                        // prices.
                        Row(
                            modifier = Modifier
                                .then(Modifier.width(160.dp)),
                            verticalAlignment = Alignment.Top) {
                            Text(
                                getTextPrice(offerData.priceEur),
                                textAlign = TextAlign.Start,
                                maxLines = 1,
                                style = TextStyle(
                                    color = getSLItemTextColor(getTextPrice(offerData.priceEur), colorPrice),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = FontFamily(Font(R.font.zalrelio_heavy, FontWeight.Bold)),
                                    lineHeight = 17.sp
                                ))
                            Text(
                                getTextPrice(offerData.priceOldEur),
                                modifier = Modifier
                                    .padding(start = 4.dp, top = 4.dp),
                                textAlign = TextAlign.Start,
                                maxLines = 1,
                                style = TextStyle(
                                    color = getSLItemTextColor(getTextPrice(offerData.priceOldEur), colorResource(R.color.kis_secondary_grey)),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = zalrelioFontFamily,
                                    textDecoration = TextDecoration.LineThrough,
                                    lineHeight = 17.sp
                                ))
                        }
                    }

                    //quantity and check-box
                    Box(modifier = Modifier
                        .padding(end = 16.dp)
                    ) {
                        Row() {
                            // The button only shows numberOfItems; a click passes the unchanged
                            // item to onChangeItemCount, and it is left to the caller to pick and
                            // store the new count.
                            OutlinedButton(
                                modifier = Modifier
                                    .size(width = 45.dp, height = 32.dp)
                                    .align(Alignment.CenterVertically),
                                onClick = { onChangeItemCount(item) },
                                contentPadding = PaddingValues(all = 0.dp),
                                shape = RoundedCornerShape(22.dp),
                                border = BorderStroke(1.dp, colorResource(R.color.kis_secondary_dark_grey)),
                                colors = ButtonDefaults.outlinedButtonColors(
                                    backgroundColor = colorResource(R.color.white)
                                )
                            ) {
                                Text(item.numberOfItems.toString(),
                                    textAlign = TextAlign.Center,
                                    maxLines = 1,
                                    style = TextStyle(
                                        color = colorResource(R.color.kis_secondary_dark_grey),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = robotoFontFamily
                                    ))
                            }
                            // The item and onCheckChange are passed straight through, so the
                            // checkbox reports its new state to the caller without this view
                            // storing it.
                            SLCheckBoxV2View(
                                Modifier
                                    .padding(start = 16.dp)
                                    .align(Alignment.CenterVertically),
                                item,
                                onCheckChange)
                        }
                    }
                }
            }

            // bottom separator
            Divider(modifier = Modifier
                .background(colorResource(R.color.kis_lighter_grey))
                .align(Alignment.BottomCenter))
        }
    }
}

/**
 * Draws nothing when showLoyalty is false, so isXtra matters only when a loyalty price exists. A
 * null isXtra counts as false: for example, null gives ic_loyalty with square corners, while true
 * gives ic_xtra_small clipped to 4dp corners. FillBounds stretches either drawable to the 34 by
 * 24dp size set by the caller.
 */
@Composable
private fun LoyaltyImageView(
    modifier: Modifier,
    showLoyalty: Boolean,
    isXtra: Boolean?,
) {
    if (showLoyalty) {
        Image(
            painter = painterResource(if (isXtra == true) R.drawable.ic_xtra_small else R.drawable.ic_loyalty),
            contentDescription = null,
            modifier = modifier
                .clip(
                    RoundedCornerShape(
                        if (isXtra == true) 4.dp else 0.dp
                    )
                ),
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * Shows a red-bordered banner with two lines of legal text, separated by a divider. A null flag
 * does not count as false here. For example, showLegalText = null with showEnergyDrinkLegalText =
 * false still shows the banner, using the alcoholic texts.
 */
@Composable
fun EnergyOrAlcoholicDrinkView(entity: OfferEntity?) {

    // An own item (no offer) carries no legal text; an offer returns early only when both flags are
    // explicitly false.
    if (entity == null || (entity.showLegalText == false && entity.showEnergyDrinkLegalText == false)) return

    // The energy-drink texts are chosen only when showEnergyDrinkLegalText is exactly true, and
    // they win even if showLegalText is also true; every other case falls back to the alcoholic
    // texts.
    val textOffer1 = if(entity?.showEnergyDrinkLegalText==true) 
        stringResource(R.string.product_label_energy_offer_first) else stringResource(R.string.product_label_alcoholic_offer_first)
    val textOffer2 = if(entity?.showEnergyDrinkLegalText==true) 
        stringResource(R.string.product_label_energy_offer_second) else stringResource(R.string.product_label_alcoholic_offer_second)

    // One shape is shared by the clip, the border and the background, so all three follow the same
    // rectangle; the 0.1dp top padding keeps the banner just below the row's top edge.
    val shapeBox = RectangleShape
    Box(
        modifier = Modifier
            .padding(top = 0.1f.dp)
            .fillMaxWidth()
            .clip(shapeBox)
            .border(1.dp, colorResource(R.color.kis_error_red), shapeBox)
            .background(colorResource(R.color.white), shapeBox),
        contentAlignment = Alignment.TopStart,

        )
    {
        Column() {
            EnergyOrAlcoholicText(
                textOffer1,
                Modifier
                    .padding(top = 3.dp, bottom = 3.dp)
                    .align(alignment = Alignment.CenterHorizontally)
                    .fillMaxWidth()
            )

            // The divider between the two text lines is tinted with the same error red as the
            // border and the text.
            Divider(modifier = Modifier
                .background(colorResource(id = R.color.kis_error_red))
                .align(alignment = Alignment.CenterHorizontally))

            EnergyOrAlcoholicText(
                textOffer2,
                Modifier
                    .padding(top = 3.dp, bottom = 3.dp)
                    .align(alignment = Alignment.CenterHorizontally)
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * Draws one banner line as centred 8sp bold red text with slightly tightened letter spacing; text
 * longer than three lines is ellipsized.
 */
@Composable
private fun EnergyOrAlcoholicText(textOffer: String, modifier: Modifier) {
    Text(
        textOffer,
        modifier = modifier,
        letterSpacing = (-0.05).sp,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = TextStyle(
            color = colorResource(id = R.color.kis_error_red),
            fontSize = 8.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = robotoFontFamily
        )
    )
}

/**
 * Tries the item note first, then the offer subtitle, then the offer unit, and takes the first one
 * that getIfAvailable returns as non-null. If none qualifies, it returns an empty string. For
 * example, an own item whose note yields null gets "", because the null offer makes both later
 * branches null.
 */
fun getSLItemSubtitle(item: ShoppingListItemV2, offer: OfferEntity?) =
    item.note?.getIfAvailable()
        ?: offer?.subtitle.getIfAvailable()
        ?: offer?.unit.getIfAvailable()
        ?: ""

@Composable
fun getSLImage(entity: OfferEntity?): Painter {
    return entity?.listImage?.let {
        rememberAsyncImagePainter(it)
    } ?: painterResource(R.drawable.fallback)
}

/**
 * Turns a null price into an empty string so it can be passed to Text and used in colour lookups.
 */
private fun getTextPrice(price: String?) = price ?: ""


/**
 * Shows the null-entity path: no legal banner, the fallback image, no loyalty badge, and the
 * current prices using the red default colour; every callback does nothing.
 */
@Preview
@Composable
private fun SLItemViewV2Preview() {
    SLItemV2View(
        item = ShoppingListItemV2(
            false, "", "", 0L, 0L, 0L, false, "", "", "", "", "", "", "", 0L, "",
            0, "", "", emptyList(), null, null, null, null
        ),
        entity = null, isXtra = null,
        onChangeItemCount = {}, onCheckChange = { _, _ -> }, onOpenOfferItemDetail = { _, _ -> })
}
