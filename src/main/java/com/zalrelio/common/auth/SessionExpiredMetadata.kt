/*
 * Holds an optional email and phone number as a data class.
 */
package com.zalrelio.common.auth

data class SessionExpiredMetadata(val email: String?, val phoneNumber: String?)
