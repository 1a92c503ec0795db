package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.runtime.Composable
import androidx.compose.material.Icon
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.zalrelio.zalrelio.R

/**
 * Red delete basket icon used in the shopping list overview for the owner.
 */
internal val slOverviewDeleteBasketIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_delete_basket),
        contentDescription = null,
        tint = colorResource(id = R.color.kis_red),
    )
}
