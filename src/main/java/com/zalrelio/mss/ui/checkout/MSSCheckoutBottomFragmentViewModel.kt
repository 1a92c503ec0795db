/*
 * Holds the checkbox state behind the checkout bottom fragment; updates use postValue, so they are
 * safe to call from any thread and reach observers later on the main thread.
 */
package com.zalrelio.mss.ui.checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MSSCheckoutBottomFragmentViewModel : ViewModel() {

    private val _isCheckboxCheckedLiveData = MutableLiveData<Boolean>()
    /**
     * Exposed as MutableLiveData, so observers can also write it directly.
     */
    val isCheckboxCheckedLiveData: MutableLiveData<Boolean>
        get() = _isCheckboxCheckedLiveData

    fun clearCheckBoxState() {
        // Null means no state, distinct from unchecked false.
        _isCheckboxCheckedLiveData.postValue(null)
    }

    fun onCheckboxCheckedChange(isChecked: Boolean) {
        _isCheckboxCheckedLiveData.postValue(isChecked)
    }

}
