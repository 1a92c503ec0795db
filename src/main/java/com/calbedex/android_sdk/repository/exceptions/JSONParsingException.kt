/*
 * Exception that wraps the cause of a JSON parsing failure, with optional extra message text.
 */
package com.calbedex.android_sdk.repository.exceptions

class JSONParsingException(throwable: Throwable, msg: String? = null) :
    Exception("Error in parsing JSON\n" + msg, throwable)
