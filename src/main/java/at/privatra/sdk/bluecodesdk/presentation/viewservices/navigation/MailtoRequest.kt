package at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation

/**
 * Navigation method that opens up the basic email app of the system
 * for the provided [url]
 */
internal class MailtoRequest(val url: String) : NavigationRequest()
