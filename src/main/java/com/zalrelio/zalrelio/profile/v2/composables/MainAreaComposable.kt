/*
 * Lays out a white, full-size column with one section per entry in the state's groups, each
 * section starting with a 12dp grey strip and, when it has items and is not the profile group, a
 * title. When the extra feature flag is on, every group except settings uses the new design: the
 * profile group gets a profile header, the store group gets a store-finder header filled from the
 * opening-hours data, and each then renders through XtraDesignGroupComposable. Settings groups,
 * and all groups when the flag is off, go through LegacyDesignGroupComposable. Two previews render
 * the same fixed store data with the flag off and on.
 */
package com.zalrelio.zalrelio.profile.v2.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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

import com.zalrelio.common.util.StoreTeaserData
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.profile.v2.GroupType
import com.zalrelio.zalrelio.profile.v2.ItemTag
import com.zalrelio.zalrelio.profile.v2.ProfileState
import com.zalrelio.ui.composeutils.zalrelioFontFamily

@Composable
fun MainAreaComposable(
    state: ProfileState,
    openingHours: StoreTeaserData,
    onClick: (ItemTag) -> Unit
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .background(colorResource(R.color.kis_white))
            .fillMaxSize()
    ) {
        // Sections appear in the same order as state.groups, and every group gets its own column
        // even if it has no items.
        for (group in state.groups) {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(12.dp)
                        .background(colorResource(R.color.kis_menu_grey))
                )
                // An empty group still shows its grey strip but no title, and the profile group
                // never shows a title, so its header sits directly under the strip.
                if (group.items.isNotEmpty() && group.type != GroupType.PROFILE) {
                    Text(
                        text = stringResource(group.title),
                        style = TextStyle(
                            color = colorResource(R.color.kis_secondary_dark_grey),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = zalrelioFontFamily,
                            textAlign = TextAlign.Start,
                            lineHeight = 20.sp
                        ),
                        modifier = Modifier.padding(16.dp)
                    )
                }
                // Settings always falls to the legacy branch, even with the flag on; the legacy
                // composable is still given the flag value.
                if (state.xtraFeatureEnabled && group.type != GroupType.SETTINGS) {
                    // Group types other than profile and store get no header here and render only
                    // the new-design group body.
                    if (group.type == GroupType.PROFILE) {
                        Spacer(modifier = Modifier.height(12.dp))
                        ProfileHeader(state, onClick)
                    } else if (group.type == GroupType.STORE) {
                        // The header always targets STORE_FINDER on tap; the opening hours, store
                        // name and icon tint come from the StoreTeaserData fields, while the
                        // drawable is fixed.
                        HeaderComposable(
                            ItemTag.STORE_FINDER,
                            R.drawable.selected_store_1,
                            openingHours.openingHours,
                            openingHours.storeName,
                            onClick,
                            openingHours.iconTint
                        )
                    }
                    // Runs after any header, so the group's items sit below the profile or store
                    // header.
                    XtraDesignGroupComposable(group, onClick)
                    // This 8dp trailing gap is added only in the new-design branch.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                    )
                } else {
                    LegacyDesignGroupComposable(group, state.xtraFeatureEnabled, onClick)
                }
            }
        }
    }
}

@Preview
@Composable
fun MainAreaComposablePreview() {
    // Passing false builds the state with the extra feature off, so every group takes the legacy
    // branch.
    val dataState = ProfileStatePreviewDataForComposable.generatePreviewState(false)
    val storeData = StoreTeaserData(
        "My Store",
        "Open until 8 PM",
        R.color.opening_hours_background,
        R.color.success_green,
        R.color.laser_green
    )
    MainAreaComposable(dataState, storeData, {})
}

@Preview
@Composable
fun MainAreaComposableXtraPreview() {
    // Same as the other preview except for true, which exercises the headers and the new-design
    // group bodies.
    val dataState = ProfileStatePreviewDataForComposable.generatePreviewState(true)
    val storeData = StoreTeaserData(
        "My Store",
        "Open until 8 PM",
        R.color.opening_hours_background,
        R.color.success_green,
        R.color.laser_green
    )
    MainAreaComposable(dataState, storeData, {})
}
