/*
 * Renders one paging teaser as an elevated card with rounded corners and a fixed 100dp body. The
 * body stacks an optional Android View background under a column holding an optional title and an
 * optional white pill badge. A touch goes two ways: a pointer filter marks the shared interaction
 * flag on finger-down, then the clickable hands the same state object back to the caller. The
 * generic T means the callback receives the caller's own subtype, with no cast needed.
 */
package com.zalrelio.ui.teaser

import android.view.MotionEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.zalrelio.ui.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * The pointer interop filter is still experimental API in Compose UI, which is why the opt-in is
 * required.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun <T : CommonPagingHomeTeaserState> CommonPagingView(
    commonPagingHomeTeaserState: T,
    isUserInteractingState: MutableState<Boolean>,
    onPagingClick: (T) -> Unit
) {

        Card(
            modifier = Modifier
                .wrapContentSize()
                .pointerInteropFilter { motionEvent ->
                    when (motionEvent.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Within this composable the flag is only ever set to true, and it is
                            // set on finger-down before any click is recognised. Resetting it is
                            // left to whoever owns the state.
                            isUserInteractingState.value = true
                            // Returning false leaves the event unconsumed, so the clickable below
                            // still receives the full gesture and can fire onPagingClick.
                            false
                        }
                        else -> {
                            // Every other action is passed through untouched. Move and up events
                            // therefore reach clickable unchanged.
                            false
                        }
                    }
                }
                .clickable {
                    // The same instance passed in is returned, so the caller can tell which page
                    // was tapped.
                    onPagingClick(commonPagingHomeTeaserState)
                }
                .padding(start = 16.dp, end = 16.dp),
            elevation = 8.dp,
            shape = RoundedCornerShape(8.dp)
        ) {
            Box(
                modifier = Modifier.height(100.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The factory returns an existing View rather than creating one, so that instance
                // is put into the hierarchy. matchParentSize makes it fill the 100dp box without
                // affecting its size.
                commonPagingHomeTeaserState.backgroundView?.let { view ->
                    AndroidView(
                        factory = { view },
                        modifier = Modifier.matchParentSize()
                    )
                }


                // With no badge, Bottom pushes the title to the card's lower edge. With a badge,
                // Center places the title, spacer and badge as one group in the vertical middle.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(12.dp),
                    verticalArrangement =
                        if (commonPagingHomeTeaserState.badgeContent == null)
                            Arrangement.Bottom
                        else
                            Arrangement.Center
                    ,
                    horizontalAlignment = Alignment.Start
                ) {

                    commonPagingHomeTeaserState.badgeTitle?.let { badgeTitle ->
                        Text(
                            text = badgeTitle,
                            color = colorResource(id = R.color.kis_white),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = robotoFontFamily
                        )
                    }

                    // The 4dp gap is emitted even when the title or badge is absent, so it still
                    // adds space in those layouts.
                    Spacer(modifier = Modifier.size(4.dp))

                    commonPagingHomeTeaserState.badgeContent?.let { badgeContent ->
                        Box(
                            modifier = Modifier
                                .background(
                                    color = colorResource(id = R.color.kis_white),
                                    shape = RoundedCornerShape(12.dp)
                                )
                                .padding(horizontal = 10.dp, vertical = 5.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Dark grey text on the white pill keeps the badge readable over any
                            // background view.
                            Text(
                                text = badgeContent,
                                color = colorResource(id = R.color.kis_secondary_dark_grey),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = zalrelioFontFamily
                            )
                        }
                    }
                }

            }
        }
}
