/*
 * Renders one leaflet tile: a clickable card with the teaser image, a bottom strip showing either
 * the current-week text or a "from" date, and a badge for leaflets not yet opened. Seen status
 * comes from the settings persister's list of last shown leaflets, matched by flyerUrl. A click
 * stores that URL, flips the local state so the badge disappears, and then passes the leaflet to
 * the caller's onClick. The config variant sets the tile size, and the badge sticks out past the
 * card's top edge by half its height.
 */
package com.zalrelio.zalrelio.tip.leaflet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.tip.leaflet.model.Leaflet
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.util.DateUtil

/**
 * The opt-in is needed because the Material Card overload that takes onClick is marked
 * experimental.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun LeafletItem(config: LeafletItemConfig, index: Int, leaflet: Leaflet, onClick: (leaflet: Leaflet) -> Unit) {
    // Serves as the visible badge label and is also added to the date strip's content description
    // while the leaflet is unseen, because the badge itself is hidden from accessibility.
    val badgeText = stringResource(R.string.native_leaflet_badge)
    val settingsPersister = SettingsPersister_.getInstance_(LocalContext.current)
    // Read when this item enters composition or shows another leaflet; a null stored list counts
    // as unseen. Later clicks update only this state, so the badge hides without rereading settings.
    val leafletSeen = remember(leaflet) {
        mutableStateOf(settingsPersister.getLastShownLeaflets()?.contains(leaflet.flyerUrl) ?: false)
    }

    // Half the badge height (9dp) becomes the outer box's top and bottom padding and, in pixels,
    // the badge offset; at density 2.0 that is 18px right and 18px up.
    val badgeHeight = 18.dp
    val halfBadgeHeight = badgeHeight / 2
    with(LocalDensity.current) {
        val badgeHeightInPx = halfBadgeHeight.roundToPx()

        // Each config variant supplies its own height and width, so a new variant needs its own
        // branch here.
        val (heightDimen, widthDimen) = when (config) {
            is LeafletItemConfig.Offers -> Pair(config.height, config.width)
            is LeafletItemConfig.Home -> Pair(config.height, config.width)
        }

        // The vertical padding makes the card 18dp shorter than the item, so a 300dp item leaves a
        // 282dp card and room for the overflowing badge inside the item bounds.
        Box(
            modifier = Modifier
                .height(heightDimen)
                .width(widthDimen)
                .padding(0.dp, halfBadgeHeight, 0.dp, halfBadgeHeight),
            contentAlignment = Alignment.TopStart,
        ) {
            // The first click records the leaflet before the callback runs, and later clicks skip
            // the write. With a null flyerUrl nothing is stored, but the state still turns true,
            // so the badge hides only until this item reads settings again. The first tile (index
            // 0) gets the red background.
            Card(
                onClick = {
                    if (!leafletSeen.value) {
                        leaflet.flyerUrl?.let { settingsPersister.addLeafletToLastShownLeaflets(it) }
                        leafletSeen.value = true
                    }
                    onClick.invoke(leaflet)
                },
                shape = RoundedCornerShape(8.dp),
                backgroundColor = if (index == 0) colorResource(R.color.kis_error_light_red) else colorResource(R.color.kis_white),
                elevation = 6.dp
            ) {
                // If parsing gives null, the date string is empty, so the "from" text ends up with
                // only a space and a period after it.
                val dateString = DateUtil.parseDateNoYearString(leaflet.offerStartDate, false) ?: ""
                // Offers tiles use the teaser image; Home tiles use the full teaser image.
                val image = if (config is LeafletItemConfig.Offers) leaflet.teaserImage else leaflet.teaserFullImage
                Box(
                    modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
                ) {
                    // The image fills the item height, is scaled to the width and pinned to the
                    // top, so the bottom strip covers its lower edge. A null description keeps the
                    // image out of accessibility.
                    AsyncImage(
                        model = image,
                        contentDescription = null,
                        modifier = Modifier
                            .height(heightDimen)
                            .fillMaxWidth(),
                        placeholder = painterResource(id = R.drawable.default_leaflet),
                        alignment = Alignment.TopStart,
                        contentScale = ContentScale.FillWidth
                    )

                    // Bottom box
                    val dateAccessibilityString = DateUtil.getAccessibilityDateByDateAndMonth(dateString)
                    // A start date of today or earlier selects the current-week text in red on a
                    // red strip; a later date selects the "from" text in grey on white.
                    val dateNotGreaterThanToday = DateUtil.isDateEqualOrLessThanToday(
                        DateUtil.parseDate(leaflet.offerStartDate)
                    )
                    val leafletCurrentWeekText = stringResource(R.string.leaflet_offerstream_current_week)
                    // Builds the resource text followed by a space, the date and a period, for
                    // example the "from" text plus " 23.03.".
                    val leafletFromText = stringResource(R.string.leaflet_offerstream_from) + " $dateString."

                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .height(24.dp)
                            .fillMaxWidth()
                            .background(
                                if (dateNotGreaterThanToday) colorResource(R.color.kis_error_light_red)
                                else colorResource(R.color.kis_white)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = if (dateNotGreaterThanToday) leafletCurrentWeekText else leafletFromText,
                            modifier = Modifier
                                .semantics {
                                    // This reads leafletSeen.value, so after a click the badge
                                    // text drops out of the spoken description. A future date is
                                    // spoken through the accessibility date form, not the visible
                                    // "from" text.
                                    contentDescription =
                                        if (leafletSeen.value) {
                                            if (dateNotGreaterThanToday) leafletCurrentWeekText else dateAccessibilityString
                                        } else {
                                            (if (dateNotGreaterThanToday) leafletCurrentWeekText else dateAccessibilityString) + badgeText
                                        }

                                },
                            color = if (dateNotGreaterThanToday) colorResource(R.color.kis_red)
                            else colorResource(R.color.kis_secondary_dark_grey),
                            fontSize = 14.sp,
                            fontFamily = robotoFontFamily,
                            lineHeight = 17.sp
                        )
                    }
                }
            }

            // The badge is drawn only while unseen. It is aligned to the top end and then shifted
            // by half its height, so it straddles the card's corner.
            if (!leafletSeen.value) {
                Text(
                    text = " $badgeText ",
                    modifier = Modifier
                        .offset { IntOffset(badgeHeightInPx, -badgeHeightInPx) }
                        .clip(RectangleShape)
                        .background(colorResource(id = R.color.kis_white), shape = RoundedCornerShape(8.dp))
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .align(Alignment.TopEnd)
                        .border(0.8.dp, colorResource(id = R.color.kis_secondary_200), shape = CircleShape)
                        .semantics { invisibleToUser() },
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = robotoFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            }
        }
    }
}

/**
 * Preview of an unseen Offers tile with sample data.
 */
@Preview
@Composable
private fun LeafletItemPreview() {
    // Sample leaflet whose flyerUrl is the literal "flyerUrl"; whether its badge shows depends on
    // the preview's stored settings.
    val leaflet = Leaflet("1234", "leaflet", "23.03 - 04.08", "flyerUrl", "teaserImage", "teaserFullImage", "KDZ", "KDZ", null, "23.03", "04.08")
    // Index 0 gives the red card background; the click handler does nothing.
    LeafletItem(config = LeafletItemConfig.Offers(300.dp, 120.dp), 0, leaflet) { _ -> }
}
