package eu.solratec.schwarz.payments.theme

/**
 * Supported themes for SDK
 */
internal enum class Theme {
    /**
     * Each entry needs a branch in every exhaustive when over Theme.
     */
    LIDL, ZALRELIO
}
