/*
 * Supplies ViewModel creation extras when asked. A given producer takes priority; without one, the
 * host activity's default extras are read, and requireActivity throws if the fragment is detached.
 */
package com.zalrelio.crm.ui.customercard.qr

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
