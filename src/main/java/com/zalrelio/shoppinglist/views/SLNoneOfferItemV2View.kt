/*
 * Draws one shopping-list row in Jetpack Compose for an item without an offer, using a fixed
 * layout of thumbnail, text column, count button and checkbox. The row holds no state of its own:
 * every action passes the item, or its id, back to a caller-supplied callback, and the caller
 * updates the data. Tapping the row opens the item's detail page. The thumbnail shows a remote
 * image loaded with Coil, or two-letter initials plus a recipe icon when no image is used.
 * SLNoneItemText gives every text line in the column the same one-line, ellipsized grey style.
 */
package com.zalrelio.shoppinglist.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.zalrelio.shoppinglist.R
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2
import com.zalrelio.ui.composeutils.robotoFontFamily
import java.util.Locale

/**
 * Shared single-line text style for the middle column: 14sp grey Roboto, cut off with an ellipsis
 * after one line. The caller passes a modifier so each line can have its own padding.
 */
@Composable
fun SLNoneItemText(text: String, modifier: Modifier) {
    val textStyle = TextStyle(
        color = colorResource(id = R.color.kis_secondary_dark_grey),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = robotoFontFamily,
        lineHeight = 17.sp,
    )
    Text(
        text = text,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle,
        modifier = modifier
    )
}

/**
 * The item comes in and goes back out through the callbacks. onChangeItemCount and onCheckChange
 * get the whole item, while onOpenNoneOfferItemDetail gets only its id.
 */
@Composable
fun SLNoneOfferItemV2View(
    modifier: Modifier = Modifier,
    item: ShoppingListItemV2,
    showImage: Boolean,
    onChangeItemCount: (ShoppingListItemV2) -> Unit,
    onCheckChange: (ShoppingListItemV2, Boolean) -> Unit,
    onOpenNoneOfferItemDetail: (String) -> Unit
) {

    Column(modifier
        .fillMaxWidth()
            .background(colorResource(id = R.color.kis_white))
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {



        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(95.dp)
                .clickable {
                    // A null itemId is sent as an empty string, so the callback always gets a
                    // non-null String and must handle "" itself.
                    onOpenNoneOfferItemDetail(item.itemId ?: "")
                },
            contentAlignment = Alignment.CenterStart,
        ) {

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    Box(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(72.dp)
                            .background(
                                color = colorResource(id = R.color.kis_secondary_200),
                                shape = RoundedCornerShape(4.dp)
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {

                        val imageUrl = item.listImage
                        // The image is shown only when showImage is true and listImage is neither
                        // null nor empty. For example, showImage=false with a valid URL still
                        // shows initials.
                        if (showImage && !imageUrl.isNullOrEmpty()) {
                            Image(
                                painter = rememberAsyncImagePainter(imageUrl),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            // Initials placeholder when no image is shown
                            val initials: String =
                                if (!item.title.isNullOrEmpty() && item.title!!.length >= 2) {
                                    // Title "milk" gives "MI". A one-character title such as "a"
                                    // falls through to the subtitle, and if both are shorter than
                                    // two characters the placeholder is blank. Locale.ROOT keeps
                                    // the uppercasing the same on every device language.
                                    item.title.substring(0, 2).uppercase(Locale.ROOT)
                                } else if (!item.subtitle.isNullOrEmpty() && item.subtitle!!.length >= 2) {
                                    item.subtitle.substring(0, 2).uppercase(Locale.ROOT)
                                } else {
                                    ""
                                }

                            // Padding comes after size, so the 12dp top inset is taken from inside
                            // the 60dp box and shifts the initials down within the thumbnail.
                            Text(
                                text = initials,
                                textAlign = TextAlign.Center,
                                style = TextStyle(
                                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                                    fontSize = 28.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = robotoFontFamily
                                ),
                                modifier = Modifier
                                    .size(60.dp)
                                    .align(Alignment.Center)
                                    .padding(top = 12.dp)
                            )
                            // The recipe icon is drawn only in the placeholder branch. It gets
                            // this BoxScope so it can align itself inside the 72dp thumbnail box.
                            SLDisplayRecipeIcon(item = item, parentBoxScope = this)
                        }

                    }
                    // The fixed 160dp width keeps the count button and checkbox in the same place
                    // on every row, however long the text is. Text that does not fit is ellipsized
                    // by SLNoneItemText.
                    Column(
                        modifier = Modifier
                            .padding(start = 12.dp, end = 12.dp)
                            .width(160.dp)
                        .align(Alignment.CenterVertically),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Each line appears only when its field is non-empty, so an item with only
                        // a title shows one line. Only the title has the 4dp top padding.
                        if (!item.title.isNullOrEmpty()) {
                            SLNoneItemText(text = item.title, Modifier.padding(top = 4.dp,bottom = 6.dp))
                        }
                        if (!item.subtitle.isNullOrEmpty()) {
                            SLNoneItemText(text = item.subtitle,
                                Modifier.padding(bottom = 6.dp))
                        }
                        if (!item.note.isNullOrEmpty()) {
                            SLNoneItemText(text = item.note, Modifier.padding(bottom = 6.dp))
                        }

                    }
                    // The button handles its own tap, so pressing it calls onChangeItemCount and
                    // does not reach the row's clickable that opens the detail page.
                    OutlinedButton(
                        onClick = { onChangeItemCount(item) },
                        modifier = Modifier
                            .size(45.dp, 32.dp)
                            .align(Alignment.CenterVertically),
                        shape = RoundedCornerShape(22.dp),
                        border = BorderStroke(
                            width = 1.dp,
                            color = colorResource(id = R.color.kis_secondary_dark_grey)
                        ),
                        contentPadding = PaddingValues(0.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            backgroundColor = colorResource(id = R.color.white)
                        )
                    ) {
                        // The label is numberOfItems printed as it is, so a value of 3 shows "3".
                        // There is no formatting or limit here, so large counts must fit in the
                        // 45dp-wide button.
                        Text(
                            text = item.numberOfItems.toString(),
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style = TextStyle(
                                color = colorResource(id = R.color.kis_secondary_dark_grey),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = robotoFontFamily,
                            )
                        )
                    }

                    // The checkbox gets the same item and forwards onCheckChange unchanged, so the
                    // caller receives the item with the new checked value.
                    SLCheckBoxV2View(
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp)
                            .align(Alignment.CenterVertically),
                        item = item,
                        onChecked = onCheckChange
                    )

                }
            }

            // The divider is placed inside the 95dp box and aligned to its bottom, so it is drawn
            // over the row's lower edge and adds no height.
            Divider(
                modifier = Modifier
                    .background(colorResource(id = R.color.kis_lighter_grey))
                    .align(Alignment.BottomCenter),
            )
        }
    }
}


/**
 * The preview builds an item from empty strings, zeros and nulls with no-op callbacks, which shows
 * the row's layout with placeholder content.
 */
@Preview
@Composable
private fun SLNoneOfferItemViewV2Preview() {
        SLNoneOfferItemV2View(
            item = ShoppingListItemV2(
                false, "", "", 0L, 0L, 0L, false, "", "", "", "", "", "", "", 0L, "",
                0, "", "", emptyList(), null, null, null, null
            ),
            showImage = true,
            onChangeItemCount = { },
            onCheckChange = { _, _ -> },
            onOpenNoneOfferItemDetail = { }
        )
}
