/*
 * Exposes, through a single property, the SnackbarManagerProvider needed by the products tab.
 */
package com.zalrelio.xtra.presentation.benefits.products

import com.zalrelio.xtra.presentation.util.SnackbarManagerProvider

interface XtraProductsTabEntryPoint {
    val snackbarManagerProvider: SnackbarManagerProvider
}
