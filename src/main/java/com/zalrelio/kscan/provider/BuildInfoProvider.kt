/*
 * Gives shared code fixed build details: each call returns a new BuildInfo with the same id,
 * version and release flag.
 */
package com.zalrelio.kscan.provider

import com.elviren.selfscan.shared.configuration.BuildInfo
import com.elviren.selfscan.shared.configuration.DebugOptions
import javax.inject.Inject

class BuildInfoProvider @Inject constructor() {

    operator fun invoke(): BuildInfo = BuildInfo(
        applicationId = "com.zalrelio.kscan",
        isDebug = false,
        versionName = "1.0.0",
        debugOptions = DebugOptions()
    )
}
