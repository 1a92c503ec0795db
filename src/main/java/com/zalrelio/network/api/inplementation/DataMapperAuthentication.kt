package com.zalrelio.network.api.inplementation

import android.util.Base64
import com.zalrelio.common.auth.Obfuscator_
import com.zalrelio.network.api.base.Authentication

class DataMapperAuthentication(
  private val mapper: DataMapper
): Authentication {
  override fun getHeaders(): Map<String, String> {
    val basic = Obfuscator_
      .getInstance_(mapper.context)
      .getAuth()
      .toByteArray(charset("UTF-8"))
    // NO_WRAP keeps a trailing newline out of the header value.
    val basicHeader = "Basic " + Base64.encodeToString(basic, Base64.NO_WRAP)
    return mapOf("Authorization" to basicHeader)
  }

  override fun getRetrySession(): Boolean = false
}
