package com.zalrelio.ui.toolbar.compose

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.zalrelio.ui.R
import org.androidannotations.annotations.res.ColorRes

/**
 * Data class to configure the appearance and content of the composable toolbar.
 *
 * @property toolbarText The text to be displayed in the toolbar.
 * @property toolbarTextContentDescription The content description for accessibility.
 * @property animatedColor The color state for animating the toolbar.
 * @property backIcon The drawable resource for the back icon.
 * @property backgroundColor The color resource for the toolbar background.
 * @property textColor The color resource for the toolbar text.
 * @property iconTint The color resource for icons in the toolbar.
 */
data class ComposableToolbarData(
    val toolbarText: String,
    val toolbarTextContentDescription: String? = null,
    val animatedColor: Color? = null,
    @DrawableRes
    val backIcon: Int = R.drawable.ic_arrow_back_black_24dp,
    @ColorRes
    val backgroundColor: Int = R.color.kis_white,
    @ColorRes
    val textColor: Int = R.color.kis_secondary_dark_grey,
    @ColorRes
    val iconTint: Int = R.color.kis_secondary_dark_grey
)
