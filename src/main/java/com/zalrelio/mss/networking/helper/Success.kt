/*
 * Successful Result; its data is nullable, so success does not guarantee a value.
 */
package com.zalrelio.mss.networking.helper

data class Success<out T>(val data: T?) : Result<T>()
