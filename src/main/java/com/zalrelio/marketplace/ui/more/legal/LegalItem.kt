/*
 * Pairs a string resource title with the navigation target for one legal entry.
 */
package com.zalrelio.marketplace.ui.more.legal

import androidx.annotation.StringRes
import androidx.navigation.NavDirections

data class LegalItem(@StringRes val titleRes: Int, val navDirections: NavDirections)
