package com.zalrelio.util

object ConfigUtil {

    /**
     * Transforms a config version to a double to simplify comparison.
     *
     * Valid formatted version strings are two numbers separated by "_", e.g. "1_2".
     */
    fun transformConfigVersionToDouble(formattedVersion: String?): Double? {
        val formattedVersionRegex = Regex("^\\d+_\\d+$")
        if (formattedVersion.isNullOrEmpty() || !formattedVersionRegex.matches(formattedVersion)) {
            return null
        }
        // "1_2" becomes 1.2, so the minor part compares as a decimal fraction.
        return runCatching { formattedVersion.replace("_", ".").toDouble() }.getOrNull()
    }
}
