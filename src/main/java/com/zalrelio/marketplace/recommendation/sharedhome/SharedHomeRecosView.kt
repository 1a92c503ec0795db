/*
 * Shows the shared-home recommendation group from the view model's state and passes the view
 * model's one-off effects to the caller's navigation, error and dialog callbacks. State drives
 * recomposition, while effects are consumed inside a launched effect.
 */
package com.zalrelio.marketplace.recommendation.sharedhome

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.collectLatest

import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.marketplace.recommendation.ui.RecommendationGroupView

@Composable
fun SharedHomeRecosView(
    bottomNavigation: BottomNavigation,
    onShowInfoDialog: (String, String?, String?, Int?) -> Unit,
    onShowError: (Int) -> Unit,
    trackTeaserClick: () -> Unit,
    viewModel: MPSharedHomeViewModel = viewModel(),
) {
    val state = viewModel.viewState.collectAsState()
    // Nothing is drawn while the state is null.
    state.value?.let {
        RecommendationGroupView(
            state = it,
            recommendationListener = HomeRecommendationListener(
                viewModel = viewModel,
                trackTeaserClick = { trackTeaserClick() },
            ),
        )
    }
    // Keyed on Unit, so collection starts once on entering composition and stops on leaving it,
    // not on each recomposition.
    LaunchedEffect(Unit) {
        // A new effect cancels handling of the previous one if that is still running.
        viewModel.effect.collectLatest {
            when (it) {
                is MPShareHomeEffect.NavigateToMp -> bottomNavigation.goToMarketplace(
                    it.directions,
                    it.entryPoint
                )

                is MPShareHomeEffect.ShowError -> onShowError(it.message)
                is MPShareHomeEffect.ShowInfoDialog -> onShowInfoDialog(
                    it.title,
                    it.message,
                    it.buttonText,
                    it.iconResId
                )
            }
        }
    }
}
