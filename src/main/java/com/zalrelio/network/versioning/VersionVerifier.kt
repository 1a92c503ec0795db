/*
 * Asks the backend whether this app version may still be used, and maps the HTTP status of that
 * check to a VersionState. The version sent comes from coreConfig, or a fixed fallback when it
 * isn't plain dotted digits. Both beans are injected by AndroidAnnotations and must be set before
 * getVersionState runs.
 */
package com.zalrelio.network.versioning

import com.zalrelio.common.CoreConfig
import com.zalrelio.network.api.services.KlDataApi
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.util.StringUtils
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import java.io.IOException

@EBean
open class VersionVerifier {

    enum class VersionState {
        UPDATE_HINT,
        UPDATE_FORCE,
        VALID,
        ERROR
    }

    companion object {

        val TAG: String = VersionVerifier::class.java.name

        private const val DUMMY_VERSION_NUMBER = "10.0.0"
        private const val UPDATE_HINT_HTTP_CODE = 202
        private const val FORCE_UPDATE_HTTP_CODE = 403
    }

    @Bean
    lateinit var coreConfig: CoreConfig

    @Bean
    lateinit var restApiFactory: RestApiFactory

    private val clientVersion: String
        get() {
            // Dots are removed only for the check: "3.2.1" is tested as "321". If
            // StringUtils.isNumeric accepts that, the original dotted name is sent; otherwise, as
            // with a suffix like "-beta", the fallback is sent.
            val cleanedVersionName = coreConfig.appVersionName.replace("\\.".toRegex(), "")
            return if (StringUtils.isNumeric(cleanedVersionName))
                coreConfig.appVersionName
            else
                DUMMY_VERSION_NUMBER
        }


    suspend fun getVersionState(): VersionState {
        return try {
            val responseCode = restApiFactory.createClientApi(KlDataApi::class.java)
                .validateClientVersion(clientVersion)
                .execute()
                .code()
            // Any status other than 202 or 403 counts as VALID, including server error codes. Only
            // an IOException from the call yields ERROR.
            when (responseCode) {
                UPDATE_HINT_HTTP_CODE -> VersionState.UPDATE_HINT
                FORCE_UPDATE_HTTP_CODE -> VersionState.UPDATE_FORCE
                else -> VersionState.VALID
            }
        } catch (e: IOException) {
            VersionState.ERROR
        }
    }
}
