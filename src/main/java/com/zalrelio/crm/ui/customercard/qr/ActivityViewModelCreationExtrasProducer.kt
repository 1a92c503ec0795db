package com.zalrelio.crm.ui.customercard.qr

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the [CreationExtras] from [extrasProducer], or the activity's default
 * creation extras when no producer is given or it yields none.
 */
internal fun Fragment.activityViewModelCreationExtras(
    extrasProducer: (() -> CreationExtras)?
): CreationExtras = extrasProducer?.invoke() ?: requireActivity().defaultViewModelCreationExtras
