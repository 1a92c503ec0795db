/*
 * Provides the shared look for coupon cards. cardShadow draws a shadow whose spot and ambient
 * colors both come from the black color resource. couponCardBaseModifier chains height wrapping,
 * test-tag semantics, that shadow and a white rounded background into one base modifier. The
 * file-level opt-in covers the experimental testTagsAsResourceId semantics property.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.xtra.presentation.ui.shared.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zalrelio.ui.R

/**
 * The defaults give an 8 dp elevation over 8 dp rounded corners. Both colors are resolved through
 * colorResource, so this extension can only be called from a composable.
 */
@Composable
fun Modifier.cardShadow(
    elevation: Dp = 8.dp,
    shape: Shape = RoundedCornerShape(8.dp)
) = shadow(
    elevation = elevation,
    shape = shape,
    spotColor = colorResource(R.color.black),
    ambientColor = colorResource(R.color.black)
)

/**
 * The shadow is applied before the background, so the white fill is drawn over it, and both use
 * the same 8 dp corners so their edges match. testTagsAsResourceId exposes the tag,
 * "coupon_layout" by default, as a resource id to UI test tools.
 */
@Composable
fun Modifier.couponCardBaseModifier(
    testTag: String = "coupon_layout"
) = this
    .wrapContentHeight()
    .semantics { testTagsAsResourceId = true }
    .testTag(testTag)
    .cardShadow(shape = RoundedCornerShape(8.dp))
    .background(
        color = Color.White,
        shape = RoundedCornerShape(8.dp)
    )
