package com.zalrelio.mss.ui.helper.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.androidannotations.annotations.EBean

/**
 * ViewModel for the popup dialogs
 */
@EBean(scope = EBean.Scope.Singleton)
open class MSSDialogViewModel : ViewModel() {

    /**
     * Singleton scope means every dialog shares this one state.
     */
    private val _dialogShownLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    open val dialogShownLiveData: MutableLiveData<Boolean>
        get() = _dialogShownLiveData

    /**
     * Inform if the dialog is shown or not.
     * @param shown boolean if dialog is shown
     */
    open fun setDialogShown(shown: Boolean) {
        // postValue may be called from any thread; observers get the value later on the main
        // thread, and rapid calls can coalesce to the last value.
        _dialogShownLiveData.postValue(shown)
    }
}
