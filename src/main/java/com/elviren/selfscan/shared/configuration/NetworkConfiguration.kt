/*
 * Pairs an API base URL with a function that builds the header map each time it is invoked.
 */
package com.elviren.selfscan.shared.configuration


public data class NetworkConfiguration(val apiBaseUrl: String, val apiHeaders: () -> Map<String, String>)
