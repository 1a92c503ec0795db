/*
 * Enumerates the three build flavors, AT, QS and PR.
 */
package com.zalrelio.util.buildconfig

enum class BuildFlavor {
    AT, QS, PR
}
