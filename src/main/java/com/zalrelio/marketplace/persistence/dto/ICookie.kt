/*
 * Declares the session record's three string fields and their document keys, plus bulk staging
 * through setAll and export through toMap.
 */
package com.zalrelio.marketplace.persistence.dto

import zalrelio.com.coachbasebinderapi.MapSupport


/**
 * ICookie Interface
 */
interface ICookie : MapSupport {
    fun setAll(map: Map<String, Any?>)
    override fun toMap(): Map<String, Any?>

    var sessionid: String?
    var maxage: String?
    var raw: String?

    companion object {
        const val SESSIONID = "sessionid"
        const val MAXAGE = "maxage"
        const val RAW = "raw"
    }
}
