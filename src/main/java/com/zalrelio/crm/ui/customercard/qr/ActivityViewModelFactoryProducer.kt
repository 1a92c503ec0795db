package com.zalrelio.crm.ui.customercard.qr

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Returns the default [ViewModelProvider.Factory] of this fragment's activity.
 */
internal fun Fragment.activityViewModelFactory(): ViewModelProvider.Factory = requireActivity().defaultViewModelProviderFactory
