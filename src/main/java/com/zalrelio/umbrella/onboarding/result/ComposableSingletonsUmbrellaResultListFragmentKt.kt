/*
 * Defines two reusable composable lambdas for the result list: an untinted settings-tool icon, and
 * a footer item that puts an 8 dp gap before the footer view.
 */
package com.zalrelio.umbrella.onboarding.result

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zalrelio.umbrella.R
import com.zalrelio.umbrella.onboarding.views.FooterView

/**
 * Color.Unspecified keeps the drawable's own colors instead of applying the default content tint,
 * and the null content description marks the icon as decorative for accessibility.
 */
val resultListIcon: @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(id = R.drawable.ic_settings_tool),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }

/**
 * Scoped to LazyItemScope, so it can serve as the body of a lazy list item, with the spacer giving
 * an 8 dp gap ahead of the footer.
 */
val resultListFooterItem: @Composable LazyItemScope.() -> Unit =
    { // this: LazyItemScope
        Spacer(modifier = Modifier.size(8.dp))
        FooterView()
    }
