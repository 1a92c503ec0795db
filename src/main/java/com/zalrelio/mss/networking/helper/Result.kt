/*
 * Sealed base for call outcomes; its subclasses must live in this package and module.
 */
package com.zalrelio.mss.networking.helper

sealed class Result<out T>
