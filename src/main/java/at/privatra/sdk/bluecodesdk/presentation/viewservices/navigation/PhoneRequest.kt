package at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation

/**
 * Navigation method that triggers the opening up of a phone call
 */
internal class PhoneRequest(val url: String) : NavigationRequest()
