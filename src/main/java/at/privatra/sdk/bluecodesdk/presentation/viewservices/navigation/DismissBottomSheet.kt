/*
 * Stateless singleton NavigationRequest; all references share one instance, so equality checks
 * always match it.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation

object DismissBottomSheet : NavigationRequest()
