package com.zalrelio.umbrella.onboarding.result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.ui.composeutils.SFProFontFamily
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.umbrella.R

/**
 * Shows a full-screen info page with a close toolbar above a scrolling title and description. Both
 * texts are optional, and a null value is shown as an empty string. The view model is resolved
 * through Hilt, so it is scoped to the current navigation destination unless a caller passes one
 * in.
 */
@Composable
private fun LeakInfoScreen(
    model: UmbrellaLeakInfoViewModel = hiltViewModel(),
    title: String? = null,
    description: String? = null
) {
    // The top bar column applies statusBarsPadding so the toolbar sits below the system status bar
    // instead of under it.
    Scaffold(topBar = {
        Column(
            modifier = Modifier
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The close icon is wired to onBackClick, so tapping it leaves the screen through the
            // view model rather than popping anything locally.
            ComposableToolbar(
                data = ComposableToolbarData(
                    title = title ?: "",
                    icon = R.drawable.ic_close_black_24dp
                ),
                onBackClick = {
                    model.onBackClick()
                },
                modifier = Modifier.padding(top = 2.dp)
            )
        }
    },
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(it)
                    .verticalScroll(rememberScrollState())
            ) {
                // The title repeats the toolbar title in a larger heading. Ellipsis only applies
                // if a line limit is reached, and none is set here, so long titles wrap.
                Text(
                    text = title ?: "",
                    modifier = Modifier.padding(
                        top = 20.dp,
                        start = 16.dp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = colorResource(R.color.kis_secondary_dark_grey),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = zalrelioFontFamily,
                        textAlign = TextAlign.Start,
                        lineHeight = 24.sp
                    )
                )

                // The description uses a different font family and a smaller size than the
                // heading.
                Text(
                    text = description ?: "",
                    modifier = Modifier.padding(
                        top = 12.dp,
                        start = 16.dp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = colorResource(R.color.kis_secondary_dark_grey),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = SFProFontFamily,
                        textAlign = TextAlign.Start,
                        lineHeight = 17.sp
                    )
                )
            }
        })
}
