/*
 * Draws the daily-surprise teaser card in a closed-box or opened-box form, both built on
 * CommonGamificationTeaser with different text, artwork, padding and image scale.
 * DailySurprisesTeaser collects the view model's daily-surprise state and loyalty flag as Compose
 * state, and picks the form from the state. Both forms report the loyalty flag through
 * onStateChanged when clicked. The previews render each form with the default no-op click handler.
 */
package com.zalrelio.crmgames.ui.teaser.dailysurprise

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.crmgames.R
import com.zalrelio.crmgames.ui.dailysurprises.DailySurprisesState
import com.zalrelio.crmgames.ui.dailysurprises.DailySurprisesViewModel
import com.zalrelio.crmgames.ui.util.ComposableDailySurprisesBoxAnimation
import com.zalrelio.ui.teaser.CommonGamificationTeaser
import com.zalrelio.ui.teaser.ComposableGamificationTeaserData
import com.zalrelio.ui.teaser.GamificationType

/**
 * The closed form is the only one given a box animation; it uses a 1.5 image scale and 5 dp top
 * and 45 dp bottom padding.
 */
@Composable
fun DailySurpriseClosedTeaser(onClick: () -> Unit = {}) {
    CommonGamificationTeaser(
        teaserData = ComposableGamificationTeaserData(
            title = stringResource(R.string.daily_surprise_teaser_title),
            subtitle = stringResource(R.string.daily_surprise_teaser_sub_title),
            background = painterResource(R.drawable.ic_daily_surprises_background),
            icon = painterResource(R.drawable.ic_daily_surprises),
            animation = ComposableDailySurprisesBoxAnimation().initAnimation()
        ),
        gamificationType = GamificationType.DS,
        modifier = Modifier.padding(top = 5.dp, bottom = 45.dp),
        imageScale = 1.5f,
        onClick = onClick
    )
}

@Composable
@Preview(showBackground = true)
fun DailySurpriseClosedTeaserPreview() {
    DailySurpriseClosedTeaser()
}

/**
 * The opened form has no animation argument, a smaller 1.25 image scale and only 30 dp bottom
 * padding.
 */
@Composable
fun DailySurpriseOpenedTeaser(onClick: () -> Unit = {}) {
    CommonGamificationTeaser(
        teaserData = ComposableGamificationTeaserData(
            title = stringResource(R.string.daily_surprises_teaser_box_opened_title),
            subtitle = stringResource(R.string.daily_surprises_teaser_box_opened_text),
            icon = painterResource(R.drawable.ic_daily_surprise_teaser_opened_box),
            background = painterResource(R.drawable.ic_daily_surprises_background)
        ),
        gamificationType = GamificationType.DS,
        modifier = Modifier.padding(bottom = 30.dp),
        imageScale = 1.25f,
        onClick = onClick
    )
}

@Composable
@Preview(showBackground = true)
fun DailySurpriseOpenedTeaserPreview() {
    DailySurpriseOpenedTeaser()
}

/**
 * If no model is passed, hiltViewModel supplies one scoped to the current navigation entry or
 * host.
 */
@Composable
fun DailySurprisesTeaser(
    model: DailySurprisesViewModel = hiltViewModel(),
    onStateChanged: (Boolean) -> Unit = {}
) {
    // collectAsState without an initial value reads the flow's current value, so
    // dailySurpriseState has a value from the first composition.
    val dailySurpriseState = model.dailySurpriseState.collectAsState()
    // Until isLoyaltyCustomer emits, the initial false is used, so an early click reports false.
    val isLoyaltyCustomer = model.isLoyaltyCustomer.collectAsState(initial = false)

    // The closed form is shown when contentOrNull is null, when its dailySurprisesState is null,
    // or when that state is UNOPENED; any other non-null state selects the opened form.
    if (dailySurpriseState.value.contentOrNull?.dailySurprisesState == DailySurprisesState.UNOPENED ||
        dailySurpriseState.value.contentOrNull?.dailySurprisesState == null
    ) {
        // The lambda reads isLoyaltyCustomer.value when the click happens, so it reports the
        // latest flag rather than the value at composition time.
        DailySurpriseClosedTeaser(onClick = { onStateChanged(isLoyaltyCustomer.value) })
    } else {
        DailySurpriseOpenedTeaser(onClick = { onStateChanged(isLoyaltyCustomer.value) })
    }
}
