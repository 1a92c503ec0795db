package at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation

/**
 * Navigation method that triggers the opening up of the default system share dialog
 */
internal class ShareRequest(val content: String) : NavigationRequest()
