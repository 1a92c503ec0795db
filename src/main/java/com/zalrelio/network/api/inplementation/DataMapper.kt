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
  override val pair: Pair<Class<*>, ApiCreator>
    get() = Pair(KlDataApi::class.java, object : ApiCreator {

      override val baseUrl: String
        get() = CoreConfig_.getInstance_(context).serviceBaseUrl

      // The authentication holds the mapper, not a context, and reads context through it when
      // headers are built.
      override val authType: Authentication
        get() = DataMapperAuthentication(this@DataMapper)

      override val converterFactory: Converter.Factory?
        get() = null

      override val typeAdapter: List<TypeAdapter>?
        get() = null
    })
}
