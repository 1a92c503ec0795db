/*
 * Shows a coupon's product image in a 146dp box with 4dp start and top padding, loading the URL
 * asynchronously and using a fallback drawable as both placeholder and error image. A custom
 * Layout checks the painter's state each time it measures. After a successful load it shrinks the
 * image to its own aspect ratio, so the rounded clip follows the picture rather than the whole
 * box. Otherwise it fills the box. While the preview is active, the image is faded and tinted
 * grey.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.zalrelio.xtra.R
import com.zalrelio.xtra.presentation.benefits.coupons.model.CouponCardState
import kotlin.math.roundToInt

@Composable
fun CouponImage(
    state: CouponCardState,
    modifier: Modifier = Modifier,
) {
    // Resolved here because colorResource is composable and cannot be called inside the
    // drawWithContent lambda.
    val overlayColor = colorResource(id = R.color.kis_lighter_grey).copy(alpha = 0.3f)
    Box(
        modifier = modifier
            .padding(start = 4.dp, top = 4.dp)
            .size(146.dp),
        contentAlignment = Alignment.TopStart
    ) {
        val context = LocalContext.current

        val painter = rememberAsyncImagePainter(
            model = ImageRequest
                .Builder(context)
                .data(state.productImageUrl)
                .crossfade(enable = true)
                .build(),
            placeholder = painterResource(R.drawable.fallback),
            error = painterResource(R.drawable.fallback)
        )
        Layout(
            modifier = Modifier
                .align(Alignment.TopStart)
                .clip(RoundedCornerShape(4.dp))
                .graphicsLayer {
                    // The layer comes before drawWithContent in the chain, so this alpha fades the
                    // image and the overlay drawn below together.
                    alpha = if (state.isPreviewActive()) 0.3f else 1.0f
                }
                .drawWithContent {
                    // The image is drawn first so the overlay rectangle lands on top of it.
                    // Because clip comes earlier in the chain, the overlay keeps the rounded
                    // corners.
                    drawContent()
                    if (state.isPreviewActive()) {
                        drawRect(
                            color = overlayColor,
                            blendMode = BlendMode.Multiply
                        )
                    }
                },
            content = {
                Image(
                    modifier = Modifier
                        .fillMaxSize(),
                    painter = painter,
                    contentDescription = null,
                    contentScale = ContentScale.Fit
                )
            },
            measurePolicy = remember(painter) {
                // Remembered per painter so the same policy object is reused. It reads
                // painter.state at measure time rather than at composition.
                MeasurePolicy { measurables, constraints: Constraints ->
                    val painterState = painter.state
                    if (painterState is AsyncImagePainter.State.Success) {
                        val intrinsicSize = painterState.painter.intrinsicSize
                        // Width divided by height, so a 300x150 image gives 2.0 and a 150x300
                        // image gives 0.5.
                        val aspectRatio = intrinsicSize.width / intrinsicSize.height

                        val targetWidth: Int
                        val targetHeight: Int

                        // Compares the image's ratio with the constraint box's ratio, which is 1
                        // for this square box. A 2.0 image takes the width branch: with a maxWidth
                        // of 438px the height becomes 438 / 2 = 219px.
                        if (aspectRatio > constraints.maxWidth.toFloat() / constraints.maxHeight) {
                            // Wide image, fit to width
                            targetWidth = constraints.maxWidth
                            targetHeight = (targetWidth / aspectRatio).roundToInt()
                        } else {
                            // Tall image, fit to height
                            targetHeight = constraints.maxHeight
                            // A 0.5 image with a maxHeight of 438px gets a width of 438 * 0.5 =
                            // 219px.
                            targetWidth = (targetHeight * aspectRatio).roundToInt()
                        }

                        // The content lambda emits a single Image, so first() is that child. Fixed
                        // constraints force it to exactly the fitted size.
                        val placeable = measurables.first().measure(
                            Constraints.fixed(targetWidth, targetHeight)
                        )

                        // Align top-start
                        layout(targetWidth, targetHeight) {
                            // The layout reports the fitted size, so the parent Box aligns the
                            // whole image top-start and the clip and overlay cover only the image.
                            placeable.placeRelative(0, 0)
                        }
                    } else {
                        // No loaded image yet (or loading failed): fill the available space
                        val placeable = measurables.first().measure(
                            Constraints.fixed(constraints.maxWidth, constraints.maxHeight)
                        )
                        // During loading or after an error, the fallback drawable takes the full
                        // maximum size.
                        layout(constraints.maxWidth, constraints.maxHeight) {
                            placeable.placeRelative(0, 0)
                        }
                    }
                }
            }
        )
    }
}
