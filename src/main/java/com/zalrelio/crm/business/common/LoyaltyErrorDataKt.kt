/*
 * Constants equal to HTTP status codes 400, 401, 403, 404 and 500; JvmName sets the Java facade
 * class name.
 */
@file:JvmName("LoyaltyErrorDataKt")

package com.zalrelio.crm.business.common

const val ERROR_BAD_REQUEST = 400

const val ERROR_AUTHENTICATION_FAILED = 401

const val ERROR_AUTHORIZATION_FAILED = 403

const val ERROR_CUSTOMER_NOT_FOUND = 404

const val ERROR_SERVER_UNAVAILABLE = 500
