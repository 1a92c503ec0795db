/*
 * Declares a nullable accepted terms version, plus a constant string identical to that property's
 * name.
 */
package com.zalrelio.mpay.ui.terms

import com.schwarz.crystalapi.MapSupport

interface ITermsAndConditionsData : MapSupport {
    var acceptedTermsAndConditionsVersion: String?

    companion object {
        const val ACCEPTED_TERMS_AND_CONDITIONS_VERSION = "acceptedTermsAndConditionsVersion"
    }
}
