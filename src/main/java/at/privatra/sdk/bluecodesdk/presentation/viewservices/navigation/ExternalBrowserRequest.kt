package at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation

/**
 * Navigation method that triggers the opening of the default internet browser following the provided [url]
 */
internal class ExternalBrowserRequest(val url: String) : NavigationRequest()
