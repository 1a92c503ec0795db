/*
 * Draws a clickable teaser card for a gamification feature: a fixed 102×60 dp artwork area on the
 * left and a title and subtitle column on the right, inside a white rounded card with a shadow.
 * The artwork stacks a background image, scaled in a way chosen by the GamificationType variant,
 * under either a static icon or a Lottie animation. The caller's offsets and scale, plus a
 * rotation value in the teaser data, move the foreground art. The title colour also comes from the
 * type, with the Disney status choosing between two colours.
 */
package com.zalrelio.ui.teaser

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.FixedScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.zalrelio.ui.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily

import kotlin.math.max

/**
 * offsetX and offsetY are applied as layer translations to the foreground art. imageScale scales
 * that art and also feeds the DS background scale.
 */
@Composable
fun CommonGamificationTeaser(
    teaserData: ComposableGamificationTeaserData,
    gamificationType: GamificationType,
    modifier: Modifier = Modifier,
    offsetX: Float = 0f,
    offsetY: Float = 0f,
    imageScale: Float = 1f,
    onClick: () -> Unit = {},
) {
    // Padding comes before shadow, background and clickable, so the 16 dp side margins stay
    // outside the card and do not react to clicks.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .testTag("common_gamification_teaser_layout")
            .shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(8.dp),
                ambientColor = colorResource(id = R.color.black),
                spotColor = colorResource(id = R.color.black)
            )
            .background(color = Color.White, RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Children are anchored bottom-start and drawn in call order, so the background sits
        // underneath the foreground art.
        Box(
            modifier = Modifier
                .width(102.dp)
                .height(60.dp)
                .testTag("common_gamification_teaser_animation_container"),
            contentAlignment = Alignment.BottomStart
        )
        {
            // The background is always drawn, even when neither an icon nor a Lottie animation is
            // available.
            gamificationBackgroundImage(gamificationType, teaserData, imageScale)

            val iconPainter: Painter? = teaserData.icon
            val lottieComposition: LottieComposition? = teaserData.lottie
            // The icon takes priority when both an icon and a Lottie composition exist. When
            // neither exists, this branch draws nothing.
            when {
                iconPainter != null -> {
                    Image(
                        painter = iconPainter,
                        contentDescription = null,
                        modifier = Modifier
                            .scale(imageScale)
                            .graphicsLayer {
                                // When animation is null, rotationZ stays at 0. The fixed 14° tilt
                                // from rotate below is applied on top of this angle.
                                teaserData.animation?.let { rotationZ = it }
                                translationX = offsetX
                                translationY = offsetY
                            }.testTag("common_gamification_teaser_image_rotation")
                            .rotate(14f),
                        contentScale = ContentScale.Fit
                    )
                }

                // The non-null check on lottieAnimation is what the !! in the progress lambda
                // relies on. A composition alone, without a progress value, shows no animation.
                teaserData.lottieAnimation != null && lottieComposition != null -> {
                    LottieAnimation(
                        composition = lottieComposition,
                        progress = { teaserData.lottieAnimation!! },
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .scale(imageScale)
                            .testTag("common_gamification_teaser_lottie_animation")
                            .graphicsLayer {
                                // The Lottie art gets the same translations but no data-driven
                                // rotation, only a fixed 16° tilt.
                                translationX = offsetX
                                translationY = offsetY
                            }
                            .rotate(16f),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }

        // The two padding calls add up to 10 dp top and bottom, 12 dp at the start and 8 dp at the
        // end.
        Column(
            modifier = Modifier
                .padding(top = 10.dp, bottom = 10.dp)
                .padding(start = 12.dp, end = 8.dp)
                .testTag("common_gamification_teaser_title_subtitle")
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The title colour depends on the type through getTextColorResId. The subtitle below
            // always uses the grey colour.
            Text(
                teaserData.title,
                modifier = Modifier.testTag("common_gamification_teaser_title"),
                style = TextStyle(
                    color = colorResource(id = getTextColorResId(gamificationType)),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 20.sp,
                    fontFamily = zalrelioFontFamily
                )
            )

            Text(
                teaserData.subtitle,
                modifier = Modifier.testTag("common_gamification_teaser_subtitle"),
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 17.sp,
                    fontFamily = robotoFontFamily
                )
            )
        }
    }
}

/**
 * Every branch draws data.background with the shared modifier, but each type scales or places it
 * differently.
 */
@Composable
private fun gamificationBackgroundImage(
    type: GamificationType,
    data: ComposableGamificationTeaserData,
    imageScale: Float
) {
    // Dp.Infinity makes the image take the largest size the 102×60 box allows. The unbounded
    // wrapContentHeight then lets taller content overflow, centred vertically.
    val modifier = Modifier
        .size(Dp.Infinity)
        .wrapContentHeight(align = Alignment.CenterVertically, unbounded = true)
        .testTag("common_gamification_teaser_backgroundImageModifier_image")

    // WOF mirrors the image horizontally and stretches it 1.5× vertically. DISNEY sizes the image
    // to its own width/height ratio and scales it vertically by that same ratio: a 400×200 image
    // gets ratio 2 and a 2× vertical scale.
    when (type) {
        is GamificationType.WOF -> Image(
            painter = data.background,
            contentDescription = null,
            modifier = modifier
                .scale(-1f, 1.5f),
            contentScale = ContentScale.FillBounds,
        )

        is GamificationType.QUALIFIO -> {
            // With an intrinsic size of 300×200, the vertical scale is 300 / (200 × 1.2) = 1.25,
            // against 1.2 horizontally.
            val aspectX = 1.2f
            Image(
                painter = data.background,
                contentDescription = null,
                modifier = modifier
                    .scale(
                        aspectX,
                        data.background.intrinsicSize.width / (data.background.intrinsicSize.height * aspectX)
                    ),
                contentScale = ContentScale.FillBounds,
            )
        }

        is GamificationType.DS -> {
            // The system font scale is added to imageScale and the sum is held at 1 or more. For
            // example, 1.0 + 1.0 gives 2.0, while 0.85 + 0.1 = 0.95 is raised to 1.0.
            val scaleCalc = max(1.0f, (LocalContext.current.resources.configuration.fontScale + imageScale))
            // FixedScale draws the image at scaleCalc times its intrinsic size, whatever the
            // bounds. The bias of (1, -1) pins it to the top-end corner.
            Image(
                painter = data.background,
                contentDescription = null,
                modifier = modifier,
                alignment = BiasAlignment(
                    horizontalBias = 1f,
                    verticalBias = -1f
                ),
                contentScale = FixedScale(scaleCalc)
            )
        }

        is GamificationType.DISNEY -> Image(
            painter = data.background,
            contentDescription = null,
            modifier = modifier
                .aspectRatio(
                    data.background.intrinsicSize.width / data.background.intrinsicSize.height
                )
                .scale(
                    1f, (data.background.intrinsicSize.width / data.background.intrinsicSize.height)
                ),
            alignment = Alignment.Center,
        )
    }
}

/**
 * A Disney type with Active status gives dark green, and any other Disney status gives red brown.
 * Every other type uses the same grey as the subtitle.
 */
@Composable
private fun getTextColorResId(type: GamificationType): Int {
    return if (type is GamificationType.DISNEY) {
        if (type.status == GamificationType.DISNEY.Status.Active) {
            R.color.dark_green
        } else {
            R.color.red_brown
        }
    } else {
        R.color.kis_secondary_dark_grey
    }
}
