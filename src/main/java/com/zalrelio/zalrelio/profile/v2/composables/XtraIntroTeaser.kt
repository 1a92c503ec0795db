/*
 * Draws a full-width white card with a soft rounded shadow that holds one line of medium-weight
 * grey text. A tap anywhere on the card calls the given onClick. The test tag lets UI tests find
 * the card.
 */
package com.zalrelio.zalrelio.profile.v2.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.zalrelio.R
import com.zalrelio.ui.composeutils.getZalrelioFontFamily

/**
 * The banner above the profile's main area while Xtra is on: one line that leads to the Xtra
 * introduction (the caller tracks the tap, switches to home and triggers the intro).
 */
@Composable
fun XtraIntroTeaser(onClick: () -> Unit) {
    // Modifier order sets the layout. The outer padding comes first, so the shadow, white fill and
    // click area all sit inside a 16dp side margin and an 8dp top and bottom margin. On a 360dp
    // wide screen that gives a 328dp card.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .shadow(elevation = 10.dp, shape = RoundedCornerShape(8.dp))
            .background(Color.White)
            .testTag("xtra_intro_teaser")
            .clickable { onClick() }
    ) {
        // The text has 16dp of padding on every side inside the card, so the card is the text's
        // line height plus 32dp tall.
        Text(
            text = stringResource(id = R.string.profile_xtra_intro_teaser),
            modifier = Modifier.padding(16.dp),
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = getZalrelioFontFamily(),
            )
        )
    }
}
