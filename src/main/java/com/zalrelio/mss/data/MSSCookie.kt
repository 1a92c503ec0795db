package com.zalrelio.mss.data

/**
 * Cookie name, distinct in case from the document field name BUSINESS_SERVER_SESSION_ID.
 */
const val COOKIE_NAME: String = "BusinessServerSessionId"
const val COOKIE_DOCUMENT_ID: String = "msscookie"

/**
 * The stored session cookie of the self-scanning back end (base type of MSSCookieEntity).
 */
open class MSSCookie
