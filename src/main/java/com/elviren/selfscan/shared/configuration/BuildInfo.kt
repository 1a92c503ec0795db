/*
 * Holds build settings; debugOptions falls back to a fresh DebugOptions() when omitted.
 */
package com.elviren.selfscan.shared.configuration

public data class BuildInfo(
    val applicationId: String,
    val isDebug: Boolean,
    val versionName: String,
    val debugOptions: DebugOptions = DebugOptions(),
)
