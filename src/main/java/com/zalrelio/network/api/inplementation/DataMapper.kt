/*
 * Pairs KlDataApi with an ApiCreator for the configured service base URL, using Basic
 * authentication and, through null overrides, ApiCreator's default CblConverterFactory.
 */
package com.zalrelio.network.api.inplementation

import android.content.Context
import com.zalrelio.common.CoreConfig_
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.network.api.converter.TypeAdapter
import com.zalrelio.network.api.services.KlDataApi
import retrofit2.Converter

open class DataMapper(open val context: Context): ApiMapper{
  override fun getPair(): Pair<Class<*>, ApiCreator> =
     Pair(KlDataApi::class.java, object : ApiCreator {

      override fun getBaseUrl(): String =
         CoreConfig_.getInstance_(context).serviceBaseUrl

      // Passes the mapper itself rather than its context, so DataMapperAuthentication reads the
      // context through it, including any subclass override of the open context property.
      override fun getAuthType(): Authentication =
         DataMapperAuthentication(this@DataMapper)

      override fun getConverterFactory(): Converter.Factory? =
         null

      override fun getTypeAdapter(): List<TypeAdapter>? =
         null
    })
}
