package com.zalrelio.consentbanner.data

/**
 * This model contains error status code, and error details
 *
 * @property errorCode status code of error
 * @property errorDetail details of error occured
 */
data class Error(
    val errorCode: Int? = null,
    val errorDetail: String? = null,
) : ConsentBannerResponse()
