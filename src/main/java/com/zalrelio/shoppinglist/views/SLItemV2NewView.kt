/*
 * Draws one shopping list row in Compose: a thumbnail, a validity label, the title and subtitle,
 * price rows and a quantity button. SLItemV2NewView works out the validity text, the price data,
 * the loyalty-price flag and the accessibility string once, then passes them down to SLItemImage
 * and SLOfferDetails. SLOfferDetails then hands them on to SLValidityText, SLItemText and
 * SLPriceInfo. The checked state (item.checked == true) reaches every child: images turn
 * grayscale, text is struck through and prices turn grey. The whole row is one clickable Box with
 * a single content description, and the text and button inside it clear their own semantics so the
 * row is announced as one.
 */
package com.zalrelio.shoppinglist.views

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.zalrelio.common.model.offer.OfferEntity
import com.zalrelio.shoppinglist.R
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2
import com.zalrelio.shoppinglist.utils.OfferPriceData
import com.zalrelio.shoppinglist.utils.getOfferPricesData
import com.zalrelio.shoppinglist.utils.getSLItemTextColor
import com.zalrelio.shoppinglist.utils.getSLItemValidityBackgroundColor
import com.zalrelio.shoppinglist.utils.getSLItemValidityText
import com.zalrelio.ui.composeutils.getZalrelioFontFamily
import com.zalrelio.ui.composeutils.getRobotoFontFamily
import java.util.Locale

@Composable
private fun SLDisplayInitials(
    item: ShoppingListItemV2,
    parentBoxScope: BoxScope,
) {
    // Takes the first character of the title, uppercased, but only when the title has at least two
    // characters. Otherwise it tries the subtitle under the same rule, and if neither qualifies it
    // uses an empty string. For example, title "milk" gives "M", while title "A" with subtitle
    // "Bread" gives "B".
    val txtString =
        if (!item.title.isNullOrEmpty() && item.title?.length!! >= 2)
            item.title?.substring(0, 1)?.uppercase(Locale.ROOT)
        else if (!item.subtitle.isNullOrEmpty() && item.subtitle?.length!! >= 2)
            item.subtitle?.substring(0, 1)?.uppercase(Locale.ROOT)
        else
            ""

    // txtString is nullable because of the safe calls above, so it falls back to an empty string
    // here.
    Text(text = txtString ?: "",
            modifier = with(parentBoxScope) {
                Modifier
                    .size(60.dp)
                    .align(Alignment.Center)
                    .padding(top = 12.dp)
            },
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_grey),
                fontSize = 28.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = getRobotoFontFamily()
            ))

    // The recipe badge goes into the same parent box after the initials, so it is drawn on top of
    // them.
    SLDisplayRecipeIcon(item, parentBoxScope)
}

