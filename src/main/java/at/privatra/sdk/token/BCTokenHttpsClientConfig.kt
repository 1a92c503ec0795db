package at.privatra.sdk.token

import android.content.Context
import at.privatra.sdk.network.BCRestRequestCertificateSpec
import at.privatra.sdk.network.BCRestTemplate

/**
 * Central instance for keeping necessary configurations and information related to performing https
 * requests to the Token Backend.
 */
internal data class BCTokenHttpsClientConfig(val context: Context,
                                             val environment: BCTokenManager.Environment,
                                             val session: BCTokenSession,
                                             val restTemplate: BCRestTemplate,
                                             var certificateSpec: BCRestRequestCertificateSpec?,
                                             val domain: BCDomain?,
                                             val customEndpoint: String?,
                                             var sdkHost: String?,
                                             var deviceInfo: String?,
                                             var language: BCLanguage = BCLanguage.DE,
                                             var appSupportsDarkMode: Boolean,
                                             var forceDarkMode: Boolean)
