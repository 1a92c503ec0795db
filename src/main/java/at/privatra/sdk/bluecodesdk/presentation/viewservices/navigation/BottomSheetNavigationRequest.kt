/*
 * Wraps a bottom sheet model for NavigationServiceImpl to push and display.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation

import at.privatra.sdk.bluecodesdk.business.models.BottomSheetModel

internal class BottomSheetNavigationRequest(val model: BottomSheetModel) : NavigationRequest()