@Composable
fun SLDisplayRecipeIcon(item: ShoppingListItemV2, parentBoxScope: BoxScope){
    // The badge appears only for items with a non-empty recipeId; otherwise nothing is emitted.
    if (!item.recipeId.isNullOrEmpty()){
        val iconSize = 12.dp
        // This is half the icon size in pixels. With 12.dp at density 2 it is 6.dp, or 12 px, so
        // the offset moves the badge 12 px right and 12 px up from the top-end corner and it sits
        // over the box edge.
        val iconSizePx = with(LocalDensity.current) {
            (iconSize / 2).roundToPx()
        }
        Box(
            modifier = with(parentBoxScope) {
                // The offset and alignment come from the parent BoxScope. The clip, border, white
                // background and 2.dp padding that follow turn the badge into a bordered white
                // circle around the icon.
                Modifier
                    .offset { IntOffset(iconSizePx, -iconSizePx) }
                    .align(Alignment.TopEnd)
            }
                .clip(CircleShape)
                .border(
                    width = 0.1.dp,
                    color = colorResource(R.color.kis_secondary_200),
                    shape = CircleShape
                )
                .background(color = colorResource(id = R.color.white))
                .padding(2.dp),
        ){
            Image(
                painter = painterResource(id = R.drawable.ic_recipe_shopping_item),
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Composable
private fun SLItemImage(
    item: ShoppingListItemV2,
    offerEntity: OfferEntity?,
    isHighlighted: Boolean,
    isChecked: Boolean,
    isLoyalty: Boolean?
) {

    // A saturation of 0 removes all colour. The resulting filter is applied only when the item is
    // checked, and null leaves images unchanged.
    val grayScale = 0f
    val colorMatrix = ColorMatrix()
    colorMatrix.setToSaturation(grayScale)
    val colorFilter = if (isChecked) ColorFilter.colorMatrix(colorMatrix) else null

    Box(
        modifier = Modifier
            .padding(top = 12.dp, bottom = 12.dp)
            .size(72.dp)
            .background(
                colorResource(id = R.color.kis_lighter_grey),
                shape = RoundedCornerShape(4.dp)
            )
    ) {
        // The thumbnail is chosen in this order: the offer image when there is an offer, then the
        // item's list image when the row is highlighted and listImage is non-empty, and otherwise
        // the initials.
        if (offerEntity != null) {
            Image(
                painter = getSLImage(offerEntity),
                contentDescription = null, // decorative element
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
                colorFilter = colorFilter
            )
            // A loyalty badge is overlaid at the top end only when the offer has a non-empty
            // loyalty formatted price. It also gets the grayscale filter when the item is checked.
            if (!offerEntity.loyaltyFormattedPrice.isNullOrEmpty()) {

                // A null isLoyalty counts as false. Then the ic_loyalty drawable is used with
                // square corners; only true picks ic_xtra_small with 4.dp rounded corners.
                val cornerSize = if (isLoyalty == true) 4.dp else 0.dp

                Image(
                    painter = painterResource(
                        id = if (isLoyalty == true)
                            R.drawable.ic_xtra_small
                        else
                            R.drawable.ic_loyalty
                    ),
                    contentDescription = null, // decorative element
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .width(34.dp)
                        .height(24.dp)
                        .clip(shape = RoundedCornerShape(cornerSize)),
                    contentScale = ContentScale.FillBounds,
                    colorFilter = colorFilter
                )
            }
        } else {
            if (isHighlighted && !item.listImage.isNullOrEmpty()) {

                Image(
                    painter = rememberAsyncImagePainter(item.listImage),
                    contentDescription = null, // decorative element
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize(),
                    colorFilter = colorFilter
                )

            } else {
                 // Passing this BoxScope lets SLDisplayInitials centre its text and align the
                 // recipe badge inside the 72.dp box.
                 SLDisplayInitials(item, this)
            }

        }

    }
}

@Composable
fun SLItemText(
    text: String,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.Medium,
    strikeThrough: Boolean = false
) {
    // The width is fixed at 160.dp and the text is kept to one line with an ellipsis, so long
    // titles never push the quantity button. The semantics are cleared so the row's single content
    // description is read instead of each line.
    androidx.compose.material.Text(
        text = text,
        modifier = modifier
            .width(160.dp)
            .clearAndSetSemantics { },
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(
            color = colorResource(id = R.color.kis_secondary_dark_grey),
            fontSize = 14.sp,
            fontWeight = fontWeight,
            fontFamily = getRobotoFontFamily(),
            textDecoration = if (strikeThrough) TextDecoration.LineThrough else TextDecoration.None,
            lineHeight = 17.sp
        )
    )
}

@Composable
fun SLItemV2NewView(
    modifier: Modifier = Modifier,
    item: ShoppingListItemV2,
    offerEntity: OfferEntity?,
    isHighlighted: Boolean,
    isLoyalty: Boolean? = null,
    onChangeItemCount: (item: ShoppingListItemV2) -> Unit,
    onCheckChange: (item: ShoppingListItemV2, checked: Boolean) -> Unit
) {

    // This context is passed on to the validity helpers, which need it to resolve text and
    // colours.
    val context = LocalContext.current
    val validityText = getSLItemValidityText(context, offerEntity)
    // This is true only for an offer with a non-empty loyalty price. Without an offer the safe
    // call gives null, which counts as empty, so the result is false.
    val hasLoyaltyPrice = !offerEntity?.loyaltyFormattedPrice.isNullOrEmpty()
    val offerPricesData = getOfferPricesData(offerEntity)
    // The spoken description includes the offer price only when there is an offer. A null title or
    // price becomes an empty string in the format.
    val itemAccessibilityString = if (offerEntity != null) {
        stringResource(
            id = R.string.accessibility_offer_item_format, item.title ?: "", offerPricesData.price ?: ""
        )
    } else {
        stringResource(id = R.string.accessibility_custom_item_format, item.title ?: "")
    }

    // A null checked value is treated as unchecked throughout the row.
    val isChecked = item.checked == true

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.kis_white))
    ) {
        if (offerEntity != null) {
            EnergyOrAlcoholicDrinkView(offerEntity)
        }

        // Tapping anywhere in the row reports the inverted check state, so null or false sends
        // true and true sends false. The Box carries the one content description for the whole
        // row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onCheckChange(item, item.checked != true)
                }
                .semantics { contentDescription = itemAccessibilityString }
        ) {

            Column(
                verticalArrangement = Arrangement.Top
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the image and the details all the leftover width, so the
                    // quantity button keeps its fixed size at the end of the row.
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SLItemImage(
                            item,
                            offerEntity,
                            isHighlighted,
                            isChecked,
                            isLoyalty
                        )
                        SLOfferDetails(
                            item,
                            validityText,
                            offerEntity,
                            offerPricesData,
                            hasLoyaltyPrice,
                            context,
                            isChecked
                        )
                    }

                    // A missing numberOfItems is shown as 1. The button only reports the item back
                    // to onChangeItemCount; it does not change the count itself.
                    val count = item.numberOfItems ?: 1
                    SLQuantityButton(count, { onChangeItemCount(item) })
                }
            }

            // The Divider is a child of the Box, not of the inner Column, so it is aligned to the
            // bottom of the Box, overlaying the row's lower edge.
            Divider(
                modifier = Modifier.align(Alignment.BottomCenter)
                    .background(colorResource(id = R.color.kis_lighter_grey)),
            )

        }
    }
}

