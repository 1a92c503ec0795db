/*
 * Supplies the build flavor as a fixed answer from a singleton.
 */
package com.zalrelio.zalrelio.utils

import com.zalrelio.util.buildconfig.BuildFlavor
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase

object GetBuildFlavorUseCaseImpl : GetBuildFlavorUseCase {

    private const val FLAVOR_PR = "pr"
    private const val FLAVOR_QS = "qs"
    private const val FLAVOR_AT = "at"

    /**
     * Always returns BuildFlavor.PR, and no input changes the result.
     */
    override fun invoke(): BuildFlavor {
        return BuildFlavor.PR
    }
}
