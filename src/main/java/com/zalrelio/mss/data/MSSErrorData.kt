/*
 * Defines string error identifiers, integer error codes and a holder class that pairs a code with
 * an ErrorResponse and a message, all three nullable and mutable.
 */
package com.zalrelio.mss.data

import com.zalrelio.mss.networking.model.gson.ErrorResponse

const val ERROR_REMOVAL_NOT_ALLOWED: String = "RemovalNotAllowed"

const val ERROR_UNIQUE_ITEM_ALREADY_ADDED: String = "UniqueItemAlreadyAdded"

const val ERROR_PACKAGING_REQUIRED: String = "PackagingRequired"

const val ERROR_WEIGH_ARTICLE: String = "6"

const val ERROR_CODE_NO_INTERNET: Int = 1

/**
 * The values 400, 404, 422 and 500 equal the HTTP status codes of the same names.
 */
const val MSS_ERROR_BAD_REQUEST: Int = 400

const val MSS_ERROR_BASKET_NOT_FOUND: Int = 404

const val MSS_ERROR_UNPROCESSABLE_ENTITY: Int = 422

const val MSS_ERROR_SERVER_UNAVAILABLE: Int = 500

const val MSS_ERROR_EMPTY_RESPONSE: Int = 42

const val MSS_ERROR_BASKET_ID_NULL: Int = 43

const val MSS_ERROR_CUSTOMER_ID_NULL: Int = 44

const val MSS_ERROR_STORE_ID_NULL: Int = 45

const val MSS_ERROR_LINKED_CRATE: Int = 46

class MSSErrorData(var errorCode: Int?, var response: ErrorResponse?, var errorMessage: String?)
