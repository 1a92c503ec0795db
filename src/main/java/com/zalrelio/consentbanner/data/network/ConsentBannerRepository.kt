/*
 * Loads the consent banner content for the current home store through Retrofit and keeps the last
 * successful response. The injection framework calls init after the beans are in place, and init
 * registers and obtains the API. getConsentData then reads the home store id from settings and
 * picks the OS segment from the available mobile services. It fetches the stream, parses it with
 * Gson and stores both the id and the response. Any Exception, including a missing store, is
 * returned as Result.Error rather than thrown, and a missing network connection is reported the
 * same way.
 */
package com.zalrelio.consentbanner.data.network

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.model.Settings
import com.zalrelio.consentbanner.data.exception.EmptyHomeStoreException
import com.zalrelio.consentbanner.data.network.gson.ConsentBannerResponse
import com.zalrelio.map_commons.utils.CheckServiceAvailability
import com.zalrelio.map_commons.utils.ServiceType
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.util.isNetworkConnected

import java.io.InputStreamReader

import zalrelio.com.business.BusinessConfig
import zalrelio.com.business.rest.RestAPIFactory
import zalrelio.com.business.rest.RestCaller2

import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean(scope = EBean.Scope.Singleton)
open class ConsentBannerRepository {

  @RootContext
  protected open lateinit var context: Context

  @Bean
  protected open lateinit var restCaller: RestCaller2

  @Bean
  protected open lateinit var businessConfig: BusinessConfig

  @Bean
  protected open lateinit var restAPIFactory: RestAPIFactory

  @Bean
  protected open lateinit var settingsPersister: SettingsPersister

  private lateinit var consentAPI: ConsentBannerAPI

  /**
   * Stays at its initial value until the first successful fetch, then holds the store id that
   * latestConsentBanner was loaded for.
   */
  var homeStoreId: String = NONE
    protected set

  var latestConsentBanner: ConsentBannerResponse? = null
    protected set

  private val gson: Gson = GsonBuilder().create()

  open suspend fun getConsentData(): Result<ConsentBannerResponse> {
    return try {
      // A missing, empty or placeholder id throws here and ends up as Result.Error from the catch
      // below, so no request is sent.
      val currentHomeStoreId = settingsPersister.validHomeStoreIdOrNull
        ?: throw EmptyHomeStoreException("homestore not found")

      val osType: String = getOsType()

      if (context.isNetworkConnected()) {

        val result = restCaller.fetchStream { consentAPI.getConsentData(currentHomeStoreId, osType).execute() }

        val parsedResult = gson.fromJson(InputStreamReader(result), ConsentBannerResponse::class.java)

        // Both fields are set only after parsing succeeds, so a failed call leaves the previous
        // store id and banner in place.
        homeStoreId = currentHomeStoreId
        latestConsentBanner = parsedResult

        Result.Success(parsedResult)
      } else {
        Result.Error(Throwable("No internet connection available"))
      }
    } catch (e: Exception) {
      Log.e(ConsentBannerRepository::class.java.simpleName, e.stackTraceToString())
      Result.Error(e)
    }
  }

  private fun getOsType(): String {
    return when (CheckServiceAvailability.getAvailableService(context)) {
      ServiceType.GOOGLE_SERVICES -> ANDROID
      ServiceType.HUAWEI_SERVICES -> HUAWEI
      else -> NONE
    }
  }

  @AfterInject
  protected open fun init() {
    // Runs once injection is done, so businessConfig is available here. consentAPI is lateinit and
    // is only assigned here, so this must run before getConsentData uses it.
    restAPIFactory.register(ConsentBannerAPI::class.java, businessConfig.baseUrl, 0)
    consentAPI = restAPIFactory.get(ConsentBannerAPI::class.java)
  }

  private companion object {
    const val ANDROID = "android"

    const val HUAWEI = "huawei"

    const val NONE = ""
  }
}

/** The home store id, or null while none is chosen (unset, or the placeholder XX0000 of the settings). */
private val SettingsPersister.validHomeStoreIdOrNull: String?
  get() = homeStoreId?.takeIf { it.isNotEmpty() && it != Settings.DEFAULT_STORE_ID }