@Composable
private fun SLOfferDetails(
    item: ShoppingListItemV2,
    validityText: String,
    offerEntity: OfferEntity?,
    offerPricesData: OfferPriceData,
    hasLoyaltyPrice: Boolean,
    context: Context,
    isChecked: Boolean,
) {
    Column(
        modifier = Modifier.padding(start = 12.dp)
    ) {
        // The order from top to bottom is validity label, title, subtitle, then prices. Each takes
        // isChecked so it can grey out or strike through.
        SLValidityText(validityText, context, isChecked)

        SLItemText(
            text = item.title ?: "",
            modifier = Modifier.padding(bottom = 6.dp),
            strikeThrough = isChecked
        )

        // The subtitle text comes from getSLItemSubtitle, which gets both the item and the offer,
        // so it can be derived without an offer too.
        SLItemText(
            text = getSLItemSubtitle(item, offerEntity),
            modifier = Modifier.padding(bottom = 6.dp),
            strikeThrough = isChecked
        )

        SLPriceInfo(offerPricesData, hasLoyaltyPrice, isChecked)
    }
}

@Composable
private fun SLPriceInfo(
    offerPricesData: OfferPriceData,
    hasLoyaltyPrice: Boolean,
    isChecked: Boolean
) {
    // The first row shows the current price, then an optional old price. Its semantics are cleared
    // because the row description already includes the price.
    Row(
        modifier = Modifier
            .width(160.dp)
            .clearAndSetSemantics { },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        SLPriceText(
            text = offerPricesData.price ?: "",
            color = if (hasLoyaltyPrice) {
                colorResource(id = R.color.kis_loyalty_blue)
            } else {
                colorResource(id = R.color.kis_red)
            },
            fontSize = 16.sp,
            lineHeight = 17.sp,
            strikethrough = false,
            isChecked = isChecked
        )

        // The old price appears only when it is non-empty, and the isNullOrEmpty check is what
        // makes the !! below non-null. It is smaller, grey and struck through, and shifted down
        // 4.dp to line up with the larger current price.
        if (!offerPricesData.priceOld.isNullOrEmpty()) {
            SLPriceText(
                text = offerPricesData.priceOld!!,
                color = colorResource(id = R.color.kis_secondary_grey),
                fontSize = 12.sp,
                lineHeight = 17.sp,
                strikethrough = true,
                modifier = Modifier.padding(start = 4.dp, top = 4.dp),
                isChecked = isChecked
            )
        }
    }

    // The second row, with euro prices, is emitted only when priceEur is non-empty. Inside it, the
    // old euro price appears only when priceOldEur is also non-empty.
    if (!offerPricesData.priceEur.isNullOrEmpty()) {
        Row(
            modifier = Modifier.width(160.dp).clearAndSetSemantics { },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            SLPriceText(
                text = offerPricesData.priceEur!!,
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 12.sp,
                lineHeight = 12.sp,
                strikethrough = false,
                isChecked = isChecked
            )

            // Unlike the first row, the struck-through old euro price is coloured loyalty blue,
            // not grey.
            if (!offerPricesData.priceOldEur.isNullOrEmpty()) {
                SLPriceText(
                    text = offerPricesData.priceOldEur!!,
                    color = colorResource(id = R.color.kis_loyalty_blue),
                    fontSize = 12.sp,
                    lineHeight = 12.sp,
                    strikethrough = true,
                    modifier = Modifier.padding(start = 4.dp),
                    isChecked = isChecked
                )
            }
        }
    }
}

