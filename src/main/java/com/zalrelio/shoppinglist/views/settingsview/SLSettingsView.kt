/*
 * Shows a modal bottom sheet with three settings actions (share, manage, delete all), where each
 * row runs its callback and then closes the sheet. Whether the sheet is shown is held in a local
 * remembered flag. Clearing that flag, by a row tap or a dismiss request, starts an effect that
 * hides the caller's sheet state on the caller's scope and then reports onHide. Each row comes
 * from a private helper that draws an icon and a label with test tags, followed by a divider, or
 * by a spacer for the last row.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.zalrelio.shoppinglist.views.settingsview

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.shoppinglist.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("FunctionName")
@Composable
fun SLSettingsView(
    state: SheetState,
    scope: CoroutineScope,
    initiallyVisible: Boolean = false,
    onShare: () -> Unit,
    onManage: () -> Unit,
    onDeleteAll: () -> Unit,
    onHide: () -> Unit
) {
    // Seeded only once from initiallyVisible: remember has no key, so later changes to that
    // argument do not reset the flag.
    var showBottomSheet by remember { mutableStateOf(initiallyVisible) }
    // Keyed on the flag, so it runs on first composition and after every change; starting hidden
    // therefore also runs the hide path at once.
    LaunchedEffect(showBottomSheet) {
        if (!showBottomSheet) {
            // invokeOnCompletion fires whether hide finished or was cancelled, so onHide is called
            // only when the state no longer reports the sheet visible.
            scope.launch { state.hide() }.invokeOnCompletion { if (!state.isVisible) onHide() }
        }
    }
    // Leaving composition is driven by the flag alone, while the hide itself runs on the state
    // from the effect above.
    if (showBottomSheet) {
        // A swipe-down or scrim tap only clears the flag and leaves the hiding and onHide to the
        // effect.
        ModalBottomSheet(
            onDismissRequest = {
                showBottomSheet = false
            },
            sheetState = state,
            content = {
                Column(
                    Modifier
                        .background(colorResource(R.color.kis_white))
                ) {
                    SettingItem(
                        stringResource(R.string.share_sl_text),
                        R.drawable.ic_share_sl,
                        "settings_share_img",
                        "settings_share_text",
                        indented = true
                    ) {
                        // The callback runs first, while the sheet is still shown, and the flag is
                        // cleared afterwards.
                        onShare()
                        showBottomSheet = false
                    }
                    SettingItem(
                        stringResource(R.string.manage_sl_text),
                        R.drawable.ic_manage_sl,
                        "settings_manage_img",
                        "settings_manage_text",
                    ) {
                        onManage()
                        showBottomSheet = false                    }
                    // The positional true is isLast, so this row gets a 16.dp spacer instead of a
                    // divider.
                    SettingItem(
                        stringResource(R.string.delete_all_sl_text),
                        R.drawable.ic_delete_sl,
                        "settings_delete_all_img",
                        "settings_delete_all_text",
                        true
                    ) {
                        onDeleteAll()
                        showBottomSheet = false
                    }
                }
            }
        )
    }
}

/**
 * Draws one tappable settings row and its separator; indented widens the label's start padding
 * from 12.dp to 20.dp.
 */
@Composable
private fun SettingItem(title: String, @DrawableRes icon: Int, imageTag: String, textTag: String, isLast: Boolean = false, indented: Boolean = false, onClick: () -> Unit) {
    // Remembered so clickable gets the same interaction source on every recomposition; with
    // indication null, taps show no ripple.
    val source = remember {
        MutableInteractionSource()
    }
    // The row's tag is textTag plus "_btn", e.g. "settings_share_text_btn", kept apart from the
    // label's own tag.
    Row(
        modifier = Modifier
            .padding(top = 12.dp, bottom = 12.dp)
            .fillMaxWidth()
            .clickable(
                interactionSource = source,
                indication = null,
                onClick = onClick
            )
            .testTag("${textTag}_btn"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services read only the label text.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .testTag(imageTag)
        )
        Text(
            text = title,
            modifier = Modifier
                .testTag(textTag)
                .padding(
                    start = if (indented) 20.dp else 12.dp,
                    end = 6.dp
                ),
            color = colorResource(R.color.kis_secondary_dark_grey),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = zalrelioFontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis
        )
    }
    // Every row except the last is followed by a thin divider inset 54.dp from the start.
    if (!isLast) {
        Divider(
            modifier = Modifier.padding(start = 54.dp, end = 14.dp),
            color = colorResource(id = R.color.kis_lighter_grey),
            thickness = 1.dp
        )
    } else {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
        )
    }
}
