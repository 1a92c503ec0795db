/*
 * Draws one loyalty promo banner as a padded, shadowed, rounded card holding an image. The view
 * model's manager resolves the image URL from the content id. Taps on the card are reported to the
 * caller as clicks, and the start of each touch is reported as motion.
 */
package com.zalrelio.crm.ui.promo.composable

import android.view.MotionEvent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zalrelio.crm.ui.promo.LoyaltyContentViewModel

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LoyaltyContentView(
    viewModel: LoyaltyContentViewModel,
    contentId: String,
    onClick: () -> Unit,
    onAxisXMotion: () -> Unit
) {

    // The image is fixed at this height and cropped to fill it, so banners with a different aspect
    // ratio lose their edges instead of being letterboxed.
    val imageHeight = 182.dp
    Card(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .shadow(elevation = 10.dp, shape = RoundedCornerShape(8.dp))
            .testTag("loyalty_content_card")
            .fillMaxWidth()
            .fillMaxHeight()
            .clickable { onClick() }
            // Touch down reports motion, touch up counts as a click; the event is never consumed
            .pointerInteropFilter { event: MotionEvent ->
                when (event.action) {
                    // This fires at the start of every touch, taps included, not only on
                    // horizontal drags.
                    MotionEvent.ACTION_DOWN -> onAxisXMotion()
                    // Move and cancel events fall through without any callback.
                    MotionEvent.ACTION_UP -> onClick()
                }
                false
            }
            ,
    ) {
        // The URL is requested from the manager on each recomposition, and Coil loads the image
        // asynchronously.
        AsyncImage(
            model = viewModel.loyaltyInformationManager.getPromoBannerImageUrl(contentId),
            contentDescription = "",
            modifier = Modifier
                .height(imageHeight)
                .testTag("loyalty_content_image"),
            contentScale = ContentScale.Crop
        )
    }
}
