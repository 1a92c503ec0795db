/*
 * Yields CreationExtras for an activity-scoped ViewModel: the caller's producer result if present,
 * else the activity's defaults.
 */
package com.zalrelio.mss.ui.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityViewModelExtrasProducerSecond(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    
    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is not attached, so invoke only after attachment.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
