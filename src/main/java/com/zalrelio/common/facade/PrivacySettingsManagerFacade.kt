/*
 * Privacy consent state: an adjust flag and a list of consent keys.
 */
package com.zalrelio.common.facade

interface PrivacySettingsManagerFacade {
    var adjust: Boolean
    var otConsentKeyList: List<String>
}
