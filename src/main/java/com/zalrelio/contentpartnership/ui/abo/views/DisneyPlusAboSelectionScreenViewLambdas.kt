package com.zalrelio.contentpartnership.ui.abo.views

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.contentpartnership.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.toolbar.view.ComposableInfoView

// Title item of the selection list
internal val selectionTitleItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.disney_plus_abo_selection_title),
        modifier = Modifier
            .testTag("disney_plus_abo_selection_title")
            .padding(20.dp)
            .fillMaxSize(),
        style = TextStyle(
            color = colorResource(R.color.kis_secondary_dark_grey),
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = zalrelioFontFamily,
            lineHeight = 24.sp,
            textAlign = TextAlign.Start
        ),
    )
}

// Info box shown when an upgrade is not allowed
internal val upgradeNotAllowedInfoItem: @Composable LazyItemScope.() -> Unit = {
    ComposableInfoView(
        title = stringResource(R.string.disney_plus_abo_upgrade_not_allowed_title),
        subTitle = stringResource(R.string.disney_plus_abo_upgrade_not_allowed_subtitle)
    )
}
