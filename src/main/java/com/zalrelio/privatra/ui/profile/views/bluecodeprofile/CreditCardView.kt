/*
 * Draws a payment card: a background image with a rounded shadow, overlaid in its top-start corner
 * by the holder's name and an ID line, both in white. The Box draws its children in declaration
 * order, so the image comes first and the text column is painted over it. The card's width comes
 * from the caller's modifier, because the image fills the available width.
 */
package com.zalrelio.privatra.ui.profile.views.bluecodeprofile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.privatra.R
import com.zalrelio.ui.composeutils.SFProFontFamily

/**
 * Joined to the id with a space, so an id of "1234567890" is shown as "ID: 1234567890", and an
 * empty id still shows the prefix.
 */
private const val ID_PREFIX = "ID:"

@Composable
fun CreditCardView(fullName: String, id: String, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // A null contentDescription marks the image as decorative. The shadow modifier clips by
        // default when elevation is above zero, so this 10dp shadow also rounds the image's
        // corners to 8dp, and Crop trims whatever overflows instead of distorting the picture.
        Image(
            painter = painterResource(id = R.drawable.bc_card_background),
            contentDescription = null,
            modifier = Modifier
                .shadow(
                    elevation = 10.dp,
                    shape = RoundedCornerShape(8.dp)
                )
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        // The 16dp padding insets the text from the card edge, and spacedBy puts a 2dp gap between
        // the name and the ID line.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = fullName,
                color = colorResource(id = R.color.white),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = SFProFontFamily,
                lineHeight = 17.sp,
            )
            // The line heights of 17sp and 14sp sit just above the font sizes of 14sp and 12sp,
            // which keeps the two lines compact.
            Text(
                text = "$ID_PREFIX $id",
                color = colorResource(id = R.color.white),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = SFProFontFamily,
                lineHeight = 14.sp,
            )
        }
    }
}

@Preview
@Composable
fun CreditCardImageViewPreview() {
    CreditCardView(
        fullName = "John Jones",
        id = "1234567890"
    )
}
