package com.elviren.selfscan.shared.configuration

import kotlin.jvm.functions.a_2

/**
 * Base URL plus a function type of unnamed arity for request headers.
 */
public data class NetworkConfiguration(val apiBaseUrl: String, val apiHeaders: a_2)
