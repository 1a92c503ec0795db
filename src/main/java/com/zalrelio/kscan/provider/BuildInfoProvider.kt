package com.zalrelio.kscan.provider

import com.elviren.selfscan.shared.configuration.BuildInfo
import com.elviren.selfscan.shared.configuration.DebugOptions

class BuildInfoProvider {

    /**
     * All values are fixed, including the version string, and a new instance is built per call.
     */
    operator fun invoke(): BuildInfo = BuildInfo(
        appId = "com.zalrelio.kscan",
        debugOptions = DebugOptions(isClickAndCollectWithSamples = false, areNavDrawerRootsDevelopmentOnly = true),
        appVersion = "1.0.0"
    )
}
