/*
 * Supplies ViewModel creation extras, preferring the given producer's result and otherwise the
 * hosting activity's defaults.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val value = if (this.extrasProducer != null) this.extrasProducer.invoke() as CreationExtras? else null
        // requireActivity throws if the fragment is detached when this runs.
        return if (value != null) value else this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}
