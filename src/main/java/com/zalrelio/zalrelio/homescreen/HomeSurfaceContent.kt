/*
 * Wraps the collapsing toolbar content in a full-size Material Surface painted with the kis_white
 * color resource.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import com.zalrelio.zalrelio.R

internal class HomeSurfaceContent(
    private val fragment: HomeFragment,
    private val activeTeaser: HomeV2State,
) {
    @Composable
    fun invoke() {
        Surface(
            modifier = Modifier
                .background(color = colorResource(id = R.color.kis_white))
                .fillMaxSize()
                .testTag("homeFragmentContent"),
            content = {
                HomeCollapsingToolbarContent(fragment, activeTeaser).invoke()
            },
        )
    }
}
