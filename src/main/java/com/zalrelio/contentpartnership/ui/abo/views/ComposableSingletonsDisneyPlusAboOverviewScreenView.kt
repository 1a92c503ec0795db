package com.zalrelio.contentpartnership.ui.abo.views

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zalrelio.contentpartnership.R
import com.zalrelio.ui.toolbar.view.ComposableInfoView

// List item showing the info box of the overview screen
internal val disneyPlusAboOverviewInfoItem: @Composable LazyItemScope.() -> Unit = {
    ComposableInfoView(
        stringResource(R.string.disney_plus_abo_overview_info_title),
        stringResource(R.string.disney_plus_abo_overview_info_subtitle),
        Modifier.padding(top = 2.dp, bottom = 18.dp)
    )
}
