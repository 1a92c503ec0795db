/*
 * Supplies the build type as a fixed answer from a singleton.
 */
package com.zalrelio.zalrelio.utils

import com.zalrelio.util.buildconfig.BuildType
import com.zalrelio.util.buildconfig.GetBuildTypeUseCase

object GetBuildTypeUseCaseImpl : GetBuildTypeUseCase {

    private const val DEBUG = "debug"
    private const val RELEASE = "release"

    /**
     * Always returns BuildType.RELEASE, and no input changes the result.
     */
    override fun invoke(): BuildType {
        return BuildType.RELEASE
    }
}
