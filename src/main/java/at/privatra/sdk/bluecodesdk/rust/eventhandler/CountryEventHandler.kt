/*
 * Handles country-related bridge events. It fetches data through the wrapper and sends it to the
 * local bridge context, except for SetCountryCode, which stores a forced country code and resends
 * the host config to the main context. When a fetch path has a null country code or a response
 * that yields null, it sends a failure call to the web side instead of data. handle returns true
 * for the four events it owns and false for all others.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.CountryConfigDto
import at.privatra.sdk.bluecodesdk.rust.dtos.CountryDto
import at.privatra.sdk.bluecodesdk.rust.dtos.CurrencyExchangeDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.fromJsonToArray
import at.privatra.sdk.bluecodesdk.rust.extenstions.fromJsonToClass
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

class CountryEventHandler(private val wrapper: BCWrapper, private val settingsRepository: SettingsRepository) :
    EventHandler {
    override suspend fun handle(mainContext: NativeJsBridge, localContext: NativeJsBridge, event: BridgeEvent): Boolean {
        when (event) {
            is BridgeEvent.RequestCountries -> {
                // A null response or a null parse result falls back to an empty country list, not
                // a failure call.
                wrapper.requestCountries()?.fromJsonToArray(CountryDto::class.java, true, false)?.let {
                    NativeJsBridge.setCountries(localContext.bridge, it.toJson())
                } ?: run {
                    NativeJsBridge.setCountries(localContext.bridge, emptyList<CountryDto>().toJson())
                }
                return true
            }

            is BridgeEvent.RequestCountryConfig -> {
                // A null code reports failure and returns from handle at once, so the wrapper is
                // never called.
                val countryCode = event.payload.iso31661Alpha2CountryCode.takeUnless { it == null } ?: run {
                    NativeJsBridge.failedToFetchCountryConfig(localContext.bridge)
                    return true
                }

                wrapper.requestCountryConfig(countryCode)?.fromJsonToClass(CountryConfigDto::class.java, true)?.let {
                    // Alipay token types: clear the offline barcodes of the cards first
                    if (it.tokenType == "alipay_plus" || it.tokenType == "alipay_cn") {
                        // This runs before setCountryConfig, so the clearing is done by the time
                        // the web side receives the config.
                        wrapper.clearOfflineApBarcodeForCards()
                    }
                    NativeJsBridge.setCountryConfig(localContext.bridge, it.toJson())
                } ?: run {
                    NativeJsBridge.failedToFetchCountryConfig(localContext.bridge)
                }

                return true
            }

            is BridgeEvent.RequestCurrencyExchangeRate -> {
                val countryCode = event.payload.iso31661Alpha2CountryCode.takeUnless { it == null } ?: run {
                    NativeJsBridge.failedToFetchCurrencyExchangeRate(localContext.bridge)
                    return true
                }

                // fromJson gets the raw wrapper response, and a null result from it is reported as
                // a failure.
                CurrencyExchangeDto.fromJson(wrapper.requestCurrencyRate(countryCode))?.let {
                    NativeJsBridge.setCurrencyExchangeRate(localContext.bridge, it.toJson())
                } ?: run {
                    NativeJsBridge.failedToFetchCurrencyExchangeRate(localContext.bridge)
                }

                return true
            }

            is BridgeEvent.SetCountryCode -> {
                // Right after the code is stored, the host config is resent to the main context,
                // not the local one.
                settingsRepository.forcedCountryCode = event.payload.iso31661Alpha2CountryCode
                NativeJsBridge.setSdkHostConfig(mainContext.bridge, wrapper.sdkHostConfig.toJson())
                return true
            }

            else -> return false
        }
    }
}