@Composable
private fun SLPriceText(
    text: String,
    color: Color,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    strikethrough: Boolean,
    modifier: Modifier = Modifier,
    isChecked: Boolean
) {
    // A checked item forces dark grey over any passed colour. Otherwise getSLItemTextColor decides
    // the colour from the text and the base colour.
    val textColor = if (isChecked) {
        colorResource(id = R.color.kis_more_dark_grey)
    } else {
        getSLItemTextColor(text, color)
    }
    // The strikethrough flag sets three things at once: struck prices use normal weight, the
    // Zalrelio family and a line-through. Other prices use bold weight with the zalrelio_heavy
    // font.
    Text(
        text = text,
        modifier = modifier,
        textAlign = TextAlign.Start,
        maxLines = 1,
        style = TextStyle(
            color = textColor,
            fontSize = fontSize,
            fontWeight = if (strikethrough) FontWeight.Normal else FontWeight.Bold,
            fontFamily = if (strikethrough) getZalrelioFontFamily()
            else FontFamily(Font(R.font.zalrelio_heavy, FontWeight.Bold)),
            textDecoration = if (strikethrough) TextDecoration.LineThrough else TextDecoration.None,
            lineHeight = lineHeight
        )
    )
}

@Composable
fun SLQuantityButton(
    count: Int,
    onClick: () -> Unit
) {
    // The button is a fixed 45x32.dp pill with no content padding, so the count text gets the
    // whole inside width. Its semantics are cleared, leaving the row's description as the only
    // spoken label.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .size(45.dp, 32.dp)
            .clearAndSetSemantics { },
        shape = RoundedCornerShape(22.dp),
        border = BorderStroke(1.dp, colorResource(id = R.color.kis_secondary_dark_grey)),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = colorResource(id = R.color.white)
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Text(
            text = count.toString(),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = getRobotoFontFamily()
            )
        )
    }
}

@Composable
fun SLValidityText(validity: String, context: Context, isChecked: Boolean) {
    // A checked item gets a flat medium grey background. Otherwise the background is chosen by
    // getSLItemValidityBackgroundColor from the context and the validity text.
    val backgroundColor = if (isChecked) {
        colorResource(id = R.color.kis_medium_grey)
    } else {
        getSLItemValidityBackgroundColor(context, validity)
    }
    // The text colour is picked by getSLItemTextColor from the validity string, with dark grey as
    // the base, and the label is kept to one line with an ellipsis.
    Text(
        text = validity,
        modifier = Modifier
            .padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 6.dp)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(2.dp)
            ),
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(
            color = getSLItemTextColor(validity, colorResource(id = R.color.kis_secondary_dark_grey)),
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = getZalrelioFontFamily(),
            lineHeight = 12.sp
        )
    )
}
