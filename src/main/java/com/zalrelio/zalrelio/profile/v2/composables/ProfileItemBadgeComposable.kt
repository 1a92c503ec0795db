/*
 * Draws a small colored badge with white bold text for a profile item, from a string resource,
 * from text returned by a lambda, or from both. The public composable gets the text and passes it
 * to a private routine that picks the badge shape and size from the text length. Lambda text
 * starts as null, so that badge only appears once the lambda has run while the lifecycle is
 * RESUMED. If both sources are given, two badges are drawn.
 */
package com.zalrelio.zalrelio.profile.v2.composables

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.zalrelio.zalrelio.R
import com.zalrelio.ui.composeutils.robotoFontFamily

@Composable
fun ProfileItemBadgeComposable(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int? = null,
    badgeLambda: (() -> String)? = null,
    @ColorRes colorRes: Int? = R.color.kis_red,
) {

    textRes?.let {
        // A null colorRes is passed through as is, and the drawing routine falls back to kis_red.
        NotificationDotComposable(modifier, stringResource(it), colorRes)
    }
    badgeLambda?.let {
        val lifecycleOwner = LocalLifecycleOwner.current
        // The keys restart the producer when a different lambda or lifecycle owner arrives. The
        // starting null keeps the badge hidden until the first RESUMED run.
        val badge by produceState<String?>(initialValue = null, key1 = badgeLambda, key2 = lifecycleOwner ) {
            // Re-evaluates the badge text each time the lifecycle reaches RESUMED
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED){
                value = badgeLambda()
            }
        }
        // A delegated local val can't be smart-cast, so the non-null check is written out and then
        // repeated with !!.
        if (badge!=null){
            NotificationDotComposable(modifier, text = badge!!, colorRes)
        }
    }

}

@Composable
private fun NotificationDotComposable(modifier: Modifier, text: String, @ColorRes colorRes: Int?) {
    // Padding comes before background, so the 8dp ring stays outside the colored area. One or two
    // characters get 50 percent corners, which makes a circle or pill, while longer text gets 4dp
    // corners.
    Row(
        modifier = modifier
            .wrapContentSize()
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .background(
                colorResource(id = colorRes ?: R.color.kis_red),
                if (text.length > 2) RoundedCornerShape(4.dp) else RoundedCornerShape(50)
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val size = text.length
        Text(
            text = text,
            modifier = Modifier
                .let {
                    // For "9" this gives a 16dp square with 2dp padding. For "12" it gives 20 by
                    // 16dp. For "NEW" it wraps the text with 3dp padding.
                    when (size) {
                        1 -> it.size(16.dp)
                        2 -> it.width(20.dp).height(16.dp)
                        else -> it.wrapContentSize()
                    }
                }
                .padding(if (size<3) 2.dp else 3.dp),
            style = TextStyle(
                color = colorResource(R.color.white),
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = robotoFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = 7.sp)

        )
    }
}

/**
 * One character, so the preview shows the round red badge.
 */
@Preview()
@Composable
private fun ShortNotificationComposablePreview() {
    ProfileItemBadgeComposable(badgeLambda = { "9" })
}

/**
 * Three characters, so the preview shows the rectangular badge in cart_green.
 */
@Preview()
@Composable
private fun LongNotificationComposablePreview() {
    ProfileItemBadgeComposable(badgeLambda = { "NEW" }, colorRes = R.color.cart_green)
}
