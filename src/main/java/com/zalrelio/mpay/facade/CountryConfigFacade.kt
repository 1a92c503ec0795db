/*
 * Declares two read-only, nullable string properties, a terms version and terms URL, for
 * implementations to supply.
 */
package com.zalrelio.mpay.facade

interface CountryConfigFacade {

    val mPayTermsVersion: String?
    val mPayTermsUrl: String?
}
