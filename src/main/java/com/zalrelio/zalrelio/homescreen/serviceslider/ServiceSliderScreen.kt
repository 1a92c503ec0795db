/*
 * Shows a horizontally scrolling row of outlined service buttons built from the view model's
 * observed list, each with an icon, a title, an optional end icon and an optional red badge. A tap
 * asks the view model for a navigation direction. The screen only navigates when the view model
 * emits that direction on a flow, which is collected here and passed to onClick. Lifecycle
 * callbacks are forwarded to the view model's updateServices. When a badged click-and-reserve
 * button is laid out, its center point in window coordinates is sent to the view model together
 * with the fragment's activity for a coach mark.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.ui.composeutils.ComposableLifeCycleListener
import com.zalrelio.ui.composeutils.robotoFontFamily

@Composable
fun ServiceSliderScreen(
    fragment: Fragment,
    model: ServiceSliderViewModel = hiltViewModel(),
    onClick: (LegacyNavigationDirections) -> Unit
) {
    // Stays null until the LiveData holds a value, and the row is not drawn at all until then.
    val services by model.services.observeAsState()
    // Whatever value the lifecycle listener supplies goes straight to updateServices, with no
    // filtering here.
    ComposableLifeCycleListener { model.updateServices(it) }
    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. It is not restarted on recomposition, so the onClick captured at first
    // composition is the one invoked.
    LaunchedEffect(Unit) {
        model.legacyNavigationDir.collect {
            onClick(it)
        }
    }

    services?.let { services ->
        LazyRow(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // One Box per service. The Box lets the badge be drawn over the button's top-end
            // corner.
            items(services) { item ->

                Box(
                    modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                        initClickAndReserveCoachMark(
                            layoutCoordinates,
                            item.badgeValue,
                            item.title,
                            fragment.activity,
                            model
                        )
                    },
                    contentAlignment = Alignment.TopStart
                ) {
                    // The click only requests a direction. Navigation happens later, when the flow
                    // collected above emits.
                    OutlinedButton(
                        onClick = { model.getLegacyNavigationDirection(item) },
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = 8.dp,
                        ),
                        shape = RoundedCornerShape(8.dp),
                        contentPadding = PaddingValues(horizontal = 8.dp),
                    ) {
                        // Read once outside the semantics block so the lambda below works with a
                        // plain local value.
                        val contentDescription = item.contentDescription

                        // Decorative icon with a null description. The spoken text comes from the
                        // title's semantics.
                        Image(
                            painter = painterResource(item.icon), contentDescription = null,
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .height(20.dp)
                                .width(20.dp)
                        )
                        Text(
                            text = stringResource(item.title),
                            modifier = Modifier.semantics {
                                // With no item description, the semantic description is set to an
                                // empty string instead of being left unset.
                                contentDescription?.let {
                                    this.contentDescription = it
                                } ?: run { this.contentDescription = "" }
                            },
                            style = TextStyle(
                                color = colorResource(R.color.kis_secondary_dark_grey),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = robotoFontFamily
                            )
                        )
                        // The trailing icon is optional and is drawn only when the item supplies
                        // one.
                        if (item.endIcon != null) {
                            Image(
                                painter = painterResource(item.endIcon),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(start = 8.dp)
                                    .height(18.dp)
                                    .width(18.dp)
                            )
                        }
                    }

                    // Badge sizing depends on text length. For example, "7" or "12" gets a fixed
                    // 14dp circle, while "100" is longer than 2 characters and gets a wrap-content
                    // 2dp-rounded rectangle. Both are shifted 5dp right of the top-end corner.
                    // Their semantics are cleared so the badge text is not announced.
                    if (item.badgeValue != null) {
                        Box(
                            modifier = (if (item.badgeValue.length > 2) Modifier.wrapContentWidth() else Modifier.size(
                                14.dp
                            ))
                                .offset(x = 5.dp)
                                .align(Alignment.TopEnd)
                                .clip(if (item.badgeValue.length > 2) RoundedCornerShape(2.dp) else CircleShape)
                                .background(colorResource(R.color.kis_red))
                                .clearAndSetSemantics { },
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                modifier = Modifier.padding(horizontal = 2.dp, vertical = 1.dp),
                                text = item.badgeValue,
                                style = TextStyle(
                                    color = colorResource(R.color.kis_white),
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = robotoFontFamily
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Requests a coach mark only for an item that has a badge and whose title resource is the
 * click-and-reserve title. The point sent is the center of the laid-out Box. For example, a window
 * position of (100.0, 400.0) with size 201x60 gives (200.0, 430.0), because size fields are Ints
 * and the halving truncates.
 */
private fun initClickAndReserveCoachMark(
    layoutCoordinates: LayoutCoordinates,
    badgeValue: String?,
    title: Int,
    activity: Activity?,
    serviceSliderViewModel: ServiceSliderViewModel
) {
    // fragment.activity can be null when the fragment is not attached. In that case nothing is
    // sent.
    activity?.let {
        if (badgeValue != null && title == R.string.home_click_reserve_service_title) {
            // This is the window position, not the screen position, despite the variable name.
            val positionOnScreen = layoutCoordinates.positionInWindow()
            val size = layoutCoordinates.size

            serviceSliderViewModel.initClickAndReserveCoachMark(
                activity,
                floatArrayOf(
                    positionOnScreen.x + (size.width / 2),
                    positionOnScreen.y + (size.height / 2)
                )
            )
        }
    }
}
