/*
 * Singleton NavigationRequest with no fields; a `when` over the sealed type can match it by
 * identity.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation

object BackBottomSheetNavigationRequest : NavigationRequest()
