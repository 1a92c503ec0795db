/*
 * Draws a tappable white card for the profile screen, with a tinted icon, a title and body text on
 * the left and a red arrow on the right, and it passes the card's ItemTag to onClick when tapped.
 * HeaderComposable builds the layout. ProfileHeader turns a ProfileState into its arguments,
 * picking the tag and strings from loggedIn. The two preview functions only supply sample data to
 * the tooling.
 */
package com.zalrelio.zalrelio.profile.v2.composables

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.profile.v2.ItemTag
import com.zalrelio.zalrelio.profile.v2.ProfileState
import com.zalrelio.ui.composeutils.getZalrelioFontFamily
import com.zalrelio.ui.composeutils.getRobotoFontFamily

/**
 * A null iconTintColor leaves the drawable's own colours. itemTag drives both the test tag and the
 * click payload, so one card's tag identifies it to UI tests and to the caller.
 */
@Composable
fun HeaderComposable(
    itemTag: ItemTag,
    @DrawableRes icon: Int,
    title: String,
    text: String,
    onClick: (ItemTag) -> Unit,
    @ColorRes iconTintColor: Int? = null
) {
    // Modifier order matters here. Padding comes first, so the shadow and fill sit inside it,
    // giving 16dp side margins and 8dp between stacked cards (4 + 4). Shadow clips to the rounded
    // shape by default when elevation is above zero, so the white background and the clickable
    // ripple that follow stay inside the 8dp corners.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .wrapContentHeight()
            .shadow(
                elevation = 10.dp,
                shape = RoundedCornerShape(8.dp),
            )
            .background(Color.White)
            .testTag(itemTag.toString())
            .clickable { onClick(itemTag) }
    ) {
        // weight(1f) gives this column all the width left after the 40dp arrow (24dp plus 8dp
        // padding on each side). Long text therefore wraps instead of pushing the arrow off the
        // card.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.wrapContentSize()
            ) {
                // The let call turns a null resource id into no colour filter rather than a tint.
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(8.dp)
                        .size(24.dp),
                    colorFilter = iconTintColor?.let { ColorFilter.tint(colorResource(it)) }
                )
                Text(
                    text = title,
                    style = TextStyle(
                        color = colorResource(id = R.color.kis_secondary_dark_grey),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = getZalrelioFontFamily(),
                        textAlign = TextAlign.Start,
                        lineHeight = 20.sp,
                    )
                )
            }
            // The 8dp horizontal padding matches the icon's 8dp padding, so the body text starts
            // flush with the icon's left edge.
            Text(
                text = text,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .padding(bottom = 8.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = getRobotoFontFamily(),
                    textAlign = TextAlign.Start,
                    lineHeight = 17.sp,
                )
            )
        }
        // The arrow is always tinted with the red resource, whatever iconTintColor is passed.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier
                .padding(8.dp)
                .size(24.dp),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.kis_red))
        )
    }
}

@Preview
@Composable
fun HeaderComposablePreview() {
    val itemTag = ItemTag.STORE_FINDER
    // iconTintColor is omitted here, so the preview shows the store drawable untinted, and the
    // click is a no-op.
    HeaderComposable(
        itemTag = itemTag,
        title = "Open until 22.00",
        icon = R.drawable.selected_store_1,
        text = "Sample Store",
        onClick = {  }
    )
}

@Composable
fun ProfileHeader(
    state: ProfileState,
    onClick: (itemTag: ItemTag) -> Unit
) {
    // Every field depends on loggedIn. When true, the tag is PROFILE, the title is userName and
    // the text is the profile string. When false, the tag is LOGIN and both the title and the text
    // are fixed register and log-in strings. The icon never changes.
    HeaderComposable(
        itemTag = if (state.loggedIn) ItemTag.PROFILE else ItemTag.LOGIN,
        icon = R.drawable.ic_profile_my_profile_my_account,
        title = if (state.loggedIn) state.userName else stringResource(id = R.string.profile_register_now),
        text = if (state.loggedIn) {
            stringResource(id = R.string.services_profile_text)
        } else {
            stringResource(id = R.string.services_log_in_text)
        },
        onClick = onClick
    )
}

@Preview
@Composable
fun ProfileHeaderPreview() {
    // Passing true builds a logged-in state, so this preview shows only the userName branch.
    val state = ProfileStatePreviewDataForComposable.generatePreviewState(true)
    ProfileHeader(state, { })
}
