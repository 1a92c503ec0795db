/*
 * Declares two overloads for logging an MPay country code message, one with a country.
 */
package com.zalrelio.common.facade.payment

interface MPayCountryRemoteLogger {

    fun logMPayCountryCode(message: String)

    fun logMPayCountryCode(message: String, country: String)

}
