/*
 * Plain in-memory store for the provider slots, where each property starts as null and keeps
 * whatever was last assigned. Nothing is validated, copied or announced on assignment, so a later
 * write simply replaces the earlier provider and readers see the new one on their next access.
 */
package at.privatra.sdk.bluecodesdk.business.provider

import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiCustomLayoutProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiCustomNfcProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiCustomOnboardingProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiLoadingViewProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiLocationProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiSettingsProvider

class ProviderRepositoryImpl : ProviderRepository, KoinComponent {

    override var locationProvider: BCUiLocationProvider? = null

    override var settingsProvider: BCUiSettingsProvider? = null

    override var loadingViewProvider: BCUiLoadingViewProvider? = null

    override var customLayoutProvider: BCUiCustomLayoutProvider? = null

    override var customOnboardingProvider: BCUiCustomOnboardingProvider? = null

    override var customNfcProvider: BCUiCustomNfcProvider? = null

    override var translationProvider: TranslationProvider? = null
}
