package com.zalrelio.crm.ui.customercard.qr

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Returns the [ViewModelStore] of this fragment's activity.
 */
internal fun Fragment.activityViewModelStore(): ViewModelStore = requireActivity().viewModelStore
