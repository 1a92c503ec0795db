/*
 * Renders the product detail route. It reads the product id and tab index from the back-stack
 * entry and passes them, with a back callback and the bottom navigation handler, to
 * XtraProductDetailsScreen.
 */
package com.zalrelio.xtra.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.xtra.presentation.benefits.productdetails.XtraProductDetailsScreen
import com.zalrelio.xtra.presentation.navigation.model.XtraNavigationEvent

class ProductDetailsRouteContent(
    private val navigationViewModel: XtraNavigationViewModel,
    private val bottomNavigationHandler: BottomNavigation
) {

    @Composable
    fun Content(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Decoding expects an entry created for ProductDetailsRoute. The screen receives the tab
        // index that was stored in the route when it was pushed.
        val route = backStackEntry.toRoute<ProductDetailsRoute>()
        val productId = route.productId
        val selectedTabIndex = route.selectedTabIndex

        // Any Int the screen passes on back is dropped, and the view model receives only
        // RequestBack. Remembering per view model keeps the lambda's identity across
        // recompositions.
        val onBack = remember(navigationViewModel) {
            { _: Int ->
                navigationViewModel.handleEvent(XtraNavigationEvent.RequestBack)
            }
        }

        XtraProductDetailsScreen(
            productId = productId,
            selectedTabIndex = selectedTabIndex,
            onBack = onBack,
            bottomNavigationHandler = bottomNavigationHandler
        )
    }
}
