package at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation

/**
 * Navigation requests describe which Screens should be displayed in a host view
 */
sealed class NavigationRequest
