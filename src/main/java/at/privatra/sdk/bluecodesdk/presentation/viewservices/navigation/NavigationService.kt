/*
 * Contract for navigation: run a single request now, or collect a shared flow and run each item.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation

import kotlinx.coroutines.flow.MutableSharedFlow

interface NavigationService {
    /**
     * @see NavigationServiceImpl
     */
    fun navigateTo(navRequest: NavigationRequest)
    suspend fun subscribeNavigation(navRequestFlow: MutableSharedFlow<NavigationRequest>)
}
