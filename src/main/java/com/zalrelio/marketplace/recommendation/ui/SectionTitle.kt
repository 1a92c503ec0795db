/*
 * Holds a section title either as literal text or as an Android string resource ID.
 */
package com.zalrelio.marketplace.recommendation.ui

import androidx.annotation.StringRes

sealed class SectionTitle {
    data class StringTitle(val value: String) : SectionTitle()

    data class ResourceTitle(@StringRes val resId: Int) : SectionTitle()
}
