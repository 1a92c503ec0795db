/*
 * Supplies the build flavor through GetBuildFlavorUseCase, and invoke returns PR on every call.
 */
package com.zalrelio.util.buildconfig

object GetBuildFlavorUseCaseImpl : GetBuildFlavorUseCase {
    override fun invoke(): BuildFlavor {
        return BuildFlavor.PR
    }

    private const val FLAVOR_AT = "at"
    private const val FLAVOR_QS = "qs"
    private const val FLAVOR_PR = "pr"
}
