/*
 * Holds the optional UI providers and the translation source that the SDK's business code reads,
 * each as a nullable mutable slot. Any property may be null, so readers must handle the unset
 * case; the getString extension does this for translations by returning an empty string.
 */
package at.privatra.sdk.bluecodesdk.business.provider

import at.privatra.sdk.bluecodesdk.public_.provider.BCUiCustomLayoutProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiCustomNfcProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiCustomOnboardingProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiLoadingViewProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiLocationProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiSettingsProvider

interface ProviderRepository {
    var locationProvider: BCUiLocationProvider?
    var settingsProvider: BCUiSettingsProvider?
    var loadingViewProvider: BCUiLoadingViewProvider?
    var customLayoutProvider: BCUiCustomLayoutProvider?
    var customOnboardingProvider: BCUiCustomOnboardingProvider?
    var customNfcProvider: BCUiCustomNfcProvider?
    var translationProvider: TranslationProvider?
}
