/*
 * Renders the profile screen's social media links as a centred row of 34 dp icons, one for each
 * entry in ProfileState.socialMediaItems, in list order. Tapping an icon passes that entry's url
 * to openUrlIntent with the Context given by the caller. The preview feeds it the sample state
 * from ProfileStatePreviewDataForComposable, so it shows that state's two entries.
 */
package com.zalrelio.zalrelio.profile.v2.composables

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zalrelio.common.extensions.openUrlIntent
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.profile.v2.ProfileState

/**
 * The Context is taken as a parameter and captured by each click lambda, which uses it to open the
 * link.
 */
@Composable
fun SocialMediaComposable(state: ProfileState, context: Context) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 32.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // An empty list leaves an empty row that still takes its 32 dp top and bottom padding.
        state.socialMediaItems.forEach {
            // The content description formats the string resource with the item's own
            // accessibility description, so each link gets its own label.
            Image(
                painter = painterResource(it.iconId),
                contentDescription = stringResource(
                    id = R.string.accessibility_zalrelio_platform_link,
                    it.getAccessibilityDescription()
                ),
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .size(34.dp)
                    .clickable {
                        // The padding modifier comes before clickable, so the 12 dp side gaps are
                        // outside the tap area and only the 34 dp icon responds.
                        it.url.openUrlIntent(context)
                    }
            )
        }
    }
}

@Preview
@Composable
fun SocialMediaComposablePreview() {
    // LocalContext.current can be read here because previews run inside composition. The
    // xtraEnabled value changes only the profile group and has no effect on the social items.
    SocialMediaComposable(
        ProfileStatePreviewDataForComposable.generatePreviewState(
            xtraEnabled = false
        ),
        context = LocalContext.current
    )
}
