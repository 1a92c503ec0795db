/*
 * Returns the fragment's arguments bundle on each call, throwing IllegalStateException when no
 * arguments were set.
 */
package com.zalrelio.crm.ui.coupon.redesign

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val fragment: Fragment): () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
