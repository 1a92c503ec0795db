package com.elviren.selfscan.shared.configuration

/**
 * Debug switches the host app hands in with its build info; all off by default.
 */
public data class DebugOptions(val enableDebugMenus: Boolean = false)
